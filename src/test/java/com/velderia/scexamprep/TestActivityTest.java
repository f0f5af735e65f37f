/*
 * Tests the question screen and the session behind it. Answering records the pick and counts it if
 * it is right. The last answer leads to a coloured score, and quitting clears the session. Other
 * tests read the question file directly and install a session in the static field before building
 * TestActivity without an intent, so the drawing of questions, an empty question list and picture
 * sizing can each be checked alone.
 */
package com.velderia.scexamprep;

import static com.velderia.scexamprep.AppDriver.chooseMenuItem;
import static com.velderia.scexamprep.AppDriver.answer;
import static com.velderia.scexamprep.AppDriver.find;
import static com.velderia.scexamprep.AppDriver.follow;
import static com.velderia.scexamprep.AppDriver.startTest;
import static com.velderia.scexamprep.AppDriver.takeTest;
import static com.velderia.scexamprep.AppDriver.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.res.Resources;
import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.Collections;
import java.util.HashSet;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TestActivityTest {
	@Test
	public void answeringCountsACorrectPickAndOpensTheNextQuestion() {
		TestActivity activity = startTest();
		Session session = TestActivity.getSession();
		for (int i = 0; i < 2; i++) {
			Question question = session.questions.get(i);
			assertEquals("Question " + (i + 1) + ".", text(activity, R.id.textView_QuestionId));
			assertEquals(question.Text, text(activity, R.id.textView_Question));
			ViewGroup answers = (ViewGroup) activity.findViewById(R.id.layout_Test);
			// The layout holds three views besides one view per answer.
			assertEquals(3 + question.getAnswers().size(), answers.getChildCount());
			// the first question is answered right, the second wrong
			Answer pick = answer(question, i == 0);
			find(answers, pick.getText()).performClick();
			assertSame(pick, session.getAnswer(i));
			// The count stays at 1 after the second round because that answer was wrong.
			assertEquals(1, session.correct);
			assertTrue(activity.isFinishing());
			activity = follow(activity, TestActivity.class);
		}
		// Every TestActivity started during the test shares the same static session.
		assertSame(session, TestActivity.getSession());
	}

	@Test
	public void quittingClosesTheTestAndDropsItsSession() {
		TestActivity activity = startTest();
		chooseMenuItem(activity, R.id.quit_test);
		assertTrue(activity.isFinishing());
		// Quitting finishes the screen and also sets the static session to null.
		assertNull(TestActivity.getSession());
	}

	@Test
	public void lastAnswerSavesTheScoreAndShowsItGreenFromEightyPercent() {
		// the results screen reads the score back from the row whose id the test hands on
		TextView results = (TextView) takeTest(4).findViewById(R.id.textView_Results);
		// Four wrong answers out of twenty leave 16 right, which is 80% and green. Five wrong
		// leave 15, which is 75% and red.
		assertEquals("80%", results.getText().toString());
		assertEquals(Color.GREEN, results.getCurrentTextColor());

		results = (TextView) takeTest(5).findViewById(R.id.textView_Results);
		assertEquals("75%", results.getText().toString());
		assertEquals(Color.RED, results.getCurrentTextColor());
	}

	@Test
	public void sessionDrawsTwentyDistinctQuestionsEachWithOneCorrectAnswer() {
		List<Question> all = QuestionReader.readQuestions(RuntimeEnvironment.getApplication().getAssets());
		// The file must hold more than twenty questions, so a session has to choose among them.
		assertTrue(all.size() > 20);
		Session session = SessionGeneratorFactory.getInstance().startSession(RuntimeEnvironment.getApplication().getAssets());
		// A set of size twenty means that no two drawn questions are equal under Question's
		// equals.
		assertEquals(20, new HashSet<Question>(session.questions).size());
		// Every question in the file is checked, not only the twenty drawn. The question text in
		// the message names the one that fails.
		for (Question question : all) {
			int correct = 0;
			for (Answer answer : question.getAnswers())
				correct += answer.isCorrectAnswer() ? 1 : 0;
			assertEquals(question.Text, 1, correct);
		}
		// a file that can't be read gives no questions, and the test screen closes on none
		session = SessionGeneratorFactory.getInstance().startSession(Resources.getSystem().getAssets());
		assertTrue(session.questions.isEmpty());
		// Writing the static field directly makes the activity use this empty session in place of
		// one it would start.
		TestActivity.session = session;
		assertTrue(Robolectric.buildActivity(TestActivity.class).setup().get().isFinishing());
	}

	@Test
	public void pictureIsTheDrawableNamedWithoutJpgAtAThirdOfTheScreenHeight() {
		Question pictured = null;
		// Of the questions with a picture, the last one read is kept.
		for (Question question : QuestionReader.readQuestions(RuntimeEnvironment.getApplication().getAssets()))
			if (question.Image != null)
				pictured = question;
		assertNotNull(pictured);
		// The session's question list is replaced with this single question, so the first screen
		// shows it.
		TestActivity.session = new Session(20);
		TestActivity.session.questions = Collections.singletonList(pictured);
		TestActivity activity = Robolectric.buildActivity(TestActivity.class).setup().get();
		ImageView image = (ImageView) activity.findViewById(R.id.imageView_Question);
		// The drawable's name is the image file name with .jpg removed, so a.jpg looks up drawable
		// a.
		int expected = activity.getResources().getIdentifier(pictured.Image.replace(".jpg", ""), "drawable", activity.getPackageName());
		// getIdentifier returns 0 when no such drawable exists, so this guards the comparison
		// below.
		assertTrue(expected != 0);
		assertEquals(expected, shadowOf(image.getDrawable()).getCreatedFromResId());
		// The height is a third of the display height, using integer division. The width
		// multiplies before it divides, so a height of 400 gives 400 * 640 / 480 = 533.
		int height = activity.getWindowManager().getDefaultDisplay().getHeight() / 3;
		assertEquals(height, image.getLayoutParams().height);
		assertEquals(height * 640 / 480, image.getLayoutParams().width);
	}
}
