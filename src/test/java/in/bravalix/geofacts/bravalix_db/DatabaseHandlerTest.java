/*
 * Exercises DatabaseHandler's score table through the Robolectric application context: add, read
 * by level, update, count, list, delete one and delete all. The counts below assume each test
 * starts with an empty table.
 */
package in.bravalix.geofacts.bravalix_db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DatabaseHandlerTest {

	/**
	 * JUnit makes a new test instance for each test method, so each test gets its own handler.
	 */
	DatabaseHandler db = new DatabaseHandler(RuntimeEnvironment.getApplication());

	@Test
	public void scoresAreAddedReadUpdatedCountedAndFetchedNewestFirst() {
		db.addScoreIntoDatabase("Quiz-1", "2026-01-05", "00:01:10", 7, 3);
		db.addScoreIntoDatabase("Quiz-2", "2026-02-05", "00:02:20", 12, 3);
		assertEquals(2, db.getScoreCount());

		Score score = db.getSingleEntry("Quiz-1");
		assertEquals("Quiz-1", score.getsLevel());
		assertEquals("2026-01-05", score.getsStartTime());
		assertEquals("00:01:10", score.getsDuration());
		assertEquals(7, score.getsCorrectCount());
		assertEquals(3, score.getsWrongCount());

		// updateScore returns the number of rows changed: 1 for an existing level and 0 for the
		// unknown "Quiz-5". An update never inserts a missing level.
		assertEquals(1, db.updateScore("Quiz-1", "2026-03-05", "00:00:50", 10, 0));
		assertEquals(0, db.updateScore("Quiz-5", "2026-03-05", "00:00:50", 10, 0));
		assertEquals(10, db.getSingleEntry("Quiz-1").getsCorrectCount());

		// The cursor is read without moveToFirst, so the test expects it already on its first row.
		// Quiz-1 is expected first because the update gave it the newest start time, 2026-03-05
		// against 2026-02-05.
		Cursor cursor = db.fetchAllHistory();
		assertEquals(2, cursor.getCount());
		assertEquals("Quiz-1", cursor.getString(cursor.getColumnIndex(DatabaseHandler.KEY_LEVEL)));
		cursor.moveToNext();
		assertEquals("Quiz-2", cursor.getString(cursor.getColumnIndex(DatabaseHandler.KEY_LEVEL)));
		cursor.close();
	}

	@Test
	public void deleteScoreRemovesItsLevelAndDeleteAllEmptiesTheTable() {
		db.addScoreIntoDatabase("Quiz-1", "2026-01-05", "00:01:10", 7, 3);
		db.addScoreIntoDatabase("Quiz-2", "2026-02-05", "00:02:20", 12, 3);
		// A newly built Score carrying Quiz-1's values is enough to remove that row and leave
		// Quiz-2.
		db.deleteScore(new Score("Quiz-1", "2026-01-05", "00:01:10", 7, 3));
		assertEquals(1, db.getScoreCount());
		assertEquals("Quiz-2", db.getSingleEntry("Quiz-2").getsLevel());

		// deleteAllHistory returns true when it removed rows and false when the table was already
		// empty.
		assertTrue(db.deleteAllHistory());
		assertEquals(0, db.getScoreCount());
		assertFalse(db.deleteAllHistory());
	}
}
