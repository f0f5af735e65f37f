/*
 * Stores three scores through the database helper, then opens the list from home and checks each
 * row's date, percentage and text colour, highest score first. The menu's clear action must finish
 * the screen, and a list opened again from home must have no rows.
 */
package com.velderia.scexamprep;

import static com.velderia.scexamprep.AppDriver.chooseMenuItem;
import static com.velderia.scexamprep.AppDriver.fromHome;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.TableRow;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HighScoresActivityTest {
	@Test
	public void scoresShowHighestFirstInTheirColoursAndClearEmptiesThem() {
		HighScoresDatabaseHelper helper = new HighScoresDatabaseHelper(RuntimeEnvironment.getApplication());
		helper.insert("01/02/2026 10:00 AM", 0.75);
		helper.insert("01/03/2026 11:00 AM", 0.9);
		helper.insert("01/04/2026 12:00 PM", 0.8);
		helper.close();
		HighScoresActivity scores = fromHome(R.id.button_HighScores, HighScoresActivity.class);
		ViewGroup table = (ViewGroup) scores.findViewById(R.id.layout_HighScores);
		// The expected order is by score: 0.9, then 0.8, then 0.75. It is not the order of
		// insertion.
		String[] dates = { "01/03/2026 11:00 AM", "01/04/2026 12:00 PM", "01/02/2026 10:00 AM" };
		String[] percents = { "90%", "80%", "75%" };
		// 0.8 shows green and 0.75 red, the same eighty percent line that the results screen uses.
		int[] colours = { Color.GREEN, Color.GREEN, Color.RED };
		assertEquals(3, table.getChildCount());
		for (int i = 0; i < 3; i++) {
			TableRow row = (TableRow) table.getChildAt(i);
			assertEquals(dates[i], ((TextView) row.getChildAt(0)).getText().toString());
			TextView percent = (TextView) row.getChildAt(1);
			assertEquals(percents[i], percent.getText().toString());
			assertEquals(colours[i], percent.getCurrentTextColor());
		}

		chooseMenuItem(scores, R.id.clear_HighScores);
		assertTrue(scores.isFinishing());
		// Reopening from home proves that clear deleted the stored rows and did not only empty the
		// table on screen.
		assertEquals(0, ((ViewGroup) fromHome(R.id.button_HighScores, HighScoresActivity.class).findViewById(R.id.layout_HighScores)).getChildCount());
	}
}
