package ir.obridex.myapplication.activity;

import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.ParsedRequestListener;

import ir.obridex.myapplication.R;
import ir.obridex.myapplication.core.LoadingDialog;
import ir.obridex.myapplication.core.MyApplication;
import ir.obridex.myapplication.model.PayFactorModel;

/**
 * Parsed response handler for the treat-by-hand form upload. On success it hands the returned
 * payment URL to an external viewer and finishes the form.
 */
class TreatmentResponseHandler implements ParsedRequestListener<PayFactorModel> {
    final FindByHandActivity activity;
    final LoadingDialog loadingDialog;

    TreatmentResponseHandler(FindByHandActivity findByHandActivity, LoadingDialog loadingDialog) {
        this.activity = findByHandActivity;
        this.loadingDialog = loadingDialog;
    }

    @Override
    public void onResponse(PayFactorModel payFactorModel) {
        if (payFactorModel.getStatus() == 200) {
            Toast.makeText(this.activity, payFactorModel.getMsg() + "", Toast.LENGTH_SHORT).show();
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(payFactorModel.getUrl()));
            this.activity.startActivity(intent);
            this.activity.finish();
        } else {
            this.activity.sendReport("treat-by-hand", payFactorModel.getStatus() + "", payFactorModel.getMsg() + "onResponse");
            Toast.makeText(this.activity, payFactorModel.getMsg() + "", Toast.LENGTH_SHORT).show();
        }
        this.loadingDialog.hide();
    }

    @Override
    public void onError(ANError aNError) {
        this.activity.sendReport("treat-by-hand", aNError.getErrorCode() + "", aNError.getMessage() + "");
        MyApplication.getInstance().showToast(this.activity, this.activity.getString(R.string.network_connection_fail));
        this.loadingDialog.hide();
    }
}
