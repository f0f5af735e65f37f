/*
 * A question's image name, text and answer list, filled by QuestionReader from the question XML.
 */
package com.velderia.scexamprep;

import java.util.List;

public class Question {
	
	public String Image;
	public String Text;
	private List<Answer> _answers;
	public List<Answer> getAnswers()
	{
		return _answers;
	}
	public void setAnswers(List<Answer> answers)
	{
		_answers=answers;
	}
}
