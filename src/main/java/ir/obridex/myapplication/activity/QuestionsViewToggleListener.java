/*
 * On click, switches QuestionsActivity to its answer view. Only answerLayout is shown; the
 * question list and the result, loading and empty layouts are hidden.
 */
package ir.obridex.myapplication.activity;

import android.view.View;

/**
 * مدیریت نمایش حالت‌های مختلف فعالیت پرسش‌ها.
 */
class QuestionsViewToggleListener implements View.OnClickListener {
    final QuestionsActivity activity;

    QuestionsViewToggleListener(QuestionsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // All five visibilities are set on every click, so the result does not depend on which
        // layout was showing before.
        activity.questionList.setVisibility(View.GONE);
        activity.answerLayout.setVisibility(View.VISIBLE);
        activity.resultLayout.setVisibility(View.GONE);
        activity.loadingLayout.setVisibility(View.GONE);
        activity.emptyLayout.setVisibility(View.GONE);
    }
}
