/*
 * Shows the result of a just-finished test and offers to start another, view high scores or review
 * answers. onCreate loads the stored HighScore whose row id arrived as the "id" intent extra and
 * shows it as a coloured percentage, then onClick routes each button to its activity.
 */
package com.velderia.scexamprep;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.TextView;

import java.util.Formatter;

public class FinishedActivity extends Activity implements OnClickListener {
	private View buttonStart;
	private View buttonHighScores;
	private View buttonReview;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.finished);
		SetScoreText();
		buttonStart = findViewById(R.id.button_StartTest);
		buttonHighScores = findViewById(R.id.button_HighScores);
		buttonReview = findViewById(R.id.button_Review);
		buttonHighScores.setOnClickListener(this);
		buttonStart.setOnClickListener(this);
		buttonReview.setOnClickListener(this);
	}

	private void SetScoreText() {
		long id = this.getIntent().getExtras().getLong("id");
		HighScoresDatabaseHelper hsdh = new HighScoresDatabaseHelper(this);
		HighScore highscore = hsdh.selectById(id);
		hsdh.close();
		TextView resultsTxtView = (TextView) findViewById(R.id.textView_Results);
		Formatter f = new Formatter();
		// Truncates rather than rounds: a score of 0.856 shows as 85%.
		int score = (int) (highscore.getScore() * 100);
		f.format("%d%%", score);
		resultsTxtView.setText(f.toString());

		// Below 80% is red; exactly 0.8, such as 16 of 20, is green.
		if (highscore.getScore() < .8)
			resultsTxtView.setTextColor(Color.RED);
		else
			resultsTxtView.setTextColor(Color.GREEN);
	}

	/**
	 * High scores and Start finish this screen so Back skips it; Review leaves it on the stack so
	 * closing the review returns here.
	 */
	public void onClick(View view) {
		if (view == buttonHighScores) {
			// start the high scores activity
			Intent highScoresIntent = new Intent(this, HighScoresActivity.class);
			startActivity(highScoresIntent);
			finish();
		} else if (view == buttonStart) {
			// start the test activity
			TestActivity.resetSession();
			Intent testIntent = new Intent(this, TestActivity.class);
			startActivity(testIntent);
			finish();
		} else if (view == buttonReview) {
			Intent reviewIntent = new Intent(this, ReviewActivity.class);
			startActivity(reviewIntent);
		}
	}
}
