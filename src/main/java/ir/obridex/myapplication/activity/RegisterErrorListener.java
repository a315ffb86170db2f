/*
 * Volley error handler for registration. It shows the network-failure text from resources, logs
 * the error at debug level and hides the loading dialog, leaving the user on the register screen.
 */
package ir.obridex.myapplication.activity;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import ir.obridex.myapplication.R;
import ir.obridex.myapplication.core.LoadingDialog;
import ir.obridex.myapplication.core.MyApplication;

class RegisterErrorListener implements Response.ErrorListener {
    final RegisterActivity activity;
    final LoadingDialog loadingDialog;

    RegisterErrorListener(RegisterActivity registerActivity, LoadingDialog loadingDialog) {
        this.activity = registerActivity;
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
