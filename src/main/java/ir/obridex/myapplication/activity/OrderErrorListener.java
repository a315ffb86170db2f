/*
 * Volley error listener for the order-list request: it shows the connection-failure toast on the
 * list activity, logs the error under the tag "Error.Response" and hides the loading dialog that
 * was shown for the request.
 */
package ir.obridex.myapplication.activity;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import ir.obridex.myapplication.R;
import ir.obridex.myapplication.core.LoadingDialog;
import ir.obridex.myapplication.core.MyApplication;

class OrderErrorListener implements Response.ErrorListener {
    final OrderListActivity activity;
    final LoadingDialog loader;

    OrderErrorListener(OrderListActivity orderListActivity, LoadingDialog loadingDialog) {
        this.activity = orderListActivity;
        this.loader = loadingDialog;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        MyApplication.getInstance().showToast(this.activity, this.activity.getString(R.string.network_connection_fail));
        // String.valueOf keeps the log call working when the error is null.
        Log.d("Error.Response", String.valueOf(volleyError));
        this.loader.hide();
    }
}
