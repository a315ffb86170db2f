/*
 * A Volley string request for the dashboard whose form parameters are fixed: a guest token and a
 * hard-coded app version.
 */
package ir.obridex.myapplication.activity;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

class DashboardRequest extends StringRequest {
    final DashboardActivity activity;

    DashboardRequest(DashboardActivity activity, int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
        this.activity = activity;
    }

    @Override
    protected Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        params.put("token", "guest");
        params.put("app_version", "3.5.5");
        return params;
    }
}
