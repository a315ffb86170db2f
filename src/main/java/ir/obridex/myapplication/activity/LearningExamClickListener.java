package ir.obridex.myapplication.activity;

import android.view.View;

/**
 * Clicking option 4 appends its tag to the answer. A null tag is appended as "null".
 */
class LearningExamClickListener implements View.OnClickListener {
    final LearningExamActivity activity;

    LearningExamClickListener(LearningExamActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.appendAnswer(String.valueOf(this.activity.option4.getTag()));
    }
}
