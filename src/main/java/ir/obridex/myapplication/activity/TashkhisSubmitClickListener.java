/*
 * Click handler that submits the collected answers, passing the activity's current question index
 * to submitAnswers.
 */
package ir.obridex.myapplication.activity;

import android.view.View;

class TashkhisSubmitClickListener implements View.OnClickListener {
    final FormTashkhisActivity activity;

    TashkhisSubmitClickListener(FormTashkhisActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.submitAnswers(activity.questionIndex);
    }
}
