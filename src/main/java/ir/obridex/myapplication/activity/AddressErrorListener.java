/*
 * Volley error callback for ChooseLocationActivity's address requests: it shows the
 * network-failure toast, sends a report tagged "add-address" with the error message and network
 * response, and logs the error.
 */
package ir.obridex.myapplication.activity;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import ir.obridex.myapplication.R;
import ir.obridex.myapplication.core.MyApplication;

class AddressErrorListener implements Response.ErrorListener {
    final ChooseLocationActivity activity;

    AddressErrorListener(ChooseLocationActivity chooseLocationActivity) {
        activity = chooseLocationActivity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {

        // Display Toast
        MyApplication.getInstance().showToast(activity, activity.getString(R.string.network_connection_fail));
        // log error
        activity.sendReport("add-address", error.getMessage() + "",
                error.networkResponse + "onError");
        Log.d("Error.Response", String.valueOf(error));
    }
}
