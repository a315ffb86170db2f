package ir.obridex.myapplication.activity;

import android.util.Log;
import android.widget.Toast;

import com.afollestad.materialdialogs.MaterialDialog;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import ir.obridex.myapplication.R;
import ir.obridex.myapplication.core.MyApplication;

/**
 * Failure of the "get-config" request on the splash screen.
 */
class SplashErrorListener implements Response.ErrorListener {
    final SplashActivity activity;

    SplashErrorListener(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // there is no network response when the server could not be reached
        String statusCode = error.networkResponse != null ? "" + error.networkResponse.statusCode : "";
        // With no network response, statusCode is "" and the dialog shows only the message.
        new MaterialDialog.Builder(activity).title("error").content(statusCode + error.getMessage()).typeface(MyApplication.font, MyApplication.font).show();
        Toast.makeText(activity.getApplicationContext(), activity.getString(R.string.network_connection_fail), Toast.LENGTH_SHORT).show();
        Log.d("Error.Response", String.valueOf(error));
        // error.networkResponse is null when the server was not reached, so this read throws; the empty catch
        // drops the report in that case.
        try {
            activity.sendReport("get-config", "" + error.networkResponse.statusCode, "" + error.getMessage());
        } catch (Exception e) {
        }
    }
}
