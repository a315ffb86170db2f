/*
 * Opens the fixed site address through MainNewsActivity.openWebUrl when the view is tapped; the
 * address is passed without a scheme.
 */
package ir.obridex.myapplication.activity;

import android.view.View;

class WebsiteClickListener implements View.OnClickListener {
    final MainNewsActivity activity;

    WebsiteClickListener(MainNewsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
            activity.openWebUrl("www.site.example");
    }
}
