package ir.obridex.myapplication.activity;

import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;

import ir.obridex.myapplication.core.MyApplication;

/**
 * Pay button: with an amount entered, shows a waiting dialog and sends the top-up request.
 */
class AddCreditClickListener implements View.OnClickListener {
    final ActivityIncrementCredit activity;

    AddCreditClickListener(ActivityIncrementCredit activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.paymentValueInput.getText().toString().isEmpty()) {
            MyApplication.getInstance().showToast(activity, "مبلغ را وارد کنید");
            return;
        }
        activity.progressDialog = new MaterialDialog.Builder(activity)
                .content("لطفا صبر کنید...")
                .progress(true, 0)
                .typeface(MyApplication.font, MyApplication.font)
                .show();
        activity.requestCredit();
    }
}
