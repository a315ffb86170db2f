/*
 * Handles a tap on the third answer card: a match with the correct answer goes to
 * showCorrectAnswer, otherwise the card is recolored and checkAnswer runs, and both paths then
 * advance with nextQuestion.
 */
package ir.obridex.myapplication.activity;

import android.view.View;

class GameCardClickListener3 implements View.OnClickListener {
    final GameActivity activity;

    GameCardClickListener3(GameActivity gameActivity) {
        activity = gameActivity;
    }

    @Override
    public void onClick(View v) {
        if (activity.option3Text.getText().equals(activity.correctAnswer)) {
            activity.showCorrectAnswer(activity.option3Card);
        } else {
            activity.option3Card.setCardBackgroundColor(-65536);
            activity.checkAnswer();
        }
        activity.nextQuestion();
    }
}
