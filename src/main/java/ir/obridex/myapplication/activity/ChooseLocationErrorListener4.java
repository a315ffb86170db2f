/*
 * Volley error handler for the address list request in ChooseLocationActivity. It shows the
 * network failure toast, hides the shared loading dialog and logs the error, so the loader closes
 * on failure just as it does after a response.
 */
package ir.obridex.myapplication.activity;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import ir.obridex.myapplication.R;
import ir.obridex.myapplication.core.MyApplication;
import ir.obridex.myapplication.core.LoadingDialog;

class ChooseLocationErrorListener4 implements Response.ErrorListener {
    final ChooseLocationActivity activity;
    final LoadingDialog loader;

    ChooseLocationErrorListener4(ChooseLocationActivity activity, LoadingDialog loader) {
        this.activity = activity;
        this.loader = loader;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        MyApplication.getInstance().showToast(this.activity, this.activity.getString(R.string.network_connection_fail));
        this.loader.hide();
        Log.d("Error.Response", String.valueOf(error));
    }
}
