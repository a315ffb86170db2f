/*
 * Switches FormTashkhisActivity to its question content. The content layout becomes visible, while
 * the scroll view, the start and end exam layouts and the loading view are all hidden.
 */
package ir.obridex.myapplication.activity;

import android.view.View;

class TashkhisHideClickListener implements View.OnClickListener {
    final FormTashkhisActivity activity;

    TashkhisHideClickListener(FormTashkhisActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.scrollView.setVisibility(View.GONE);
        activity.contentLayout.setVisibility(View.VISIBLE);
        activity.startExamLayout.setVisibility(View.GONE);
        activity.loadingView.setVisibility(View.GONE);
        activity.endExamLayout.setVisibility(View.GONE);
    }
}
