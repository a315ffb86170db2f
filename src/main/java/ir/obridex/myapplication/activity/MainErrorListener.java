/*
 * Volley error listener for MainActivity requests: any failure shows the network-failure toast,
 * hides the activity's loadingView by setting it GONE and logs the error text under the
 * Error.Response tag.
 */
package ir.obridex.myapplication.activity;

import android.util.Log;
import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import ir.obridex.myapplication.R;
import ir.obridex.myapplication.core.MyApplication;

class MainErrorListener implements Response.ErrorListener {
    final MainActivity activity;

    MainErrorListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        MyApplication.getInstance().showToast(activity, activity.getString(R.string.network_connection_fail));
        activity.loadingView.setVisibility(View.GONE);
        Log.d("Error.Response", String.valueOf(error));
    }
}
