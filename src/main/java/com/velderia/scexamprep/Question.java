package com.velderia.scexamprep;

import java.util.List;

public class Question {
	
	/**
	 * Image and Text stay null when the matching XML attribute is missing.
	 */
	public String Image;
	public String Text;
	private List<com.velderia.scexamprep.Answer> _answers;
	public List<com.velderia.scexamprep.Answer> getAnswers()
	{
		return _answers;
	}
	public void setAnswers(List<com.velderia.scexamprep.Answer> answers)
	{
		_answers=answers;
	}
}
