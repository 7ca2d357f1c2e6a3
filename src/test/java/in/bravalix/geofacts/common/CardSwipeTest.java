/*
 * Opens USAStateCard with the intent USAStateInfo sends for index 10, then feeds it synthetic
 * touch strokes. It checks that horizontal flings step the card and a mostly vertical one does
 * not.
 */
package in.bravalix.geofacts.common;

import static org.junit.Assert.assertEquals;

import android.os.SystemClock;
import android.view.MotionEvent;

import in.bravalix.geofacts.Started;
import in.bravalix.geofacts.usa.USAStateCard;
import in.bravalix.geofacts.usa.USAStateInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CardSwipeTest {

	/** A quick stroke from one point to another, through the card's own touch handling. */
	static void fling(BaseCardActivity card, float x1, float y1, float x2, float y2) {
		// Every event shares down time t. The moves come 10 ms apart and the up comes at 50 ms, so
		// a 200-pixel stroke is fast enough to count as a fling.
		long t = SystemClock.uptimeMillis();
		card.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x1, y1, 0));
		// Four in-between points at fifths of the stroke: for x from 400 to 200 they are 360, 320,
		// 280 and 240, then the up event lands at 200.
		for (int i = 1; i <= 4; i++) {
			card.onTouchEvent(MotionEvent.obtain(t, t + 10 * i, MotionEvent.ACTION_MOVE,
					x1 + (x2 - x1) * i / 5, y1 + (y2 - y1) * i / 5, 0));
		}
		card.onTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x2, y2, 0));
	}

	@Test
	public void horizontalFlingsStepTheCardAndVerticalOnesDoNot() {
		USAStateInfo info = Robolectric.setupActivity(USAStateInfo.class);
		info.getStateInfo(10);
		USAStateCard card = Robolectric.buildActivity(USAStateCard.class, Started.delivered(info))
				.setup().get();
		// A right-to-left stroke steps forward, 10 to 11. position is static, so it is read from
		// the class, not the instance.
		fling(card, 400, 300, 200, 310);
		assertEquals(11, USAStateCard.position);
		// Two left-to-right strokes step back twice: 11 to 10, then 10 to 9.
		fling(card, 200, 300, 400, 290);
		fling(card, 200, 300, 400, 290);
		assertEquals(9, USAStateCard.position);
		// dx 40 against dy 400 is mostly vertical, so the index stays at 9.
		fling(card, 300, 100, 340, 500);
		assertEquals(9, USAStateCard.position);
	}
}
