/*
 * Volley error listener for requests from CooperationRequestActivity. Any failure, with or without
 * a server response, shows the network-failure toast, hides the loading dialog passed in and logs
 * the error text under the Error.Response tag.
 */
package ir.obridex.myapplication.activity;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import ir.obridex.myapplication.R;
import ir.obridex.myapplication.core.LoadingDialog;
import ir.obridex.myapplication.core.MyApplication;

class CooperationErrorListener implements Response.ErrorListener {
    final CooperationRequestActivity activity;
    final LoadingDialog loader;

    CooperationErrorListener(CooperationRequestActivity cooperationRequestActivity, LoadingDialog loadingDialog) {
        this.activity = cooperationRequestActivity;
        this.loader = loadingDialog;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        MyApplication.getInstance().showToast(activity, activity.getString(R.string.network_connection_fail));
        loader.hide();
        Log.d("Error.Response", String.valueOf(error));
    }
}
