/*
 * Volley error handler for the login request. It toasts the network failure message, logs the
 * error and hides the loading dialog, so the loader closes on failure as it does on success.
 */
package ir.obridex.myapplication.activity;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import ir.obridex.myapplication.R;
import ir.obridex.myapplication.core.LoadingDialog;
import ir.obridex.myapplication.core.MyApplication;

class LoginErrorListener implements Response.ErrorListener {
    final LoginActivity activity;
    final LoadingDialog loader;

    LoginErrorListener(LoginActivity activity, LoadingDialog loader) {
        this.activity = activity;
        this.loader = loader;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        MyApplication.getInstance().showToast(this.activity, this.activity.getString(R.string.network_connection_fail));
        Log.d("Error.Response", String.valueOf(error));
        this.loader.hide();
    }
}
