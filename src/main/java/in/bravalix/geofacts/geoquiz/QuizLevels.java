/*
 * Shows the quiz level menu. Each of the five level buttons starts QuizActivity with a Level extra
 * naming its level, the history button opens HistoryActivity, and the home button closes this menu
 * and opens the home screen.
 */
package in.bravalix.geofacts.geoquiz;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import in.bravalix.geofacts.home.GeofactsHomeActivity;
import in.bravalix.geographyfacts.R;

// class to display the hierarchy of quiz levels
public class QuizLevels extends Activity {

	Button level1Btn, level2Btn, level3Btn, level4Btn, level5Btn, mHome,
			mScoreHistory;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.geolevels);

		mScoreHistory = (Button) findViewById(R.id.btnHistory);
		level1Btn = (Button) findViewById(R.id.btnLevel1);
		level2Btn = (Button) findViewById(R.id.btnLevel2);
		level3Btn = (Button) findViewById(R.id.btnLevel3);
		level4Btn = (Button) findViewById(R.id.btnLevel4);
		level5Btn = (Button) findViewById(R.id.btnLevel5);
		mHome = (Button) findViewById(R.id.btnHome);

		mHome.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(QuizLevels.this,
						GeofactsHomeActivity.class);
				// Finishing first takes the level menu off the back stack, so leaving the home
				// screen does not return here.
				finish();
				startActivity(intent);
			}
		});

		level1Btn.setOnClickListener(new LevelListener(1));
		level2Btn.setOnClickListener(new LevelListener(2));
		level3Btn.setOnClickListener(new LevelListener(3));
		level4Btn.setOnClickListener(new LevelListener(4));
		level5Btn.setOnClickListener(new LevelListener(5));

		mScoreHistory.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(QuizLevels.this,
						HistoryActivity.class);
				startActivity(intent);
			}
		});

	}

	// onclick method of all the level buttons to navigate to quiz screen
	class LevelListener implements View.OnClickListener {
		/**
		 * Level number 1 to 5, fixed when the listener is attached to its button.
		 */
		int level;

		public LevelListener(int level) {
			this.level = level;
		}

		@Override
		public void onClick(View v) {
			Intent intent = new Intent(QuizLevels.this, QuizActivity.class);
			// The extra must read Quiz-1 to Quiz-5 exactly, because QuizActivity looks these
			// strings up in its level range map; any other text leaves that quiz with no
			// questions.
			intent.putExtra("Level", "Quiz-" + level);
			startActivity(intent);
		}
	}

}
