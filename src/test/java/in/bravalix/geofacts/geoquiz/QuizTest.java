/*
 * Plays level one to the end. It reads question_sheet.json from the raw resource and recognises
 * each shown question by its four choices. It checks the text or image question, the answer
 * highlights and how long they last, the saved score, and the summary dialog. Two more tests check
 * that the timer stops after the back key and that a level with no questions goes straight to a
 * zero summary.
 */
package in.bravalix.geofacts.geoquiz;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.widget.Button;
import android.widget.TextView;

import in.bravalix.geofacts.Started;
import in.bravalix.geofacts.bravalix_db.DatabaseHandler;
import in.bravalix.geofacts.bravalix_db.Score;
import in.bravalix.geographyfacts.R;

import java.io.InputStream;
import java.time.Duration;
import java.util.HashMap;
import java.util.Map;
import java.util.Scanner;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class QuizTest {

	/**
	 * Starts the quiz from a real level-button click, so the intent matches what the app sends.
	 */
	static QuizActivity startFromLevels(int levelButton) {
		QuizLevels levels = Robolectric.setupActivity(QuizLevels.class);
		levels.findViewById(levelButton).performClick();
		return Robolectric.buildActivity(QuizActivity.class, Started.delivered(levels)).setup().get();
	}

	/**
	 * Appends '|' after each button text, e.g. "A|B|C|D|", the same shape as the sheet keys built
	 * below.
	 */
	static String choices(Button[] buttons) {
		String key = "";
		for (Button b : buttons) {
			key += b.getText() + "|";
		}
		return key;
	}

	/**
	 * The resource id a drawable was loaded from, which identifies which border or image a button
	 * shows.
	 */
	static int resId(Drawable drawable) {
		return shadowOf(drawable).getCreatedFromResId();
	}

	static String text(Dialog dialog, int id) {
		return ((TextView) dialog.findViewById(id)).getText().toString();
	}

	@Test
	public void levelOneIsPlayedThroughToItsSavedScoreAndSummary() throws Exception {
		QuizActivity quiz = startFromLevels(R.id.btnLevel1);
		// Questions are keyed by their four choices, so the order they appear in does not matter.
		// The test takes entries 0 to 9 as level one and needs those ten to have different choice
		// sets.
		Map<String, JSONObject> sheet = new HashMap<String, JSONObject>();
		try (InputStream in = quiz.getResources().openRawResource(R.raw.question_sheet)) {
			// The "\\A" delimiter makes the scanner return the whole stream as one token.
			JSONArray all = new JSONArray(new Scanner(in).useDelimiter("\\A").next());
			for (int i = 0; i <= 9; i++) {
				JSONObject q = all.getJSONObject(i);
				sheet.put(q.getString("ans1") + "|" + q.getString("ans2") + "|" + q.getString("ans3")
						+ "|" + q.getString("ans4") + "|", q);
			}
		}
		Button question = quiz.findViewById(R.id.btnQuestion1);
		Button[] buttons = { quiz.findViewById(R.id.btnAns1), quiz.findViewById(R.id.btnAns2),
				quiz.findViewById(R.id.btnAns3), quiz.findViewById(R.id.btnAns4) };
		int images = 0;
		for (int n = 0; n < 10; n++) {
			// remove lets each question be matched once. If the shown choices match no remaining
			// entry, q is null and the next line throws.
			JSONObject q = sheet.remove(choices(buttons));
			// An image question shows no text, and its background is the drawable named by the
			// "question" field.
			if (q.getString("type").equals("image")) {
				images++;
				assertEquals("", question.getText().toString());
				assertEquals(quiz.getResources().getIdentifier(q.getString("question"), "drawable",
						quiz.getPackageName()), resId(question.getBackground()));
			} else {
				assertEquals(q.getString("question"), question.getText().toString());
			}
			// right is the button whose text equals the answer. wrong ends up as the last of the
			// other three.
			Button right = null, wrong = null;
			for (Button b : buttons) {
				// Before an answer, all four buttons must show the normal border.
				assertEquals(R.layout.borderline_normal, resId(b.getBackground()));
				if (b.getText().toString().equals(q.getString("answer"))) {
					right = b;
				} else {
					wrong = b;
				}
			}
			// Only the first question is answered right and the other nine wrong, giving the 1 and
			// 9 checked below.
			if (n == 0) {
				right.performClick();
				// The second click must not count again, as the saved totals of 1 and 9 confirm.
				right.performClick();
				assertEquals(R.layout.borderline_correct, resId(right.getBackground()));
				// The correct highlight must still show at 599 ms. The next question comes at 600
				// ms, which the next loop pass relies on.
				shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(599));
				assertEquals(R.layout.borderline_correct, resId(right.getBackground()));
				shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
			} else {
				wrong.performClick();
				wrong.performClick();
				assertEquals(R.layout.borderline_wrong, resId(wrong.getBackground()));
				// A wrong click marks the chosen button wrong and also shows the right one as
				// correct. That state lasts 800 ms, 200 ms longer than after a right answer.
				assertEquals(R.layout.borderline_correct, resId(right.getBackground()));
				shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(799));
				assertEquals(R.layout.borderline_wrong, resId(wrong.getBackground()));
				shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
			}
		}
		assertEquals(0, sheet.size());
		// All ten entries were seen, and exactly one of them was an image question.
		assertEquals(1, images);

		Score saved = new DatabaseHandler(quiz).getSingleEntry("Quiz-1");
		assertEquals(1, saved.getsCorrectCount());
		assertEquals(9, saved.getsWrongCount());
		Dialog summary = ShadowDialog.getLatestDialog();
		assertEquals("Quiz-1", text(summary, R.id.txtLevel));
		assertEquals("1", text(summary, R.id.txtCorrect));
		assertEquals("9", text(summary, R.id.txtWrong));
		summary.findViewById(R.id.dialogButton).performClick();
		// The summary's button returns to the level screen.
		assertEquals(QuizLevels.class.getName(), Started.name(quiz));
	}

	@Test
	public void timerStopsWhenTheBackKeyLeavesTheQuiz() throws Exception {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), QuizActivity.class)
				.putExtra("Level", "Quiz-2");
		ActivityController<QuizActivity> controller = Robolectric.buildActivity(QuizActivity.class, intent).setup();
		QuizActivity quiz = controller.get();
		// Leaves with the back key and then ends the lifecycle. The 100 ms sleep and idle let any
		// update already under way land before the shown time is recorded. Real sleeps are used
		// rather than looper time, so any background timer thread has real time in which to post a
		// change.
		quiz.onBackPressed();
		controller.pause().stop().destroy();
		Thread.sleep(100);
		shadowOf(Looper.getMainLooper()).idle();
		TextView time = quiz.findViewById(R.id.timeDuration);
		String shown = time.getText().toString();
		Thread.sleep(1300);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(shown, time.getText().toString());
	}

	@Test
	public void levelWithoutQuestionsGoesStraightToTheSummary() {
		// Quiz-9 has no questions, so setup alone must open the summary with zero correct and zero
		// wrong.
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), QuizActivity.class)
				.putExtra("Level", "Quiz-9");
		Robolectric.buildActivity(QuizActivity.class, intent).setup();
		Dialog summary = ShadowDialog.getLatestDialog();
		assertEquals("Quiz-9", text(summary, R.id.txtLevel));
		assertEquals("0", text(summary, R.id.txtCorrect));
		assertEquals("0", text(summary, R.id.txtWrong));
	}
}
