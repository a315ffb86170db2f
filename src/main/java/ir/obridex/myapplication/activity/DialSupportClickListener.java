/*
 * Opens the phone dialer prefilled with a fixed support number from any activity. DIAL only shows
 * the number and does not place the call.
 */
package ir.obridex.myapplication.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

class DialSupportClickListener implements View.OnClickListener {
    final Activity activity;

    DialSupportClickListener(Activity mainNewsActivity) {
        this.activity = mainNewsActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.startActivity(new Intent("android.intent.action.DIAL", Uri.parse("tel:09000000000")));
    }
}
