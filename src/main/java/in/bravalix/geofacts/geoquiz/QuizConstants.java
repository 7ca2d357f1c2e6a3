package in.bravalix.geofacts.geoquiz;

/**
 * This interface contains quiz related constants.
 *
 */
public interface QuizConstants {
	
	/**
	 * These values match the level keys used by QuizActivity and the "Quiz-" + number extra built
	 * in QuizLevels.
	 */
	String LEVEL_1 = "Quiz-1";
	String LEVEL_2 = "Quiz-2";
	String LEVEL_3 = "Quiz-3";
	String LEVEL_4 = "Quiz-4";
	String LEVEL_5 = "Quiz-5";

}
