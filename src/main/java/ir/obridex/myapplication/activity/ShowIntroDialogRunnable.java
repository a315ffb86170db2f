/*
 * Shows the single-choice dialog asking how the user came to know the app. No item is preselected
 * (index -1), and HowKnowChoiceCallback stores the choice.
 */
package ir.obridex.myapplication.activity;

import com.afollestad.materialdialogs.MaterialDialog;

import ir.obridex.myapplication.core.MyApplication;

class ShowIntroDialogRunnable implements Runnable {
    final NewDashboardActivity activity;

    ShowIntroDialogRunnable(NewDashboardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // The item labels must stay in step with HowKnowChoiceCallback, which matches on the label
        // text; a changed label would be stored as -1.
        new MaterialDialog.Builder(activity)
                .title("نحوه آشنایی")
                .items("دوستان", "شبکه های اجتماعی", "سایت", "سایر")
                .content("برای کمک به بهبود مجموعه نمونه نحوه آشنایی خود را انتخاب کنید")
                .typeface(MyApplication.font, MyApplication.font)
                .itemsCallbackSingleChoice(-1, new HowKnowChoiceCallback(this))
                .positiveText("تایید")
                .show();
    }
}
