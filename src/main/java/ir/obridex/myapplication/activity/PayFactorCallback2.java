/*
 * Handles the parsed reply to a treat-by-hand payment request. Status 200 shows the message, opens
 * the returned URL in whatever app handles ACTION_VIEW and finishes the list screen. Other
 * statuses are reported, and the message is shown. A network error reports the code and message
 * and shows a connection-failure toast. The progress dialog is dismissed on every path.
 */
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

class PayFactorCallback2 implements ParsedRequestListener<PayFactorModel> {
    final TreatByHandListActivity activity;
    final ProgressDialog progressDialog;

    PayFactorCallback2(TreatByHandListActivity treatByHandListActivity, ProgressDialog progressDialog) {
        this.activity = treatByHandListActivity;
        this.progressDialog = progressDialog;
    }

    @Override
    public void onResponse(PayFactorModel payFactorModel) {
        if (payFactorModel.getStatus() == 200) {
            Toast.makeText(this.activity, payFactorModel.getMsg() + "", Toast.LENGTH_SHORT).show();
            Intent intent = new Intent(Intent.ACTION_VIEW);
            // NEW_TASK together with CLEAR_TASK starts the viewer in a fresh task and clears any
            // activities already in that task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.setData(Uri.parse(payFactorModel.getUrl()));
            this.activity.startActivity(intent);
            this.activity.finish();
        } else {

            this.activity.sendReport("pay-treat-by-hand", payFactorModel.getStatus() + "", payFactorModel.getMsg()+"onResponse");
            Toast.makeText(this.activity, payFactorModel.getMsg()+"", Toast.LENGTH_SHORT).show();
        }
        // This still runs after finish, because finish only schedules the activity to close.
        this.progressDialog.dismiss();
    }

    @Override
    public void onError(ANError aNError) {

        this.activity.sendReport("pay-treat-by-hand", aNError.getErrorCode()+"",aNError.getMessage()+"");
        MyApplication.getInstance().showToast(this.activity, this.activity.getString(R.string.network_connection_fail));
        this.progressDialog.dismiss();
    }
}
