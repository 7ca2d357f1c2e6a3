/*
 * Clicks the five level buttons in turn and checks that each starts QuizActivity with a "Level"
 * extra of "Quiz-1" to "Quiz-5", in button order. It then checks that history opens, and that home
 * opens and finishes the levels screen.
 */
package in.bravalix.geofacts.geoquiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import in.bravalix.geofacts.Started;
import in.bravalix.geofacts.home.GeofactsHomeActivity;
import in.bravalix.geographyfacts.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class QuizLevelsTest {

	@Test
	public void levelButtonsStartTheirQuizAndHistoryAndHomeOpen() {
		QuizLevels levels = Robolectric.setupActivity(QuizLevels.class);
		int[] buttons = { R.id.btnLevel1, R.id.btnLevel2, R.id.btnLevel3, R.id.btnLevel4, R.id.btnLevel5 };
		for (int i = 0; i < buttons.length; i++) {
			levels.findViewById(buttons[i]).performClick();
			// The next started intent is taken off the queue, so each loop pass reads only the
			// intent from its own click.
			Intent intent = Started.delivered(levels);
			assertEquals(QuizActivity.class.getName(), intent.getComponent().getClassName());
			assertEquals("Quiz-" + (i + 1), intent.getStringExtra("Level"));
		}
		levels.findViewById(R.id.btnHistory).performClick();
		assertEquals(HistoryActivity.class.getName(), Started.name(levels));
		levels.findViewById(R.id.btnHome).performClick();
		assertEquals(GeofactsHomeActivity.class.getName(), Started.name(levels));
		// Home must also finish this screen, not just start the home activity.
		assertTrue(levels.isFinishing());
	}
}
