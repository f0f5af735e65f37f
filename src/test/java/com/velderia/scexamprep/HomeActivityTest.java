/*
 * Starts from the launcher intent and checks that both home buttons start their screens. The home
 * screen must stay open behind them.
 */
package com.velderia.scexamprep;

import static com.velderia.scexamprep.AppDriver.follow;
import static com.velderia.scexamprep.AppDriver.home;
import static org.junit.Assert.assertFalse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {
	@Test
	public void launcherOpensHomeWhoseButtonsStartATestAndTheHighScores() {
		HomeActivity home = home();
		home.findViewById(R.id.button_StartTest).performClick();
		follow(home, TestActivity.class);
		home.findViewById(R.id.button_HighScores).performClick();
		follow(home, HighScoresActivity.class);
		assertFalse(home.isFinishing());
	}
}
