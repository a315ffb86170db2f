/*
 * Volley error handler for MainActivity that only prints the error's stack trace; it shows no
 * message and changes no view.
 */
package ir.obridex.myapplication.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class MainErrorListener2 implements Response.ErrorListener {
    final MainActivity activity;

    MainErrorListener2(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        error.printStackTrace();
    }
}
