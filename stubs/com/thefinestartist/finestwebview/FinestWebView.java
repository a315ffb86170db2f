// Stand-in for the unserved FinestWebView library: a Builder that opens a URL in FinestWebViewActivity, the in-app web view.
package com.thefinestartist.finestwebview;

import android.app.Activity;
import android.content.Intent;

public class FinestWebView {

    public static class Builder {
        private final Activity activity;
        private final Intent intent;

        public Builder(Activity activity) {
            this.activity = activity;
            intent = new Intent(activity, FinestWebViewActivity.class);
        }

        // The stand-in's page has no toolbar or menu: the menu entries are always hidden, and there is nothing to mirror
        // right to left, so these five options change nothing.
        public Builder showMenuFind(boolean showMenuFind) {
            return this;
        }

        public Builder showMenuShareVia(boolean showMenuShareVia) {
            return this;
        }

        public Builder showMenuCopyLink(boolean showMenuCopyLink) {
            return this;
        }

        public Builder showMenuOpenWith(boolean showMenuOpenWith) {
            return this;
        }

        public Builder rtl(boolean rtl) {
            return this;
        }

        public Builder webViewSupportZoom(boolean webViewSupportZoom) {
            intent.putExtra("webViewSupportZoom", webViewSupportZoom);
            return this;
        }

        public Builder webViewBuiltInZoomControls(boolean webViewBuiltInZoomControls) {
            intent.putExtra("webViewBuiltInZoomControls", webViewBuiltInZoomControls);
            return this;
        }

        public void show(String url) {
            activity.startActivity(intent.putExtra("url", url));
        }
    }
}
