/*
 * Click handler that opens the basket screen from the held CatActivity, but only when the
 * application singleton reports a logged-in user; otherwise a tap does nothing.
 */
package ir.obridex.myapplication.activity;

import android.content.Intent;
import android.view.View;

import ir.obridex.myapplication.core.MyApplication;

class BasketClickListener2 implements View.OnClickListener {
    final CatActivity activity;

    BasketClickListener2(CatActivity intent) {
        this.activity = intent;
    }

    @Override
    public void onClick(View view) {
        if (MyApplication.getInstance().isLoggedIn())
            activity.startActivity(new Intent(activity.getApplicationContext(), BasketActivity.class));
    }
}
