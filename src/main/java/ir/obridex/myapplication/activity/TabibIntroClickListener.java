package ir.obridex.myapplication.activity;

import android.view.View;

import ir.obridex.myapplication.core.MyApplication;

/**
 * The intro screen's buy button: a guest is asked to log in first.
 */
class TabibIntroClickListener implements View.OnClickListener {
    final TabibShowIntroActivity activity;

    TabibIntroClickListener(TabibShowIntroActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (MyApplication.getInstance().isLoggedIn()) {
            activity.buyCourse();
        } else {
            MyApplication.getInstance().showLoginDialog(activity);
        }
    }
}
