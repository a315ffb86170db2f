/*
 * Handles a failed Volley request on the location screen. It shows the shared network-failure
 * toast and logs the error at debug level.
 */
package ir.obridex.myapplication.activity;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import ir.obridex.myapplication.R;
import ir.obridex.myapplication.core.MyApplication;

class ChooseLocationErrorListener implements Response.ErrorListener {

    final ChooseLocationActivity activity;

    ChooseLocationErrorListener(ChooseLocationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        MyApplication.getInstance().showToast(activity, activity.getString(R.string.network_connection_fail));
        // String.valueOf turns a null error into the text "null" instead of throwing.
        Log.d("Error.Response", String.valueOf(error));
    }
}
