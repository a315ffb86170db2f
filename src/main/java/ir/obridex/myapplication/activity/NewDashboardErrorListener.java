/*
 * Shows a short network-failure toast when a dashboard Volley request fails and logs the error
 * text under "Error.Response". It builds the toast directly with the application context rather
 * than going through MyApplication.
 */
package ir.obridex.myapplication.activity;

import android.util.Log;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import ir.obridex.myapplication.R;

class NewDashboardErrorListener implements Response.ErrorListener {
    final NewDashboardActivity owner;

    NewDashboardErrorListener(NewDashboardActivity newDashboardActivity) {
        this.owner = newDashboardActivity;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        Toast.makeText(this.owner.getApplicationContext(), this.owner.getString(R.string.network_connection_fail), Toast.LENGTH_SHORT).show();
        Log.d("Error.Response", String.valueOf(volleyError));
    }
}
