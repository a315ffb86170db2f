/*
 * Handles a failed Volley request made from the choose-location screen: it shows the
 * network-failure toast, sends an error report through the activity and logs the error.
 */
package ir.obridex.myapplication.activity;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import ir.obridex.myapplication.R;
import ir.obridex.myapplication.core.MyApplication;

class ChooseLocationErrorListener2 implements Response.ErrorListener{
    final ChooseLocationActivity activity;

    ChooseLocationErrorListener2(ChooseLocationActivity chooseLocationActivity) {
        this.activity = chooseLocationActivity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        MyApplication.getInstance().showToast(activity, activity.getString(R.string.network_connection_fail));
        // The "" + prefix turns a null message into the text "null". The third field joins the
        // network response, which may be null, with "onError".
        activity.sendReport("get-city-location", "" + error.getMessage(), error.networkResponse + "onError");
        Log.d("Error.Response", String.valueOf(error));
    }
}
