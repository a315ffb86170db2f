package ir.obridex.myapplication.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.ParsedRequestListener;

import ir.obridex.myapplication.R;
import ir.obridex.myapplication.core.MyApplication;
import ir.obridex.myapplication.model.PayFactorModel;

/**
 * Starts payment for the course from the intro screen and dismisses the progress dialog on every
 * path.
 */
class BuyCourseResponseListener implements ParsedRequestListener<PayFactorModel> {
    final TabibShowIntroActivity activity;
    final ProgressDialog progressDialog;

    BuyCourseResponseListener(TabibShowIntroActivity activity, ProgressDialog progressDialog) {
        this.activity = activity;
        this.progressDialog = progressDialog;
    }

    @Override
    public void onResponse(PayFactorModel payFactorModel) {
        if (payFactorModel.getStatus() == 200) {
            // The payment page opens in the browser.
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.setData(Uri.parse(payFactorModel.getUrl()));
            activity.startActivity(intent);
        } else {
            activity.sendReport("buy-tabib-course", "" + payFactorModel.getStatus(), payFactorModel.getMsg() + "onResponse");
            Toast.makeText(activity, "" + payFactorModel.getMsg(), Toast.LENGTH_SHORT).show();
        }
        progressDialog.dismiss();
    }

    @Override
    public void onError(ANError anError) {
        activity.sendReport("buy-tabib-course", "" + anError.getErrorCode(), "" + anError.getMessage());
        MyApplication.getInstance().showToast(activity, activity.getString(R.string.network_connection_fail));
        progressDialog.dismiss();
    }
}
