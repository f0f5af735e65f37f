/*
 * Tracks one test run: the chosen questions, the answer picked for each index, a correct count,
 * the start time and the question on screen. Finalize turns the count into a score and stores it
 * as a new high score row.
 */
package com.velderia.scexamprep;

import android.content.Context;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

public class Session {
	public List<Question> questions;

	private int currentQuestionIndex;
	public int correct;
	public Date startDate = new Date();
	private Answer[] answered;

	public Session(int questionLimit) {
		// Answers are stored by question index, so every index used must be below questionLimit.
		answered = new Answer[questionLimit];
		currentQuestionIndex = 0;
	}

	public Answer getAnswer(int index) {
		return answered[index];
	}

	public void setAnswer(Answer answer, int index) {
		answered[index] = answer;
	}

	public void setCurrentQuestionIndex(int index) {
		currentQuestionIndex = index;
	}

	public int getCurrentQuestionIndex() {
		return this.currentQuestionIndex;
	}

	public HighScore Finalize(Context context) {
		double correctDbl = this.correct;
		double questionCount = questions.size();

		DateFormat df = new SimpleDateFormat("MM/dd/yyyy hh:mm a");
		df.setTimeZone(TimeZone.getDefault());
		String dateStr = df.format(startDate);
		// For example 15 correct of 20 gives 0.75.
		Double score = correctDbl / questionCount;

		HighScoresDatabaseHelper hsdh = new HighScoresDatabaseHelper(context);
		HighScore retVal = new HighScore(hsdh.insert(dateStr, score), dateStr, score);
		hsdh.close();

		return retVal;
	}
}
