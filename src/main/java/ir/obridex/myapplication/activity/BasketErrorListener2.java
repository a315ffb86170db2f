/*
 * Volley error callback for basket requests that only writes the error to the debug log;
 * String.valueOf turns a null error into the text null, and nothing is shown on screen.
 */
package ir.obridex.myapplication.activity;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class BasketErrorListener2 implements Response.ErrorListener {
    final BasketActivity activity;
    BasketErrorListener2(final BasketActivity basketActivity) {
        this.activity = basketActivity;
    }

    @Override
    public void onErrorResponse(final VolleyError volleyError) {
        Log.d("Error.Response", String.valueOf(volleyError));
    }
}
