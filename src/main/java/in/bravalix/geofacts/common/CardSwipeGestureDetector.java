/*
 * Turns a fling into a card navigation call on the owning activity: mostly horizontal flings that
 * travel far and fast enough call onLeftSwipe or onRightSwipe.
 */
package in.bravalix.geofacts.common;

import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;

public class CardSwipeGestureDetector extends GestureDetector.SimpleOnGestureListener {

    private static final int SWIPE_MIN_DISTANCE = 100;
    private static final int SWIPE_MAX_OFF_PATH = 180;
    private static final int SWIPE_THRESHOLD_VELOCITY = 180;
    
    BaseCardActivity mCardActivity = null;
    

	public CardSwipeGestureDetector(BaseCardActivity cardActivity) {
		mCardActivity = cardActivity;
	}

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, 
	                       float velocityY) {
	    try {
	        // Example: a fling from x=400 to x=250 at 300 px/s gives diff 150, which is above 100,
	        // so onLeftSwipe runs; vertical drift above 180 rejects the fling before that check.
	        float diffAbs = Math.abs(e1.getY() - e2.getY());
	        float diff = e1.getX() - e2.getX();

	        if (diffAbs > SWIPE_MAX_OFF_PATH) {
	            return false;
	        }

	        // Left swipe
	        if (diff > SWIPE_MIN_DISTANCE
	                && Math.abs(velocityX) > SWIPE_THRESHOLD_VELOCITY) {
	        	mCardActivity.onLeftSwipe();
	        } else if (-diff > SWIPE_MIN_DISTANCE
	                && Math.abs(velocityX) > SWIPE_THRESHOLD_VELOCITY) {
	        	// Right swipe
	        	mCardActivity.onRightSwipe();
	        }

	    } catch (Exception e) {
	        Log.e("CardSwipeGestureDetector", "Error on gestures");
	    }

	    // Returns false even after a swipe, so the detector reports the event as unhandled.
	    return false;
	}
}
