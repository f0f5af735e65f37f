/*
 * Test helpers that reach each screen the way a user does. home() resolves the package's launch
 * intent and builds that activity, and follow() builds whichever activity another one last
 * started, so every step checks both the target class and that the screen opens. takeTest chains
 * these over twenty questions, reading the current question from the static session that
 * TestActivity exposes and clicking the view that shows the chosen answer. find, text and
 * chooseMenuItem read views by shown text or id and fire options-menu items.
 */
package com.velderia.scexamprep;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * Drives the app as a person would: from the launcher, through the intents the app itself sends.
 */
final class AppDriver {
	static HomeActivity home() {
		Context context = RuntimeEnvironment.getApplication();
		Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		// Checking the launcher target first makes a manifest change fail here with a clear
		// message instead of later with a wrong cast.
		assertEquals(HomeActivity.class.getName(), launch.getComponent().getClassName());
		return Robolectric.buildActivity(HomeActivity.class, launch).setup().get();
	}

	/** Starts the activity that the given one asked for last, checking that it is of that type. */
	static <T extends Activity> T follow(Activity from, Class<T> type) {
		// If the activity started nothing, the intent is null and the next line throws instead of
		// asserting.
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertEquals(type.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	/** Opens the activity that a button of the home screen starts. */
	static <T extends Activity> T fromHome(int buttonId, Class<T> type) {
		HomeActivity home = home();
		home.findViewById(buttonId).performClick();
		return follow(home, type);
	}

	static TestActivity startTest() {
		return fromHome(R.id.button_StartTest, TestActivity.class);
	}

	/** Takes a whole test from the home screen, the first answers wrong and the rest right. */
	static FinishedActivity takeTest(int wrongAnswers) {
		TestActivity activity = startTest();
		// Each answer click before the twentieth starts a fresh TestActivity for the next
		// question, and the twentieth starts FinishedActivity. With wrongAnswers 4, rounds 0 to 3
		// pick a wrong answer and rounds 4 to 19 a right one.
		for (int i = 0; i < 20; i++) {
			// The session is read again each round because its current index moves on after every
			// answer.
			Session session = TestActivity.getSession();
			Question question = session.questions.get(session.getCurrentQuestionIndex());
			Answer answer = answer(question, i >= wrongAnswers);
			find((ViewGroup) activity.findViewById(R.id.layout_Test), answer.getText()).performClick();
			if (i < 19)
				activity = follow(activity, TestActivity.class);
		}
		return follow(activity, FinishedActivity.class);
	}

	/** The question's first answer that is right, or wrong. */
	static Answer answer(Question question, boolean correct) {
		for (Answer answer : question.getAnswers()) {
			if (answer.isCorrectAnswer() == correct)
				return answer;
		}
		// Null when no answer matches, and a caller that uses the result then throws on getText.
		return null;
	}

	/** The view showing the given text, searched depth first. */
	static View find(ViewGroup group, String text) {
		for (int i = 0; i < group.getChildCount(); i++) {
			View child = group.getChildAt(i);
			// A matching TextView is returned before its own children are searched, so the first
			// match in child order wins.
			if (child instanceof TextView && text.equals(((TextView) child).getText().toString()))
				return child;
			View found = child instanceof ViewGroup ? find((ViewGroup) child, text) : null;
			if (found != null)
				return found;
		}
		return null;
	}

	static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	static void chooseMenuItem(Activity activity, int id) {
		// Runs the item's action directly through the window, without opening the menu.
		activity.getWindow().performPanelIdentifierAction(Window.FEATURE_OPTIONS_PANEL, id, 0);
	}
}
