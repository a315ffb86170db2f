/*
 * A runnable that ends the exam screen's loading state by hiding the loading view and revealing
 * the question frame, the reverse of the submit handler's swap.
 */
package ir.obridex.myapplication.activity;

import android.view.View;

class ExamVisibilityRunnable implements java.lang.Runnable {
    final LearningExamActivity activity;

    ExamVisibilityRunnable(LearningExamActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.loadingView.setVisibility(View.GONE);
        activity.contentFrame.setVisibility(View.VISIBLE);
    }
}
