/*
 * Volley error callback for MainNewsActivity. It shows the connection-failure toast, hides the
 * loading view so the screen is not left waiting, and logs the error. Unlike the success path, it
 * sends no report.
 */
package ir.obridex.myapplication.activity;

import android.util.Log;
import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import ir.obridex.myapplication.R;
import ir.obridex.myapplication.core.MyApplication;

/**
 * Error path for MainNewsActivity's home request.
 */
class MainNewsErrorListener implements Response.ErrorListener {
    final MainNewsActivity activity;

    MainNewsErrorListener(MainNewsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        MyApplication.getInstance().showToast(activity, activity.getString(R.string.network_connection_fail));
        activity.loadingView.setVisibility(View.GONE);
        // String.valueOf turns a null error into the text null, so the log call always receives a
        // message.
        Log.d("Error.Response", String.valueOf(error));
    }
}
