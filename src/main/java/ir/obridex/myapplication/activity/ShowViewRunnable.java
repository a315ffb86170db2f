/*
 * When run, makes the game activity's resultLayout visible. It touches a view, so it must run on
 * the UI thread.
 */
package ir.obridex.myapplication.activity;

import android.view.View;

class ShowViewRunnable implements Runnable {

    final GameActivity activity;

    ShowViewRunnable(GameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.resultLayout.setVisibility(View.VISIBLE);
    }

}
