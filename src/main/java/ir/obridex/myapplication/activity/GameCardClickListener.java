package ir.obridex.myapplication.activity;

import android.graphics.Color;
import android.view.View;

/**
 * Click handler for the fourth answer card.
 */
class GameCardClickListener implements View.OnClickListener {

    final GameActivity activity;

    GameCardClickListener(GameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // A match goes through showCorrectAnswer. A miss turns this card red before checkAnswer runs.
        if (activity.option4Text.getText().equals(activity.correctAnswer)) {
            activity.showCorrectAnswer(activity.option4Card);
        } else {
            activity.option4Card.setCardBackgroundColor(Color.RED);
            activity.checkAnswer();
        }
        // Runs on both paths, so the game always moves on.
        activity.nextQuestion();
    }

}
