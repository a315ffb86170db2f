/*
 * Starts the basket screen on a click, but only when the application reports a logged-in user.
 */
package ir.obridex.myapplication.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import ir.obridex.myapplication.core.MyApplication;

class BasketClickListener implements View.OnClickListener {
    final Activity activity;

    BasketClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // There is no else branch, so a click from a user who is not logged in does nothing and
        // shows no message.
        if (MyApplication.getInstance().isLoggedIn()) {
            activity.startActivity(new Intent(activity.getApplicationContext(), BasketActivity.class));
        }
    }
}
