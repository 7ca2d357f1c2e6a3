/*
 * Seeds two scores straight through DatabaseHandler, then opens HistoryActivity. It checks that
 * the list shows them newest first with every column, and that the clear button's confirm dialog
 * deletes only on the positive button. It also checks that the quiz button and the back key each
 * start their screen.
 */
package in.bravalix.geofacts.geoquiz;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import in.bravalix.geofacts.Started;
import in.bravalix.geofacts.bravalix_db.DatabaseHandler;
import in.bravalix.geofacts.home.GeofactsHomeActivity;
import in.bravalix.geographyfacts.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class HistoryTest {

	/**
	 * Clicks clear, presses the chosen button on the latest AlertDialog, then idles the main
	 * looper. Idling lets any work posted by the click run before the asserts read the list.
	 */
	static void answerClear(HistoryActivity history, int button) {
		history.findViewById(R.id.clearHistory).performClick();
		ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void savedScoresAreListedAndClearedOnlyOnOk() {
		DatabaseHandler db = new DatabaseHandler(RuntimeEnvironment.getApplication());
		db.addScoreIntoDatabase("Quiz-1", "2026-01-05 10:00", "00:01:10", 7, 3);
		db.addScoreIntoDatabase("Quiz-2", "2026-02-05 10:00", "00:02:20", 12, 3);
		HistoryActivity history = Robolectric.setupActivity(HistoryActivity.class);
		ListView list = history.findViewById(R.id.listView1);
		assertEquals(2, list.getAdapter().getCount());
		// Passing a null convertView makes the adapter inflate a fresh row. Row 0 is Quiz-2, whose
		// start time is the later one.
		View row = list.getAdapter().getView(0, null, list);
		assertEquals("Quiz-2", ((TextView) row.findViewById(R.id.qlevel)).getText().toString());
		assertEquals("2026-02-05 10:00", ((TextView) row.findViewById(R.id.qdate)).getText().toString());
		assertEquals("00:02:20", ((TextView) row.findViewById(R.id.qduration)).getText().toString());
		assertEquals("12", ((TextView) row.findViewById(R.id.qcorrect)).getText().toString());
		assertEquals("3", ((TextView) row.findViewById(R.id.qwrong)).getText().toString());

		// Cancelling leaves both the list and the table at 2. OK empties both, and the same
		// ListView reference shows 0, so the adapter is refreshed in place.
		answerClear(history, AlertDialog.BUTTON_NEGATIVE);
		assertEquals(2, list.getAdapter().getCount());
		assertEquals(2, db.getScoreCount());
		answerClear(history, AlertDialog.BUTTON_POSITIVE);
		assertEquals(0, list.getAdapter().getCount());
		assertEquals(0, db.getScoreCount());

		history.findViewById(R.id.btnQuiz).performClick();
		assertEquals(QuizLevels.class.getName(), Started.name(history));
		// The back key starts the home screen rather than only closing history.
		history.onBackPressed();
		assertEquals(GeofactsHomeActivity.class.getName(), Started.name(history));
	}
}
