package ir.obridex.myapplication.activity;

import android.view.View;

/**
 * Clicking option 4 records its tag as the selected answer. A null tag is recorded as "null".
 */
class LearningExamClickListener implements View.OnClickListener {
    final LearningExamActivity activity;

    LearningExamClickListener(LearningExamActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.selectedAnswer = String.valueOf(this.activity.option4.getTag());
    }
}
