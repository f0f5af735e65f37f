/*
 * Checks where the results screen leads. Review opens above it and leaves it running, while High
 * Scores and Start Test finish it. Start Test must also begin a new session with no correct
 * answers.
 */
package com.velderia.scexamprep;

import static com.velderia.scexamprep.AppDriver.follow;
import static com.velderia.scexamprep.AppDriver.takeTest;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FinishedActivityTest {
	@Test
	public void resultsOpenTheReviewAboveThemAndCloseForHighScoresOrANewTest() {
		FinishedActivity finished = takeTest(0);
		Session taken = TestActivity.getSession();
		finished.findViewById(R.id.button_Review).performClick();
		follow(finished, ReviewActivity.class);
		assertFalse(finished.isFinishing());
		finished.findViewById(R.id.button_HighScores).performClick();
		follow(finished, HighScoresActivity.class);
		assertTrue(finished.isFinishing());

		// A second instance is built from the same intent because the first one is already
		// finishing.
		finished = Robolectric.buildActivity(FinishedActivity.class, finished.getIntent()).setup().get();
		finished.findViewById(R.id.button_StartTest).performClick();
		assertTrue(finished.isFinishing());
		follow(finished, TestActivity.class);
		// The new session is a different object from the one just taken, and its count is zero
		// even though the taken test was all right.
		assertNotSame(taken, TestActivity.getSession());
		assertEquals(0, TestActivity.getSession().correct);
	}
}
