/*
 * Start screen with two buttons: one opens the high score list, the other calls
 * TestActivity.resetSession and opens the test screen. Neither click finishes this activity, so
 * Back from either returns here.
 */
package com.velderia.scexamprep;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;

public class HomeActivity extends Activity implements OnClickListener {
	private View buttonStart;
	private View buttonHighScores;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);
		buttonStart = findViewById(R.id.button_StartTest);
		buttonHighScores = findViewById(R.id.button_HighScores);
		buttonHighScores.setOnClickListener(this);
		buttonStart.setOnClickListener(this);
	}

	/**
	 * Views are matched by reference against the two buttons saved in onCreate; other views are
	 * ignored.
	 */
	public void onClick(View view) {
		if (view == buttonHighScores) {
			// start the high scores activity
			Intent highScoresIntent = new Intent(this, HighScoresActivity.class);
			startActivity(highScoresIntent);
		} else if (view == buttonStart) {
			// start the test activity
			TestActivity.resetSession();
			Intent testIntent = new Intent(this, TestActivity.class);
			this.startActivity(testIntent);
		}
	}
}
