package ir.obridex.myapplication.activity;

import android.view.View;

/**
 * Next-question button: hides the result layout and loads another question.
 */
class GameHideClickListener implements View.OnClickListener {
    final GameActivity activity;

    GameHideClickListener(GameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.resultLayout.setVisibility(View.GONE);
        activity.loadQuestions();
    }
}
