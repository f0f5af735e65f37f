/*
 * One finished test's database row id, formatted start date text and score as a fraction, so 0.8
 * shows as 80%.
 */
package com.velderia.scexamprep;

public class HighScore {
	private long _id;
	private String _testDateString;
	private Double _score;


	public long getId()
	{
		return _id;
	}
	public Double getScore()
	{
		return _score;
	}
	public String getTestDateString()
	{
		return _testDateString;
	}

	public HighScore()
	{}
	public HighScore(long id,String testDate,Double score)
	{
		_testDateString = testDate;
		_score = score;
		_id=id;
	}
	
}
