/*
 * Handles the answer to the course purchase request. On status 200 it opens the returned payment
 * URL through an ACTION_VIEW intent; otherwise it reports the status and server message and shows
 * that message in a toast. A network error reports its code and message and shows the generic
 * connection-failure text, and the progress dialog is dismissed in every case.
 */
package ir.obridex.myapplication.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.androidnetworking.interfaces.ParsedRequestListener;

import com.androidnetworking.error.ANError;

import ir.obridex.myapplication.R;
import ir.obridex.myapplication.core.MyApplication;
import ir.obridex.myapplication.model.PayFactorModel;

class PayFactorCallback implements ParsedRequestListener<PayFactorModel> {
    final TabibProductsActivity activity;
    final ProgressDialog progressDialog;
    PayFactorCallback(final TabibProductsActivity tabibProductsActivity, final ProgressDialog progressDialog) {
        this.activity = tabibProductsActivity;
        this.progressDialog = progressDialog;
    }

    @Override
    public void onResponse(final PayFactorModel payFactorModel) {
        if (payFactorModel.getStatus() == 200) {
            final Intent intent = new Intent("android.intent.action.VIEW");
            intent.setFlags(67108864);
            intent.setData(Uri.parse(payFactorModel.getUrl()));
            this.activity.startActivity(intent);
        }
        else {
            // The message is joined to onResponse with no space, e.g. msg "denied" gives
            // "deniedonResponse"; a null msg becomes the text null.
            this.activity.sendReport("buy-tabib-course", "" + payFactorModel.getStatus(), payFactorModel.getMsg() + "onResponse");
            Toast.makeText(this.activity, "" + payFactorModel.getMsg(), Toast.LENGTH_SHORT).show();
        }
        this.progressDialog.dismiss();
    }

    @Override
    public void onError(final ANError anError) {
        this.activity.sendReport("buy-tabib-course", "" + anError.getErrorCode(), "" + anError.getMessage());
        MyApplication.getInstance().showToast(this.activity, this.activity.getString(R.string.network_connection_fail));
        this.progressDialog.dismiss();
    }
}
