package ir.obridex.myapplication.activity;

import android.view.View;

/**
 * Tapping the question text submits the answers collected so far for this exam.
 */
class LearningExamClickListener2 implements View.OnClickListener {
    final LearningExamActivity activity;

    LearningExamClickListener2(LearningExamActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.submitAnswers(activity.getIntent().getIntExtra("MatchID", 0));
    }
}
