package in.bravalix.geofacts.geoquiz;

/**
 * One quiz question from question_sheet.json. For the type "image" the statement is the name of
 * the drawable to show instead of text.
 */
public class Question {

	private String statement;
	private String choice1, choice2, choice3, choice4;
	private String answer;
	private String type;

	/**
	 * The choices and the answer are kept exactly as given. The quiz screen matches the answer
	 * against the choice texts, so the answer must equal one of the four character for character.
	 */
	public Question(String statement, String choice1, String choice2, String choice3,
			String choice4, String answer, String type) {
		this.statement = statement;
		this.choice1 = choice1;
		this.choice2 = choice2;
		this.choice3 = choice3;
		this.choice4 = choice4;
		this.answer = answer;
		this.type = type;
	}

	public String getStatement() {
		return statement;
	}

	public String getChoice1() {
		return choice1;
	}

	public String getChoice2() {
		return choice2;
	}

	public String getChoice3() {
		return choice3;
	}

	public String getChoice4() {
		return choice4;
	}

	public String getAnswer() {
		return answer;
	}

	public String getType() {
		return type;
	}
}
