/*
 * A Volley error listener for an OrderListActivity request. On error it shows the
 * connection-failure toast, logs the error at debug level, and hides the LoadingDialog that the
 * caller passed in.
 */
package ir.obridex.myapplication.activity;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import ir.obridex.myapplication.R;
import ir.obridex.myapplication.core.LoadingDialog;
import ir.obridex.myapplication.core.MyApplication;

class OrderErrorListener2 implements Response.ErrorListener {
final OrderListActivity activity;
/**
 * Despite its name, this field holds the dialog that is hidden when the request fails.
 */
final LoadingDialog callback;

OrderErrorListener2(OrderListActivity activity,LoadingDialog callback){
    this.activity = activity;
    this.callback = callback;
}

    @Override
    public void onErrorResponse(VolleyError error) {
        MyApplication.getInstance().showToast(activity, activity.getString(R.string.network_connection_fail));
        Log.d("Error.Response", String.valueOf(error));
        callback.hide();
    }
}
