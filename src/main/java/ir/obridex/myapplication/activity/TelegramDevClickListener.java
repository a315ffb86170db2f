package ir.obridex.myapplication.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Developer dialog of the dashboard and the section home screens: opens the developer's Telegram channel.
 */
class TelegramDevClickListener implements View.OnClickListener {
    final Activity activity;

    TelegramDevClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://t.me/siteexample")));
    }
}
