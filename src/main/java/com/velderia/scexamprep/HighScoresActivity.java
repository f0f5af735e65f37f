/*
 * Lists every stored test result, highest score first, as a table of date and percentage rows, and
 * offers a menu item that clears all results. onCreate reads the rows through
 * HighScoresDatabaseHelper and closes it before building any views; onMenuItemSelected handles the
 * clear item and passes every other item to the base class.
 */
package com.velderia.scexamprep;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import java.util.Formatter;
import java.util.List;

public class HighScoresActivity extends Activity {
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		MenuInflater i = getMenuInflater();
		i.inflate(R.menu.highscoresmenu, menu);
		return true;
	}

	@Override
	public boolean onMenuItemSelected(int featureId, MenuItem item) {
		boolean retVal;
		switch (item.getItemId()) {
		case R.id.clear_HighScores:
			HighScoresDatabaseHelper hsdh = new HighScoresDatabaseHelper(this);
			// Deletes every stored result and closes the screen rather than emptying the table
			// already on screen.
			hsdh.deleteAll();
			hsdh.close();

			finish();

			retVal = true;
			break;
		default:
			retVal = super.onMenuItemSelected(featureId, item);
			break;
		}
		return retVal;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.highscores);

		HighScoresDatabaseHelper hsdh = new HighScoresDatabaseHelper(this);
		List<HighScore> list = hsdh.selectAll();
		hsdh.close();

		TableLayout table = (TableLayout) findViewById(R.id.layout_HighScores);
		// The list already comes sorted by score descending, so rows appear in that order; an
		// empty list leaves only the layout's own content.
		for (int i = 0; i < list.size(); ++i) {
			HighScore highScore = list.get(i);
			TableRow row = new TableRow(this);
			row.setLayoutParams(new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.FILL_PARENT,
					LinearLayout.LayoutParams.WRAP_CONTENT));

			TextView txtScore = new TextView(this);

			// Percent is truncated, so 0.795 shows 79% in red and 0.8 shows 80% in green.
			int score = (int) (highScore.getScore() * 100);
			Formatter f = new Formatter();
			f.format("%d%%", score);
			txtScore.setText(f.toString());
			txtScore.setGravity(Gravity.RIGHT);
			txtScore.setTextSize(25);

			if (highScore.getScore() < .8)
				txtScore.setTextColor(Color.RED);
			else
				txtScore.setTextColor(Color.GREEN);

			TextView txtDate = new TextView(this);
			txtDate.setText(highScore.getTestDateString());
			txtDate.setTextSize(25);

			row.addView(txtDate);
			row.addView(txtScore);
			table.addView(row, new TableLayout.LayoutParams(
					LinearLayout.LayoutParams.FILL_PARENT,
					LinearLayout.LayoutParams.WRAP_CONTENT));
		}
	}
}
