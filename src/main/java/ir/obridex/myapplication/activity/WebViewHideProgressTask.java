/*
 * Runnable that hides the activity's loadingView by setting it to GONE, so the view also stops
 * taking layout space.
 */
package ir.obridex.myapplication.activity;

import android.view.View;

class WebViewHideProgressTask implements Runnable {
    final WebViewActivity activity;

    WebViewHideProgressTask(WebViewActivity webViewActivity) {
        this.activity = webViewActivity;
    }

    @Override
    public void run() {
        this.activity.loadingView.setVisibility(View.GONE);
    }
}
