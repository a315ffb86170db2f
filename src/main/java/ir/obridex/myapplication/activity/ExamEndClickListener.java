package ir.obridex.myapplication.activity;

import android.view.View;

/**
 * The end screen's button closes the exam.
 */
class ExamEndClickListener implements View.OnClickListener {
    final LearningExamActivity activity;

    ExamEndClickListener(LearningExamActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
