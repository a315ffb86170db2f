/*
 * Handles the server reply to the final order payment request: it hides the loading dialog, parses
 * the body with Gson into a PayFactorModel, and sends the user on according to the returned
 * status. Success opens the thank-you screen with the payment url, and any status it does not
 * recognise is shown as a toast and reported back.
 */
package ir.obridex.myapplication.activity;

import android.content.Intent;
import android.util.Log;

import com.android.volley.Response;
import com.google.gson.Gson;

import ir.obridex.myapplication.core.LoadingDialog;
import ir.obridex.myapplication.core.MyApplication;
import ir.obridex.myapplication.model.PayFactorModel;

class FinalOrderResponseListener implements Response.Listener<String> {
    final LoadingDialog loadingDialog;
    final FinalOrderActivity activity;

    FinalOrderResponseListener(FinalOrderActivity activity, LoadingDialog loadingDialog) {
        this.activity = activity;
        this.loadingDialog = loadingDialog;
    }

    @Override
    public void onResponse(String response) {
        // 200: open the thank-you page with the returned url; 202: back to the dashboard;
        // 100: open the wallet result page unless the credit is not enough
        Log.d("Response", response);
        loadingDialog.hide();
        Gson gson = new Gson();
        // The loading dialog is hidden before parsing, so it is gone whichever branch runs.
        PayFactorModel payFactorModel = gson.fromJson(response, PayFactorModel.class);
        if (payFactorModel.getStatus() == 200) {
            Log.e("Erorr", "200 ==>" + payFactorModel.getMsg());
            MyApplication.getInstance().showToast(this.activity, payFactorModel.getMsg());
            Intent intent = new Intent(this.activity, ThankYouActivity.class);
            intent.putExtra("url", payFactorModel.getUrl());
            this.activity.startActivity(intent);
        } else if (payFactorModel.getStatus() == 202) {
            Log.e("Erorr", "202 ==>" + payFactorModel.getMsg());
            Intent i = new Intent(this.activity.getApplicationContext(), NewDashboardActivity.class);
            // With CLEAR_TOP, if a dashboard is already in the task, the activities above it are
            // closed rather than a new dashboard being stacked on top; the EXIT extra goes along
            // with it.
            i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            i.putExtra("EXIT", true);
            this.activity.startActivity(i);
            MyApplication.getInstance().showToast(this.activity, payFactorModel.getMsg());
        } else if (payFactorModel.getStatus() == 100) {
            Log.e("Erorr", "201 ==>" + payFactorModel.getMsg());
            MyApplication.getInstance().showToast(this.activity, payFactorModel.getMsg());
            // The comparison is exact, so if the server words this message in any other way, the
            // wallet result page opens for it too.
            if (!payFactorModel.getMsg().equals("اعتبار شما برای پرداخت فاکتور کافی نیست.")) {
                Intent intent = new Intent(this.activity, ResultWalletPayActivity.class);
                this.activity.startActivity(intent);
            }
        } else {
            MyApplication.getInstance().showToast(this.activity, payFactorModel.getMsg());
            // The report puts the message in the second argument and the status with an
            // "onResponse" suffix in the third, e.g. status 500 is sent as "500onResponse".
            this.activity.sendReport("pay-factor", payFactorModel.getMsg() + "", payFactorModel.getStatus() + "onResponse");
        }
    }
}
