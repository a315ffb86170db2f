/*
 * Volley error handler for ListProductActivity: it shows the connection-failure toast, logs the
 * error and hides the activity's progress helper so the screen does not stay in its loading state.
 */
package ir.obridex.myapplication.activity;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import ir.obridex.myapplication.R;
import ir.obridex.myapplication.core.MyApplication;

class ListProductErrorListener implements Response.ErrorListener {
    final ListProductActivity activity;

    ListProductErrorListener(ListProductActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        MyApplication.getInstance().showToast(activity, activity.getString(R.string.network_connection_fail));
        Log.d("Error.Response", String.valueOf(error));
        activity.progressHelper.hide();
    }
}
