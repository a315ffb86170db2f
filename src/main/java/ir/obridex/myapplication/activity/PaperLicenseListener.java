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
 * Starts payment for a paper certificate. The loader is hidden on every path.
 */
class PaperLicenseListener implements ParsedRequestListener<PayFactorModel> {
    final GetUserExamActivity activity;
    final LoadingDialog loader;

    PaperLicenseListener(GetUserExamActivity activity, LoadingDialog loader) {
        this.activity = activity;
        this.loader = loader;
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
            activity.sendReport("request-paper-license", "" + payFactorModel.getStatus(), payFactorModel.getMsg() + "onResponse");
            Toast.makeText(activity, "" + payFactorModel.getMsg(), Toast.LENGTH_SHORT).show();
        }
        loader.hide();
    }

    @Override
    public void onError(ANError anError) {
        activity.sendReport("request-paper-license", "" + anError.getErrorCode(), "" + anError.getMessage());
        MyApplication.getInstance().showToast(activity, activity.getString(R.string.network_connection_fail));
        loader.hide();
    }
}
