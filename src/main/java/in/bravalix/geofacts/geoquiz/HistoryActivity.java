package in.bravalix.geofacts.geoquiz;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.SimpleCursorAdapter;

import in.bravalix.geofacts.home.GeofactsHomeActivity;
import in.bravalix.geofacts.bravalix_db.DatabaseHandler;
import in.bravalix.geographyfacts.R;

// Class to display the score history
public class HistoryActivity extends Activity {
	private DatabaseHandler mDB;
	Cursor mCursor = null;
	Button mQuiz;
	Button mClearHistory;
	private SimpleCursorAdapter mDataAdapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.score_listview);

		mQuiz = (Button) findViewById(R.id.btnQuiz);
		mClearHistory = (Button) findViewById(R.id.clearHistory);

		mDB = new DatabaseHandler(this);

		displayHistoryData();

		mQuiz.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(HistoryActivity.this, QuizLevels.class);
				startActivity(intent);
			}
		});

		mClearHistory.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				alertForClearHistory();
			}
			
		});
		
	}

	/**
	 * Deletion runs only on OK; Cancel passes a null listener, so the dialog just closes.
	 */
	protected void alertForClearHistory() {
		new AlertDialog.Builder(this)
		.setTitle("Clear Quiz History")
		.setMessage("Are you sure?")
		.setIcon(android.R.drawable.ic_dialog_alert)
		.setPositiveButton("OK", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int whichButton) {
				 mDB.deleteAllHistory();
				 // Reloads the list so it shows the emptied table instead of the stale cursor.
				 displayHistoryData();
			}})
			.setNegativeButton("Cancel", null).show();
		
	}
	
	// Method to display the score history in list view.
	private void displayHistoryData() {

		// A new cursor is fetched on every call, including after clearing history; the one held
		// before is closed first, and the last one in onDestroy.
		if (mCursor != null) {
			mCursor.close();
		}
		mCursor = mDB.fetchAllHistory();

		// The column names must match the history table's columns. Each maps by position to the
		// view ids below, so both arrays must keep the same length and order.
		String[] columns = new String[] {
				"_level",
				"_starttime",
				"_duration",
				"_correct",
				"_wrong" };

		// the XML defined views which the data will be bound to
		int[] to = new int[] {
				R.id.qlevel,
				R.id.qdate,
				R.id.qduration,
				R.id.qcorrect,
				R.id.qwrong};

		// create the adapter using the cursor pointing to the desired data
		// as well as the layout information
		mDataAdapter = new SimpleCursorAdapter(
				this,
				R.layout.score_info,
				mCursor,
				columns,
				to);

		ListView listView = (ListView) findViewById(R.id.listView1);
		// Assign adapter to ListView
		listView.setAdapter(mDataAdapter);

	}

	@Override
	protected void onDestroy() {
		Log.d("History", "onDestroy is called");

		// Cursor is closed before the database handler that produced it.
		if (mCursor != null) {
			mCursor.close();
		}
		if (mDB != null) {
			mDB.close();
		}
		super.onDestroy();
	}

	@Override
	public void onBackPressed() {
		// After the default back handling finishes this screen, the home screen is started
		// explicitly rather than returning to whatever screen opened the history.
		super.onBackPressed();
		Intent intent = new Intent(this, GeofactsHomeActivity.class);
		startActivity(intent);
	}

}
