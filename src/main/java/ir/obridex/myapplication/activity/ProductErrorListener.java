/*
 * Volley error handler for DetailProductsActivity: it shows the connection-failure toast, logs the
 * error and hides the activity's loading view, which would otherwise stay visible after a failed
 * request.
 */
package ir.obridex.myapplication.activity;

import android.util.Log;
import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import ir.obridex.myapplication.R;
import ir.obridex.myapplication.core.MyApplication;

class ProductErrorListener implements Response.ErrorListener {
    final DetailProductsActivity activity;

    ProductErrorListener(DetailProductsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        MyApplication.getInstance().showToast(activity, activity.getString(R.string.network_connection_fail));
        Log.d("Error.Response", String.valueOf(error));
        activity.loadingView.setVisibility(View.GONE);
    }
}
