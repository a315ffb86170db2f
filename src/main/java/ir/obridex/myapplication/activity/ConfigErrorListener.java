package ir.obridex.myapplication.activity;

import android.util.Log;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import ir.obridex.myapplication.R;

class ConfigErrorListener implements Response.ErrorListener {
    final DashboardActivity activity;

    ConfigErrorListener(DashboardActivity dashboardActivity) {
        this.activity = dashboardActivity;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        Toast.makeText(activity.getApplicationContext(), activity.getString(R.string.network_connection_fail), Toast.LENGTH_SHORT).show();
        Log.d("Error.Response", String.valueOf(volleyError));
    }
}
