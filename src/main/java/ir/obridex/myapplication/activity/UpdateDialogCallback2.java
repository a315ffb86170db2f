/*
 * Handles the confirm button of the changelog dialog opened by HomeResponseListener3. It stores
 * "1" under show_info_update in AppPreferences, then posts a DelayedRefreshRunnable, with this
 * callback as its owner, to run 800 ms later.
 */
package ir.obridex.myapplication.activity;

import android.os.Handler;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import ir.obridex.myapplication.core.AppPreferences;

class UpdateDialogCallback2 implements MaterialDialog.SingleButtonCallback {
    final HomeResponseListener3 owner;

    UpdateDialogCallback2(HomeResponseListener3 homeResponseListener) {
        this.owner = homeResponseListener;
    }

    @Override
    public void onClick(MaterialDialog materialDialog, DialogAction dialogAction) {
        // The flag is written before the delayed task is posted, so it is already stored while the
        // 800 ms wait runs.
        AppPreferences.getInstance(this.owner.owner.getApplicationContext()).putString("show_info_update", "1");
        new Handler().postDelayed(new DelayedRefreshRunnable(this), 800);
    }
}
