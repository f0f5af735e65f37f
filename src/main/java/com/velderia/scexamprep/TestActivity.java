/*
 * Shows one multiple-choice question per activity instance, using a static Session shared across
 * instances so progress survives each screen being finished and restarted. onCreate inflates the
 * layout and builds the current question, and each answer becomes a button. A click records the
 * answer and advances the index, then either relaunches this activity for the next question or,
 * after the last one, finalizes the session into a high score and opens FinishedActivity. The quit
 * menu item clears the session so the next start generates a new one.
 */
package com.velderia.scexamprep;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;

public class TestActivity extends Activity {

    /**
     * Static so it outlives each activity instance; null means no test is in progress.
     */
    protected static Session session;
    protected ViewGroup answersLayout;
    protected Boolean childrenReady = true;    
    /**
     * Button of the answer flagged correct; if several answers are flagged, the last one built is
     * kept.
     */
    private View correctButton;
    protected Intent starterIntent;

    public static Session getSession() {
        return session;
    }
    public static void resetSession() {
        session = null;
    }
    public boolean onCreateOptionsMenu(Menu menu)
    {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.testmenu, menu);
        return true;
    }

    public boolean onOptionsItemSelected(MenuItem item)
    {
        boolean result;
        switch(item.getItemId())
        {
            case R.id.quit_test:
                resetSession();
                finish();
                result = true;
                break;
            default:
                result = super.onOptionsItemSelected(item);
        }
        return result;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Kept so a click can start this same screen again for the next question.
        this.starterIntent = getIntent();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.test);
        answersLayout = (LinearLayout)findViewById(R.id.layout_Test);
        if(childrenReady){
            buildTestQuestion();
        }
    }
    
    protected void buildTestQuestion(){
        // Created only on first display; later instances reuse the existing session and its index.
        if(session == null) {
            SessionGenerator sessionGenerator = SessionGeneratorFactory.getInstance();
            session = sessionGenerator.startSession(getAssets());
        }
        // With no questions read there is no test to show, so the screen closes.
        if(session.questions.isEmpty()) {
            finish();
            return;
        }
        final Question question = session.questions.get(session.getCurrentQuestionIndex());
        TextView questionIdTv = (TextView)findViewById(R.id.textView_QuestionId);
        // The index is zero-based, so the label adds one: index 0 shows "Question 1."
        questionIdTv.setText("Question " + Integer.toString(session.getCurrentQuestionIndex()+1) + ".") ;
        if(!(question.Image == null || question.Image.equals("")))
        {
            SetImage(question);
        }
        TextView questionTv= (TextView)findViewById(R.id.textView_Question);
        questionTv.setText(question.Text);
        for(final Answer ans : question.getAnswers()){
            buildAnswerView(ans);
        }      
    }
    protected void buildAnswerView(final Answer ans) {
        Button button = new Button(this);
        button.setTextSize(16);
        button.setText(ans.getText());
        button.setGravity(Gravity.CENTER_HORIZONTAL);
        button.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.FILL_PARENT, TableRow.LayoutParams.WRAP_CONTENT));
        answersLayout.addView(button);
        if(ans.isCorrectAnswer()){
            correctButton = button;
        }
        button.setOnClickListener(new View.OnClickListener() {
            
            @Override
            public void onClick(View view) {
                // Compared by identity with the stored button, so only the correct answer's button
                // scores.
                if (view == correctButton)
                    session.correct++;
                session.setAnswer(ans, session.getCurrentQuestionIndex());
                session.setCurrentQuestionIndex(session.getCurrentQuestionIndex()+1);
                // With 10 questions, answering index 9 moves the index to 10, which equals the
                // size, so the test ends.
                if (session.getCurrentQuestionIndex() == session.questions.size()) {
                    HighScore currentScore = session.Finalize(getApplicationContext());
                    Intent intent = new Intent(view.getContext(), FinishedActivity.class);
                    // Reset after finalizing so the session points back at the first question.
                    session.setCurrentQuestionIndex(0);
                    intent.putExtra("id", currentScore.getId());
                    startActivity(intent);
                }
                else
                    startActivity(starterIntent);
                // Runs in both branches, so the current question screen closes whether the next
                // screen is another question or the results.
                finish();
            }
        });
    }
    
    protected void SetImage(Question question) {
        ImageView iv = (ImageView)findViewById(R.id.imageView_Question);
    	// The drawable is looked up by the image file name with ".jpg" removed, so "q1.jpg"
    	// resolves to the drawable named "q1".
    	iv.setImageResource(getResources().getIdentifier(question.Image.replace(".jpg", ""), "drawable", getPackageName()));
        Display display = getWindowManager().getDefaultDisplay(); 
        ImageViewHelper.SetImageViewProperties(iv, display);        
    }
}
