/*
 * Key listener that makes the back key (code 4) step back through the WebView's history. It acts
 * on key-down only and consumes the event when there is a page to return to.
 */
package ir.obridex.myapplication.activity;

import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;

class WebViewBackKeyListener implements View.OnKeyListener {
    final WebViewActivity activity;

    WebViewBackKeyListener(WebViewActivity webViewActivity) {
        this.activity = webViewActivity;
    }

    @Override
    public boolean onKey(View view, int i, KeyEvent keyEvent) {
        if (keyEvent.getAction() == 0) {
            WebView webView = (WebView) view;
            if (i == 4 && webView.canGoBack()) {
                webView.goBack();
                return true;
            }
        }
        // Returning false for other keys, key-up events or an empty history lets the activity
        // handle them as usual.
        return false;
    }
}
