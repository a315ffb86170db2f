/*
 * Click handler that moves LearningExamActivity from its start screen into the exam by changing
 * the visibility of four layouts. It makes no request and changes no other state.
 */
package ir.obridex.myapplication.activity;

import android.view.View;

class LearningExamTabClickListener implements View.OnClickListener {
    final LearningExamActivity activity;

    LearningExamTabClickListener(LearningExamActivity activity) {
        this.activity = activity;
    }

    /**
     * Starts the exam: the question content is the only layout left visible.
     */
    @Override
    public void onClick(View view) {
        activity.contentFrame.setVisibility(View.VISIBLE);
        activity.startExamLayout.setVisibility(View.GONE);
        activity.loadingView.setVisibility(View.GONE);
        activity.endExamLayout.setVisibility(View.GONE);
    }
}
