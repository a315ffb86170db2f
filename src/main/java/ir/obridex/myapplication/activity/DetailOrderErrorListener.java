/*
 * Volley error handler for the order-detail request. It shows the network-failure text from
 * resources, logs the error at debug level and hides the loading dialog the request was started
 * with.
 */
package ir.obridex.myapplication.activity;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import ir.obridex.myapplication.R;
import ir.obridex.myapplication.core.LoadingDialog;
import ir.obridex.myapplication.core.MyApplication;

class DetailOrderErrorListener implements Response.ErrorListener {
    final DetailOrderActivity activity;
    final LoadingDialog loadingDialog;

    DetailOrderErrorListener(DetailOrderActivity detailOrderActivity, LoadingDialog loadingDialog) {
        this.activity = detailOrderActivity;
        this.loadingDialog = loadingDialog;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        MyApplication.getInstance().showToast(this.activity, this.activity.getString(R.string.network_connection_fail));
        // String.valueOf gives the text "null" for a null error, so the log call still receives a
        // string.
        Log.d("Error.Response", String.valueOf(volleyError));
        this.loadingDialog.hide();
    }
}
