/*
 * Runnable that swaps FormTashkhisActivity from its loading view to its content layout, hiding the
 * loading view first.
 */
package ir.obridex.myapplication.activity;

import android.view.View;

class TashkhisResultRunnable implements Runnable {
    final FormTashkhisActivity activity;

    TashkhisResultRunnable(FormTashkhisActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        this.activity.loadingView.setVisibility(View.GONE);
        this.activity.contentLayout.setVisibility(View.VISIBLE);
    }
}
