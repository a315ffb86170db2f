/*
 * Handles a failed Volley request for the basket screen. It shows the network-failure toast using
 * the activity as context, logs the error at debug level, and then hides the loading dialog that
 * the caller passed in.
 */
package ir.obridex.myapplication.activity;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import ir.obridex.myapplication.R;
import ir.obridex.myapplication.core.LoadingDialog;
import ir.obridex.myapplication.core.MyApplication;

class BasketErrorListener implements Response.ErrorListener {
    final BasketActivity activity;
    final LoadingDialog progress;

    BasketErrorListener(BasketActivity activity, LoadingDialog progress) {
        this.activity = activity;
        this.progress = progress;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        MyApplication.getInstance().showToast(activity, activity.getString(R.string.network_connection_fail));
        Log.d("Error.Response", String.valueOf(error));
        progress.hide();
    }
}
