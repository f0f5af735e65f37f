/*
 * Takes a whole test, opens the review from the results screen, and checks the marks, status and
 * navigation of each question. Every move to another question finishes the current ReviewActivity
 * and starts a new one, which follow() picks up. A move that can't happen leaves the screen open.
 * mark and assertStatus read the answer table's images and the status line.
 */
package com.velderia.scexamprep;

import static com.velderia.scexamprep.AppDriver.answer;
import static com.velderia.scexamprep.AppDriver.chooseMenuItem;
import static com.velderia.scexamprep.AppDriver.find;
import static com.velderia.scexamprep.AppDriver.follow;
import static com.velderia.scexamprep.AppDriver.takeTest;
import static com.velderia.scexamprep.AppDriver.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TableRow;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ReviewActivityTest {
	@Test
	public void reviewMarksEachAnswerAndMovesThroughTheQuestions() {
		// One wrong answer means question 1 is reviewed as incorrect and question 2 as correct.
		FinishedActivity finished = takeTest(1);
		finished.findViewById(R.id.button_Review).performClick();
		ReviewActivity review = follow(finished, ReviewActivity.class);
		Question question = TestActivity.getSession().questions.get(0);
		assertEquals("Question 1.", text(review, R.id.textView_QuestionId));
		assertEquals(question.Text, text(review, R.id.textView_Question));
		ViewGroup table = (ViewGroup) review.findViewById(R.id.tableLayout_Answers);
		assertEquals(question.getAnswers().size(), table.getChildCount());
		// answer(question, false) is the same wrong answer that takeTest clicked, so the picked
		// answer must carry the red X and the right answer the check.
		assertEquals(R.drawable.check, mark(table, answer(question, true)));
		assertEquals(R.drawable.redx, mark(table, answer(question, false)));
		assertStatus(review, "(Incorrect)", Color.RED);
		// Previous is disabled on the first question.
		assertFalse(review.findViewById(R.id.button_Previous).isEnabled());

		review.findViewById(R.id.button_Next).performClick();
		// Next finishes this review screen and starts another one for question 2.
		assertTrue(review.isFinishing());
		review = follow(review, ReviewActivity.class);
		assertEquals("Question 2.", text(review, R.id.textView_QuestionId));
		assertStatus(review, "(Correct)", Color.GREEN);
		review.findViewById(R.id.button_Previous).performClick();
		assertEquals("Question 1.", text(follow(review, ReviewActivity.class), R.id.textView_QuestionId));
	}

	@Test
	public void menuMovesToTheEndsAndTheLastQuestionFinishesTheReview() {
		FinishedActivity finished = takeTest(0);
		finished.findViewById(R.id.button_Review).performClick();
		ReviewActivity review = follow(finished, ReviewActivity.class);
		// the menu's Previous on the first question and Next on the last stay put
		chooseMenuItem(review, R.id.previous);
		assertFalse(review.isFinishing());
		// The moves trace as last to 20, previous to 19, next to 20, then first to 1.
		int[] moves = { R.id.last, R.id.previous, R.id.next, R.id.first };
		String[] shown = { "Question 20.", "Question 19.", "Question 20.", "Question 1." };
		for (int i = 0; i < moves.length; i++) {
			chooseMenuItem(review, moves[i]);
			assertTrue(review.isFinishing());
			review = follow(review, ReviewActivity.class);
			assertEquals(shown[i], text(review, R.id.textView_QuestionId));
			// On the last question Next is disabled and the menu's Next does nothing. The view
			// labelled Finish closes the screen.
			if (i == 0) {
				assertFalse(review.findViewById(R.id.button_Next).isEnabled());
				chooseMenuItem(review, R.id.next);
				assertFalse(review.isFinishing());
				find((ViewGroup) review.findViewById(R.id.layout_Review), "Finish").performClick();
				assertTrue(review.isFinishing());
			}
		}
		chooseMenuItem(review, R.id.exit_Review);
		assertTrue(review.isFinishing());
	}

	/** The drawable shown beside an answer in the review table. */
	private static int mark(ViewGroup table, Answer answer) {
		// find returns the answer's TextView, and the row that holds it has the mark image as its
		// first child.
		TableRow row = (TableRow) find(table, answer.getText()).getParent();
		View image = row.getChildAt(0);
		// getCreatedFromResId gives the resource id that the drawable was loaded from, so it can
		// be compared with R.drawable values.
		return shadowOf(((ImageView) image).getDrawable()).getCreatedFromResId();
	}

	private static void assertStatus(ReviewActivity review, String status, int color) {
		TextView view = (TextView) review.findViewById(R.id.textView_QuestionAnswerStatus);
		assertEquals(status, view.getText().toString());
		assertEquals(color, view.getCurrentTextColor());
	}
}
