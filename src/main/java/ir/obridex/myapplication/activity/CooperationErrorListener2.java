/*
 * Handles a failed Volley request from the cooperation request screen: it shows the localized
 * network-failure toast, dismisses the progress dialog the caller passed in, and logs the error.
 * Unlike the category listener, it sends no report.
 */
package ir.obridex.myapplication.activity;

import android.app.ProgressDialog;
import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import ir.obridex.myapplication.R;
import ir.obridex.myapplication.core.MyApplication;

class CooperationErrorListener2 implements Response.ErrorListener {
    final ProgressDialog dialog;
    final CooperationRequestActivity activity;

    CooperationErrorListener2(CooperationRequestActivity activity, ProgressDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        MyApplication.getInstance().showToast(this.activity, this.activity.getString(R.string.network_connection_fail));
        this.dialog.dismiss();
        Log.d("Error.Response", String.valueOf(error));

    }
}
