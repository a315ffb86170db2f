/*
 * Click handler that passes a fixed host name, given without a scheme, to
 * MainActivity.openWebPage, which decides how the page is opened.
 */
package ir.obridex.myapplication.activity;

import android.view.View;

class MainActivityWebsiteListener implements View.OnClickListener {
    final MainActivity activity;

    MainActivityWebsiteListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.openWebPage("www.site.example");
    }
}
