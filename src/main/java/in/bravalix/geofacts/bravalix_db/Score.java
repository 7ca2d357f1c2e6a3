/*
 * Holds one quiz result in the same shape as a row of the score table: level, start-time text,
 * duration text, and correct and wrong counts. Fields are package-visible and are set through the
 * constructors or setters without any checks.
 */
package in.bravalix.geofacts.bravalix_db;

public class Score 
{	 
	String sLevel;
	String sStartTime;
	String sDuration;
	int sCorrectCount;
	int sWrongCount;

	
	public String getsStartTime() {
		return sStartTime;
	}

	public void setsStartTime(String sStartTime) {
		this.sStartTime = sStartTime;
	}
	
	public int getsWrongCount() {
		return sWrongCount;
	}

	public void setsWrongCount(int sWrongCount) {
		this.sWrongCount = sWrongCount;
	}

	/**
	 * Leaves every string null and both counts zero until setters fill them in.
	 */
	public Score() {
		
		
	}
	
	public Score(String sLevel, String sStartTime, String sDuration, int sCorrectCount, int sWrongCount) 
	{		
		this.sLevel = sLevel;
		this.sDuration = sDuration;
		this.sCorrectCount = sCorrectCount;		
		this.sStartTime = sStartTime;		
		this.sWrongCount = sWrongCount;
	}
	
	/**
	 * Sets only duration and correct count, so level and start time stay null and the wrong count
	 * stays 0.
	 */
	public Score(String sDuration, int sCorrectCount) 
	{		
		this.sDuration = sDuration;
		this.sCorrectCount = sCorrectCount;		
	}
	
	public String getsLevel() {
		return sLevel;
	}

	public void setsLevel(String sLevel) {
		this.sLevel = sLevel;
	}

	
	public String getsDuration() {
		return sDuration;
	}

	public void setsDuration(String sDuration) {
		this.sDuration = sDuration;
	}

	public int getsCorrectCount() {
		return sCorrectCount;
	}

	public void setsCorrectCount(int sCorrectCount) {
		this.sCorrectCount = sCorrectCount;
	}

	

}//Score
