/*
 * Base for swipeable card screens: onCreate wraps a CardSwipeGestureDetector in a gesture
 * detector, and onTouchEvent feeds it each touch so that horizontal flings reach the subclass's
 * onLeftSwipe or onRightSwipe.
 */
package in.bravalix.geofacts.common;

import android.app.Activity;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.MotionEvent;

public abstract class BaseCardActivity extends Activity  {

	GestureDetector gestureDetector;

	@Override
	public void onCreate( Bundle savedInstanceState) {
	    super.onCreate(savedInstanceState);
	    // Gesture detection
	    gestureDetector = new GestureDetector(new CardSwipeGestureDetector(this));
	}
    
	@Override
	public boolean onTouchEvent(MotionEvent event){
	  // Only touches the detector reports as handled stop here; all others fall through to the
	  // default activity handling.
	  if (gestureDetector.onTouchEvent(event))
	    return true;
	  else
	    return super.onTouchEvent(event);
	}
	
	/**
	 * Subclasses must implement both methods, because the detector calls them when it recognises a
	 * fling.
	 */
	public abstract void onLeftSwipe();
	public abstract void onRightSwipe();
	
}
