/*
 * Shows one question of the finished session read-only: a check beside each correct answer, a red
 * X and "(Incorrect)" beside a wrong pick, or "(Correct)" when the pick was right. It uses the
 * session, starterIntent, answersLayout and buildTestQuestion it inherits from TestActivity. Each
 * move, by button or menu, changes the session's current index and relaunches this activity so the
 * screen is rebuilt for the new question.
 */
package com.velderia.scexamprep;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

public class ReviewActivity extends TestActivity implements OnClickListener{

	private Button buttonFinish;
	private Button buttonNext;
	private Button buttonPrevious;
	private TextView questionAnswerStatus;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Cleared before super.onCreate runs, so the inherited setup already sees it false.
		childrenReady = false;
		super.onCreate(savedInstanceState);
		// The review layout replaces any set during super.onCreate, and the lookups below search
		// this one.
		setContentView(R.layout.review);
		
		buttonPrevious = (Button)findViewById(R.id.button_Previous);
		buttonNext = (Button)findViewById(R.id.button_Next);
		questionAnswerStatus = (TextView)findViewById(R.id.textView_QuestionAnswerStatus);
		
		// On the last question Next is disabled and a Finish button is appended to layout_Review;
		// otherwise buttonFinish stays null, and only enabled buttons get this listener.
		if(session.getCurrentQuestionIndex()==session.questions.size()-1)
		{
			buttonNext.setEnabled(false);
			
			buttonFinish = new Button(this);
			buttonFinish.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
			buttonFinish.setText("Finish");
			buttonFinish.setOnClickListener(this);
			LinearLayout layoutReview = (LinearLayout)findViewById(R.id.layout_Review);
			layoutReview.addView(buttonFinish);
			
		}else{
			buttonNext.setOnClickListener(this);
		}
		if(session.getCurrentQuestionIndex() == 0)
			buttonPrevious.setEnabled(false);
		else
			buttonPrevious.setOnClickListener(this);
		
		// buildAnswerView adds rows to answersLayout, so it is pointed at this layout's table
		// before the question is built.
		answersLayout = (TableLayout)findViewById(R.id.tableLayout_Answers);
		this.buildTestQuestion();
	}
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		MenuInflater i = getMenuInflater();
		
		i.inflate(R.menu.reviewmenu, menu);
		return true;
	}
	@Override
	public boolean onMenuItemSelected(int featureId, MenuItem item) {
		boolean retVal;
		switch (item.getItemId()) {
		case R.id.next:
			this.next();
			retVal = true;
			break;
		case R.id.previous:
			this.previous();
			retVal = true;
			break;
		// Unlike next and previous, first and last relaunch even when already on that question.
		case R.id.first:
			this.first();
			retVal = true;
			break;
		case R.id.last:
			this.last();
			retVal = true;
			break;
		case R.id.exit_Review:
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
	protected void buildAnswerView(Answer ans)
	{
		TableRow tRow = new TableRow(this);
		tRow.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.FILL_PARENT, TableRow.LayoutParams.WRAP_CONTENT));

		// The user's pick is matched by reference, so it must be the same Answer object held in
		// the question's list; an unanswered question gets neither status text nor an X.
		Answer userAnswer = this.session.getAnswer(session.getCurrentQuestionIndex());
		if(ans.isCorrectAnswer())
		{
			if(userAnswer == ans){
				questionAnswerStatus.setText("(Correct)");
				questionAnswerStatus.setTextColor(Color.GREEN);
			}
			ImageView checkImage = new ImageView(this);
			// Marks go in column 1 and text in column 2 so answer texts line up whether or not a
			// row has a mark.
			checkImage.setLayoutParams(new TableRow.LayoutParams(1));
			checkImage.setImageResource(R.drawable.check);
			tRow.addView(checkImage);
		}else if(userAnswer == ans){
			questionAnswerStatus.setText("(Incorrect)");
			questionAnswerStatus.setTextColor(Color.RED);
			ImageView xImage = new ImageView(this);
			xImage.setLayoutParams(new TableRow.LayoutParams(1));
			xImage.setImageResource(R.drawable.redx);
			tRow.addView(xImage);
		}

		TextView answerTextView = new TextView(this);
		answerTextView.setLayoutParams(new TableRow.LayoutParams(2));
		answerTextView.setText(ans.getText());
		tRow.addView(answerTextView);

		this.answersLayout.addView(tRow);
	}
	public void onClick(View view)
	{
		// buttonFinish is null unless on the last question, so it can only match then.
		if(view == this.buttonNext)
		{
			next();
		}else if(view == this.buttonPrevious)
		{
			previous();
		}else if(view == this.buttonFinish)
		{
			finish();
		}
	}
	/**
	 * Each move changes the shared session index, then starts starterIntent and finishes this
	 * instance, so the screen is rebuilt for the new index. Next on the last question and Previous
	 * on the first do nothing.
	 */
	private void next()
	{
		if(session.getCurrentQuestionIndex()==session.questions.size()-1)
			return;
		this.session.setCurrentQuestionIndex(session.getCurrentQuestionIndex()+1);
		startActivity(starterIntent);
		finish();
	}
	private void previous()
	{
		if(session.getCurrentQuestionIndex() == 0)
			return;
		this.session.setCurrentQuestionIndex(session.getCurrentQuestionIndex()-1);
		startActivity(starterIntent);
		finish();
	}
	private void first()
	{
		this.session.setCurrentQuestionIndex(0);
		startActivity(starterIntent);
		finish();
	}
	private void last()
	{
		this.session.setCurrentQuestionIndex(session.questions.size()-1);
		startActivity(starterIntent);
		finish();
	}
}
