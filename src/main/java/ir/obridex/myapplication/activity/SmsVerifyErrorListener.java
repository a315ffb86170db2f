/*
 * Reacts to a failed SMS verification request by toasting the network-failure message on the
 * verify screen, logging the error and hiding the loading dialog shown for that request.
 */
package ir.obridex.myapplication.activity;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import ir.obridex.myapplication.R;
import ir.obridex.myapplication.core.LoadingDialog;
import ir.obridex.myapplication.core.MyApplication;

class SmsVerifyErrorListener implements Response.ErrorListener{
    final SmsVerifyActivity activity;
    final LoadingDialog loadingDialog;

    SmsVerifyErrorListener(SmsVerifyActivity smsVerifyActivity, LoadingDialog loadingDialog) {
        this.activity = smsVerifyActivity;
        this.loadingDialog = loadingDialog;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        MyApplication.getInstance().showToast(activity, activity.getString(R.string.network_connection_fail));
        Log.d("Error.Response", String.valueOf(error));
        // The dialog is passed in by the caller so this listener can hide it once the request has
        // failed.
        loadingDialog.hide();
    }
}
