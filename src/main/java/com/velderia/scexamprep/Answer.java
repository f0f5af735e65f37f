/*
 * Holds one answer choice's text and whether it is the correct one; QuestionReader fills it from
 * XML and ReviewActivity reads the flag.
 */
package com.velderia.scexamprep;

public class Answer {
	
	private String text;
	private Boolean isCorrect;
	public String getText()
	{
		return text;
	}
	public Boolean isCorrectAnswer()
	{
		return isCorrect;
	}
	public void setIsCorrectAnswer(boolean correct)
	{
		isCorrect = correct;
	}
	public void setText(String txt)
	{
		text=txt;
	}
	public Answer(String txt,Boolean correct)
	{
		text = txt;
		isCorrect = correct;
	}
	public Answer()
	{
		
	}
}
