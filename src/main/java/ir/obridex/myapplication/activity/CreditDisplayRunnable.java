package ir.obridex.myapplication.activity;

import android.view.View;

import ir.obridex.myapplication.core.AppPreferences;
import ir.obridex.myapplication.core.NetworkUtil;

/**
 * Replaces the spinner with the stored "user_credit", formatted as the dashboards show it.
 */
class CreditDisplayRunnable implements Runnable {
    final ActivityIncrementCredit activity;

    CreditDisplayRunnable(ActivityIncrementCredit activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.spinner.setVisibility(View.GONE);
        // An empty stored credit, as before any was saved, is shown as 0.
        String storedCredit = AppPreferences.getInstance(activity.getApplicationContext()).getString("user_credit");
        activity.creditText.setText(NetworkUtil.formatPrice(storedCredit.isEmpty() ? 0 : Integer.valueOf(storedCredit)) + " تومان");
    }
}
