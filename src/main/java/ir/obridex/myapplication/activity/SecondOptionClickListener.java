/*
 * A click handler that stores the second option view's tag, converted with String.valueOf, as
 * selectedAnswer. A null tag becomes "null".
 */
package ir.obridex.myapplication.activity;

import android.view.View;

class SecondOptionClickListener implements View.OnClickListener {
    final QuestionsActivity activity;

    SecondOptionClickListener(QuestionsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.selectedAnswer = String.valueOf(activity.option2.getTag());
    }
}
