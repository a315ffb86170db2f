/*
 * Compares the second option's text with the activity's correctAnswer. A match highlights the card
 * through showCorrectAnswer, while a miss paints it red and calls checkAnswer.
 */
package ir.obridex.myapplication.activity;

import android.graphics.Color;
import android.view.View;

/**
 * Click handler for the second answer card.
 */
class GameCardClickListener22 implements View.OnClickListener {
    final GameActivity activity;

    GameCardClickListener22(GameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.option2Text.getText().equals(activity.correctAnswer)) {
            activity.showCorrectAnswer(activity.option2Card);
        } else {
            activity.option2Card.setCardBackgroundColor(Color.RED);
            activity.checkAnswer();
        }
        // Runs after both branches, so a wrong pick still advances to the next question.
        activity.nextQuestion();
    }
}
