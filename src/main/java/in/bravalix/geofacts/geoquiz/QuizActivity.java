/*
 * Runs one timed quiz level. onCreate reads the level name from the launching intent, loads that
 * level's slice of the bundled JSON question array into a shuffled list, starts a one-second clock
 * and shows the first question. Each choice click is scored once and feedback colours are painted.
 * A delayed handler then calls displayQuestion, which shows the question at mQPosition and
 * advances it. When the position passes the last question, the score, start time and elapsed
 * duration are stored through DatabaseHandler, and a summary dialog leads back to the level list.
 * The counters and the clock are changed only on the UI thread.
 */
package in.bravalix.geofacts.geoquiz;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import in.bravalix.geofacts.home.GeofactsHomeActivity;
import in.bravalix.geofacts.bravalix_db.DatabaseHandler;
import in.bravalix.geographyfacts.R;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public class QuizActivity extends Activity {

	/**
	 * Keys that each element of the JSON question array must carry; getJSONData reads all seven
	 * with getString.
	 */
	static final String QUESTION = "question";
	static final String CHOICE1 = "ans1";
	static final String CHOICE2 = "ans2";
	static final String CHOICE3 = "ans3";
	static final String CHOICE4 = "ans4";
	static final String ANSWER = "answer";
	static final String QTYPE = "type";

	private Button mQuestion,mLevels;
	private Button mChoice1, mChoice2, mChoice3, mChoice4;
	private String mOriginalAnswer, mUserAnswer;
	private ArrayList<Question> mQuestionsList;
	private String mQuizLevel, mStartTime, mDurationForLevel;
	private DatabaseHandler mDB;
	/**
	 * Elapsed hours, minutes and seconds of the level clock, advanced once a second by startTimer
	 * and formatted into mDurationForLevel.
	 */
	private int mSec = 0, mHr = 0, mMin = 0;
	private TextView mQTime;
	private Timer mTimer = null;
	private ImageView mHome;
	/**
	 * Counts clicks on the current question's choices. displayQuestion zeroes it, and only the
	 * click that makes it 1 is scored and moves on, so taps during the feedback delay are ignored.
	 */
	int mAnswerButtonClickCount;
	/**
	 * mQPosition is the index of the next question to show; the correct and wrong tallies are what
	 * gets saved at the end of the level.
	 */
	private int mQPosition = 0, mQCorrectCount = 0, mQWrongCount = 0;
	/**
	 * Maps a level name such as Quiz-2 to the inclusive range of array indexes that hold its
	 * questions.
	 */
	private HashMap<String, LevelQuestionInfo> mLevelInfoMap = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.geoquiz);

		mDB = new DatabaseHandler(this);
		// The start time is taken once, in the default locale's date-time format, and is saved
		// with the score.
		mStartTime = DateFormat.getDateTimeInstance().format(
				Calendar.getInstance().getTime());

		// Initialising all the buttons.
		mQTime = (TextView) findViewById(R.id.timeDuration);
		mQuestion = (Button) findViewById(R.id.btnQuestion1);
		mChoice1 = (Button) findViewById(R.id.btnAns1);
		mChoice2 = (Button) findViewById(R.id.btnAns2);
		mChoice3 = (Button) findViewById(R.id.btnAns3);
		mChoice4 = (Button) findViewById(R.id.btnAns4);
		mLevels = (Button) findViewById(R.id.btnLevels);
		mHome=(ImageView)findViewById(R.id.btnHome);

		resetCounts();
		
		ChoiceButtonListener choiceButtonListener = new ChoiceButtonListener();
		mChoice1.setOnClickListener(choiceButtonListener);
		mChoice2.setOnClickListener(choiceButtonListener);
		mChoice3.setOnClickListener(choiceButtonListener);
		mChoice4.setOnClickListener(choiceButtonListener);
		
		mHome.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				resetCounts();
				mTimer.cancel();
				Intent intent = new Intent(QuizActivity.this, GeofactsHomeActivity.class);
				startActivity(intent);
			}
		});

		mLevels.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				resetCounts();
				mTimer.cancel();
				Intent intent = new Intent(QuizActivity.this, QuizLevels.class);
				startActivity(intent);
			}
		});

		// The launching intent must carry a Level extra such as Quiz-3, as QuizLevels sends; a
		// name missing from mLevelInfoMap yields an empty question list.
		mQuizLevel = getIntent().getExtras().getString("Level");

		// Order matters: the level map must exist before getJSONData looks up the range, and the
		// list must be filled before displayQuestion reads it.
		initializeLevelInfo();

		getJSONData();

		startTimer();
		displayQuestion();

	}

	/**
	 * This method resets the class level integers, which are used to track
	 * the question position and the score of the current level.
	 */
	private void resetCounts() {
		mQPosition = 0;
		mQCorrectCount = 0;
		mQWrongCount = 0;
	}

	/**
	 * This method is used to initialize start and end position of each level,
	 * this will be used to take question set, for assigning it to some
	 * particular level.
	 */
	private void initializeLevelInfo() {
		mLevelInfoMap = new HashMap<String, LevelQuestionInfo>();
		// Ranges are inclusive, so Quiz-1 gets 10 questions (0 to 9), Quiz-2 gets 15, Quiz-3 gets
		// 20, Quiz-4 gets 25 and Quiz-5 gets 31 (70 to 100).
		mLevelInfoMap.put("Quiz-1", new LevelQuestionInfo(0, 9));
		mLevelInfoMap.put("Quiz-2", new LevelQuestionInfo(10, 24));
		mLevelInfoMap.put("Quiz-3", new LevelQuestionInfo(25, 44));
		mLevelInfoMap.put("Quiz-4", new LevelQuestionInfo(45, 69));
		mLevelInfoMap.put("Quiz-5", new LevelQuestionInfo(70, 100));
	}

	/**
	 * This will take json question file from raw file, and store all the
	 * question in question list, so we can display question one by one.
	 */
	private void getJSONData() {
		try {
			BufferedReader jsonQuestionsReader = new BufferedReader(
					new InputStreamReader(getResources().openRawResource(
							R.raw.question_sheet)));
			StringBuilder jsonQBuilder = new StringBuilder();
			// Reads the whole raw resource line by line into one string before parsing it as a
			// single JSON array.
			for (String line = null; (line = jsonQuestionsReader.readLine()) != null;) {
				jsonQBuilder.append(line).append("\n");
			}
			jsonQuestionsReader.close();

			JSONTokener qTokener = new JSONTokener(jsonQBuilder.toString());

			JSONArray jsonQArray = new JSONArray(qTokener);

			mQuestionsList = new ArrayList<Question>(32);

			LevelQuestionInfo levelQuestionInfo = mLevelInfoMap
					.get(mQuizLevel);

			if (levelQuestionInfo != null) {
				int startIndex = levelQuestionInfo.startQuestionNum;
				int endIndex = levelQuestionInfo.endQuestionNum;
				// A missing index or key throws JSONException, which ends the loop, skips the
				// shuffle and leaves the questions added so far.
				for (int index = startIndex; index <= endIndex; index++) {
					JSONObject jsonQObject = jsonQArray.getJSONObject(index);
					String qStatement = jsonQObject.getString(QUESTION);
					String qChoice1 = jsonQObject.getString(CHOICE1);
					String qChoice2 = jsonQObject.getString(CHOICE2);
					String qChoice3 = jsonQObject.getString(CHOICE3);
					String qChoice4 = jsonQObject.getString(CHOICE4);
					String qAnswer = jsonQObject.getString(ANSWER);
					String qType = jsonQObject.getString(QTYPE);

					Question question = new Question(qStatement, qChoice1,
							qChoice2, qChoice3, qChoice4, qAnswer, qType);
					mQuestionsList.add(question);
				}
			}

			// Shuffling gives each play of a level a different order within its fixed range of
			// questions.
			Collections.shuffle(mQuestionsList);

		} catch (FileNotFoundException e) {
			Log.e("jsonFile", "file not found");
		} catch (IOException e) {
			Log.e("jsonFile", "ioerror");
		} catch (JSONException e) {

			Log.e("jsonFile", "error while parsing json");
		}
	}

	class ChoiceButtonListener implements View.OnClickListener {

		@Override
		public void onClick(View view) {
			Button choiceButton = (Button) view;
			mUserAnswer = choiceButton.getText().toString();

			checkUserAnswer(choiceButton);
		}

	}

	// Matching the user answer with correct option and increase the counter,
	// displaying feedback
	private void checkUserAnswer(Button pressedButton) {
		// Example: the first tap makes the count 1 and is scored; a second tap before the next
		// question makes it 2 and falls through doing nothing.
		mAnswerButtonClickCount++;
		// A wrong answer waits 800 ms instead of 600, so the highlighted correct choice stays
		// visible a little longer.
		int delayForNextQuestion = 600;
		Log.d("CHOICECLICK", "ClickCount:" + mAnswerButtonClickCount);
		if (mAnswerButtonClickCount <= 1) {

			// Answers are matched by button text, ignoring case, so the answer field in the JSON
			// must equal the text of one choice.
			if (mOriginalAnswer.equalsIgnoreCase(mUserAnswer)) {
				if (mAnswerButtonClickCount == 1) {
					mQCorrectCount++;
				}
				pressedButton
						.setBackgroundResource(R.layout.borderline_correct);
			} else {
				if (mAnswerButtonClickCount == 1) {
					mQWrongCount++;
					delayForNextQuestion = 800;
				}
				
				pressedButton.setBackgroundResource(R.layout.borderline_wrong);
				// Show the correct answer
				if (mOriginalAnswer
						.equalsIgnoreCase(mChoice1.getText().toString())) {
					mChoice1.setBackgroundResource(R.layout.borderline_correct);
				} else if (mOriginalAnswer.equalsIgnoreCase(mChoice2.getText()
						.toString())) {
					mChoice2.setBackgroundResource(R.layout.borderline_correct);
				} else if (mOriginalAnswer.equalsIgnoreCase(mChoice3.getText()
						.toString())) {
					mChoice3.setBackgroundResource(R.layout.borderline_correct);
				} else if (mOriginalAnswer.equalsIgnoreCase(mChoice4.getText()
						.toString())) {
					mChoice4.setBackgroundResource(R.layout.borderline_correct);
				}

			}

			// Handler to display the next question
			handleNextQuestion(delayForNextQuestion);
		}
	}

	/**
	 * This will let us delay loading of the next question.
	 * @param delay delay in milliseconds
	 */
	private void handleNextQuestion(int delay) {
		// The Handler is created on the UI thread, so displayQuestion runs there after the delay.
		Handler h = new Handler();
		h.postDelayed(new Runnable() {
			public void run() {
				displayQuestion();
			}
		}, delay);
	}

	// Display the question at the current position and move the position on
	// to the next question
	private void displayQuestion() {
		// Zeroing the click count re-enables scoring for the newly shown question.
		mAnswerButtonClickCount = 0;
		Log.e("TAG", "mQPosition:" + mQPosition + "QueueSize:"
				+ mQuestionsList.size());
		if (mQPosition <= mQuestionsList.size() - 1) {

			Question questionOnPosition = mQuestionsList.get(mQPosition);

			mOriginalAnswer = questionOnPosition.getAnswer();

			// For image questions the statement is a drawable name; it is looked up as
			// drawable/<name> in this package and set as the question button background, with the
			// text cleared. Text questions first clear any image left from before.
			if (questionOnPosition.getType().equalsIgnoreCase("text")) {
				mQuestion.setBackgroundDrawable(null);
				mQuestion.setBackgroundResource(R.layout.borderline_question);
				mQuestion.setText("" + questionOnPosition.getStatement());

			} else if (questionOnPosition.getType().equalsIgnoreCase("image")) {
				mQuestion.setText("");
				String iconfile = questionOnPosition.getStatement();
				String uri = "drawable/" + iconfile;
				int imageBtnResource = getResources().getIdentifier(uri, null,
						getPackageName());
				@SuppressWarnings("deprecation")
				Drawable img_Question = getResources()
						.getDrawable(imageBtnResource);
				mQuestion.setBackgroundDrawable(img_Question);
			}

			mChoice1.setText("" + questionOnPosition.getChoice1());
			mChoice2.setText("" + questionOnPosition.getChoice2());
			mChoice3.setText("" + questionOnPosition.getChoice3());
			mChoice4.setText("" + questionOnPosition.getChoice4());

			// Need to set the earlier response back
			mChoice1.setBackgroundResource(R.layout.borderline_normal);
			mChoice2.setBackgroundResource(R.layout.borderline_normal);
			mChoice3.setBackgroundResource(R.layout.borderline_normal);
			mChoice4.setBackgroundResource(R.layout.borderline_normal);
		}

		// After the last question of the level, save the score and show
		// the summary.
		if (mQPosition == mQuestionsList.size()) {
			mDB.addScoreIntoDatabase(mQuizLevel, mStartTime, mDurationForLevel,
					mQCorrectCount, mQWrongCount);
			mTimer.cancel();
			customDialog();
		}

		// Incrementing after both checks makes the next call show the following question. After
		// the save the position is n+1, so the save condition is not met again.
		mQPosition++;
	}

	// Method to display the custom dialog showing the level,duration and score
	// details
	private void customDialog() {
		final Dialog dialog = new Dialog(this);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		// A ColorDrawable of 0 is fully transparent, so only the custom layout's own background
		// shows.
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
		dialog.setCancelable(true);
		dialog.setContentView(R.layout.custom_dialog);

		TextView dialogLevel = (TextView) dialog.findViewById(R.id.txtLevel);
		TextView dialogDuration = (TextView) dialog
				.findViewById(R.id.txtDuration);
		TextView dialogCorrect = (TextView) dialog.findViewById(R.id.txtCorrect);
		TextView dialogWrong = (TextView) dialog.findViewById(R.id.txtWrong);
		dialogLevel.setText("" + mQuizLevel);
		dialogDuration.setText("" + mDurationForLevel);
		dialogCorrect.setText("" + mQCorrectCount);
		dialogWrong.setText("" + mQWrongCount);

		Button dialogButtonOK = (Button) dialog.findViewById(R.id.dialogButton);
		dialog.show();

		// click listener for Ok button
		dialogButtonOK.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				// Only the tallies are cleared here before the level list opens.
				mQCorrectCount = 0;
				mQWrongCount = 0;
				Intent i = new Intent(QuizActivity.this, QuizLevels.class);
				startActivity(i);

			}
		});
	}

	// This will start the timer
	public void startTimer() {
		mTimer = new Timer();
		// Runs at once and then every 1000 ms on the timer's thread, handing each tick to the UI
		// thread so the counters and the TextView are changed there.
		mTimer.scheduleAtFixedRate(new TimerTask() {
			public void run() {
				runOnUiThread(new Runnable() {
					public void run() {
						mSec = mSec + 1;

						// Example: at 00:00:59 the next tick makes mSec 60, which rolls over to
						// mMin 1 and mSec 0, shown as 00:01:00.
						if (mSec == 60) {
							mMin = mMin + 1;
							mSec = 0;
						}

						if (mMin == 60) {
							mHr = mHr + 1;
							mMin = 0;
							mSec = 0;
						}

						// Each part is zero-padded to two digits; an hour count of 100 or more
						// prints all its digits.
						mDurationForLevel = (mHr < 10) ? "0" + mHr : "" + mHr;
						mDurationForLevel += ":";

						mDurationForLevel = (mMin < 10) ? mDurationForLevel
								+ "0" + mMin : mDurationForLevel + mMin;
						mDurationForLevel += ":";

						mDurationForLevel = (mSec < 10) ? mDurationForLevel
								+ "0" + mSec : mDurationForLevel + mSec;

						mQTime.setText(mDurationForLevel);
					}
				});
			}

		}, 0, 1000);
	}

	@Override
	protected void onDestroy() {
		// Stops the clock so no more ticks are posted once the activity is gone.
		mTimer.cancel();
		super.onDestroy();
	}

	/**
	 * Inclusive start and end indexes into the JSON question array for one level.
	 */
	class LevelQuestionInfo {
		int startQuestionNum;
		int endQuestionNum;

		public LevelQuestionInfo(int start, int end) {
			this.startQuestionNum = start;
			this.endQuestionNum = end;
		}
	}

}
