/*
 * Reads every question from the assets, picks up to QUESTION_LIMIT distinct ones at random and
 * wraps them in a new Session; the set's iteration order, not the draw order, becomes the question
 * order.
 */
package com.velderia.scexamprep;

import android.content.res.AssetManager;

import java.util.Arrays;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Random;

public class DefaultSessionGenerator implements SessionGenerator {

	private static int QUESTION_LIMIT = 20;
	private HashSet<Question> pickedQuestions = new HashSet<Question>();

	public Session startSession(AssetManager assetManager) {
		List<Question> questions = QuestionReader.readQuestions(assetManager);
		Random random = new Random(new Date().getTime());

		// pick QUESTION_LIMIT distinct questions at random, or all of them when there are fewer
		for (int i = 0; i < QUESTION_LIMIT && i < questions.size(); ++i) {
			int index = 0;
			// Redraws until an unpicked question turns up, compared by identity since Question
			// keeps default equals; i being below size guarantees one remains.
			do {
				index = random.nextInt(questions.size());
			} while (pickedQuestions.contains(questions.get(index)));
			pickedQuestions.add(questions.get(index));
		}

		Session session = new Session(QUESTION_LIMIT);
		session.questions = Arrays.asList(pickedQuestions.toArray(new Question[] {}));
		session.correct = 0;

		return session;
	}

}
