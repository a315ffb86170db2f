package ir.obridex.myapplication.activity;

import android.util.Log;
import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import ir.obridex.myapplication.R;
import ir.obridex.myapplication.core.MyApplication;

/**
 * Handles failure of the category request: shows a toast, hides the loading view and reports the
 * error.
 */
class CatErrorListener implements Response.ErrorListener {
    final CatActivity activity;

    CatErrorListener(CatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        MyApplication.getInstance().showToast(this.activity, this.activity.getString(R.string.network_connection_fail));
        activity.loadingView.setVisibility(View.GONE);
        Log.d("Error.Response", String.valueOf(error));
        // Reported under "get-category", with no status when the server gave no answer.
        // Concatenation with "" sends a null message as the text "null".
        activity.sendReport("get-category", error.networkResponse == null ? "" : error.networkResponse.statusCode + "", "" + error.getMessage());
    }
}
