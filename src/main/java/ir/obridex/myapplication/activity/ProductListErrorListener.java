/*
 * Volley error callback for ListProductActivity's product list request. It shows the
 * network-failure toast, logs the error and hides the activity's progress helper so that it does
 * not stay on screen after a failure.
 */
package ir.obridex.myapplication.activity;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import ir.obridex.myapplication.R;
import ir.obridex.myapplication.core.MyApplication;

class ProductListErrorListener implements Response.ErrorListener {
    final ListProductActivity activity;

    ProductListErrorListener(ListProductActivity listProductActivity) {
        activity = listProductActivity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {

        // Display Toast
        MyApplication.getInstance().showToast(activity, activity.getString(R.string.network_connection_fail));
        Log.d("Error.Response", String.valueOf(error));
        activity.progressHelper.hide();
    }
}
