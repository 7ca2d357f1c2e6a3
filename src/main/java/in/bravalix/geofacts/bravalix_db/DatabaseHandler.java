/*
 * Stores quiz results in one SQLite table, with level, start-time text, duration text and correct
 * and wrong counts for each row. The helper creates the table on first open, and a version change
 * drops and recreates it. Callers insert rows with addScoreIntoDatabase, then read, update or
 * delete them by matching the level text exactly. They can also fetch every row as an open cursor
 * sorted on the start-time text.
 */
package in.bravalix.geofacts.bravalix_db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

public class DatabaseHandler extends SQLiteOpenHelper {

   	private static final String DATABASE_NAME = "scoredb";  
    /**
     * Raising this value makes onUpgrade run on the next open, which discards every stored score.
     */
    private static final int DATABASE_VERSION = 1;
    public static final String TABLE_SCORE = "scoretable";     
    public static final String KEY_ID = "_id";
    public static final String KEY_LEVEL = "_level";
    public static final String KEY_START_TIME = "_starttime"; 
    public static final String KEY_TIME = "_duration";
    public static final String KEY_CORRECT = "_correct";
    public static final String KEY_WRONG = "_wrong";
	
    public DatabaseHandler(Context context) 
    {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    } 
	     
    @Override
    public void onCreate(SQLiteDatabase db) 
    {
    	// Level, start time and duration are stored as TEXT and the two counts as INTEGER; SQLite
    	// fills in _id on each insert.
    	String CREATE_SCORE_TABLE = "CREATE TABLE " + TABLE_SCORE
        		                    + "(" + KEY_ID + " INTEGER PRIMARY KEY AUTOINCREMENT," + KEY_LEVEL
        		                    + " TEXT," + KEY_START_TIME + " TEXT," 
        		                    + KEY_TIME + " TEXT," + KEY_CORRECT
        		                    + " INTEGER," + KEY_WRONG + " INTEGER"
        		                    + ")";
        db.execSQL(CREATE_SCORE_TABLE);
            
    }//onCreate
     
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) 
    {
    	Log.e("", "upgrade");
        // Dropping and then recreating loses all existing rows on any version change, and reusing
        // onCreate keeps the schema in one place.
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_SCORE);        
        onCreate(db);     
        
    }//onUpgrade

    /**
     * Always adds a new row, even when rows with the same level already exist, and closes the
     * database afterwards.
     */
    public void addScoreIntoDatabase(String quizLevel, String startTime, String time, int c_count, int w_count) 
    {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues newValues = new ContentValues();
        
        newValues.put(KEY_LEVEL, quizLevel);
		newValues.put(KEY_START_TIME, startTime);
		newValues.put(KEY_TIME, time);        
		newValues.put(KEY_CORRECT, c_count);
		newValues.put(KEY_WRONG, w_count);
		db.insert(TABLE_SCORE, null, newValues);
        db.close();		
		
	}//addScoreIntoDatabase
    
    /**
     * Returns the first row whose level equals quizLevel, parsing the two count columns from
     * strings to int. At least one row for the level must exist, because the cursor is read
     * without checking that it holds a row.
     */
    public Score getSingleEntry(String quizLevel)
	{
    	SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.query(TABLE_SCORE, new String[] { KEY_LEVEL, KEY_START_TIME, KEY_TIME, 
        		                 KEY_CORRECT, KEY_WRONG }, KEY_LEVEL + "=?",
                new String[] { quizLevel }, null, null, null, null);
        if (cursor != null)
            cursor.moveToFirst();
       
        Score score = new Score(cursor.getString(0), cursor.getString(1),
                cursor.getString(2), Integer.parseInt(cursor.getString(3)), Integer.parseInt(cursor.getString(4)));
        cursor.close();
        
    	return score;
	}//getSingleEntry
    
    /**
     * Rewrites all five columns of every row whose level matches and returns how many rows
     * changed; 0 means no row had that level and nothing was inserted.
     */
    public int updateScore(String quizLevel, String startTime, String time, int c_count, int w_count) 
	{
    	SQLiteDatabase db = this.getWritableDatabase();		
    	ContentValues newValues = new ContentValues();        
        newValues.put(KEY_LEVEL, quizLevel);
		newValues.put(KEY_START_TIME, startTime);
		newValues.put(KEY_TIME, time);    
		newValues.put(KEY_CORRECT, c_count);
		newValues.put(KEY_WRONG, w_count);
        return db.update(TABLE_SCORE, newValues, KEY_LEVEL + " = ?",
                new String[] { String.valueOf(quizLevel) });
    }//updateScore

	public void deleteScore(Score score) 
	{
		SQLiteDatabase db = this.getWritableDatabase();
        // Removes every row with this score's level, not only the row the object was read from.
        db.delete(TABLE_SCORE, KEY_LEVEL + " = ?",new String[] { String.valueOf(score.getsLevel()) });
        db.close();
	}	
	
	public boolean deleteAllHistory() 
	{ 
		SQLiteDatabase db = this.getWritableDatabase();      	
    	// A null where clause deletes all rows, so the result is true only when at least one row
    	// was removed.
    	return db.delete(TABLE_SCORE, null , null) > 0; 
	}	 	

	public int getScoreCount() 
	{
		 String countQuery = "SELECT  * FROM " + TABLE_SCORE;
	     SQLiteDatabase db = this.getReadableDatabase();
	     Cursor cursor = db.rawQuery(countQuery, null);
	     // Counts by loading every row and taking the cursor's size.
	     int count = cursor.getCount();
	     cursor.close();

	     return count;
	}//getScoreCount
	
	public Cursor fetchAllHistory() 
	{   
		SQLiteDatabase db = this.getReadableDatabase();
		// Start times are TEXT, so the descending sort compares them as strings, character by
		// character.
		String selectQuery = "SELECT  * FROM " + TABLE_SCORE + " ORDER BY "+ KEY_START_TIME +" DESC";
		Cursor mCursor =  db.rawQuery(selectQuery, null);	
	    if (mCursor != null) 
	        mCursor.moveToFirst();	             	
    		    		    
    	// The cursor is left open and positioned on the first row, so the caller must close it.
    	return mCursor;
	}	 		

}//DatabaseHandler
