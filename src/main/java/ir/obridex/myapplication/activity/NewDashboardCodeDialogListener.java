/*
 * Click handler that builds a MaterialDialog using the same string as title and input hint, with
 * an empty prefill and a confirm button. The typed text goes through DialogInputCallback and the
 * confirm press through VerifyCodeButtonCallback. Both are built around this listener, so they can
 * reach the activity through its field.
 */
package ir.obridex.myapplication.activity;

import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;

import ir.obridex.myapplication.core.MyApplication;

/**
 * Asks for the referrer's invite code in an input dialog; VerifyCodeButtonCallback sends it.
 */
class NewDashboardCodeDialogListener implements View.OnClickListener {
    final NewDashboardActivity activity;

    NewDashboardCodeDialogListener(NewDashboardActivity newDashboardActivity) {
        this.activity = newDashboardActivity;
    }

    @Override
    public void onClick(View view) {
        new MaterialDialog.Builder(activity)
                .title("کد معرف")
                .typeface(MyApplication.font, MyApplication.font)
                .input("کد معرف", "", new DialogInputCallback(this))
                .positiveText("تایید")
                .onPositive(new VerifyCodeButtonCallback(this))
                .show();
    }
}
