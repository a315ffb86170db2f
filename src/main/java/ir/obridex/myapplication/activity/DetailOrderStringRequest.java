/*
 * Volley string request for one order's details. Its form parameters are the token given at
 * construction and the factorId read from the activity.
 */
package ir.obridex.myapplication.activity;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

class DetailOrderStringRequest extends StringRequest {
    final DetailOrderActivity activity;
    final String token;

    DetailOrderStringRequest(DetailOrderActivity detailOrderActivity, int method, String url, Response.Listener listener, Response.ErrorListener errorListener, String token) {
        super(method, url, listener, errorListener);
        this.activity = detailOrderActivity;
        this.token = token;
    }

    @Override
    protected Map<String, String> getParams() {
        Map hashMap = new HashMap();
        hashMap.put("token", this.token);
        // factorId is read when Volley asks for the parameters, not when the request is
        // constructed.
        hashMap.put("factor_id", this.activity.factorId);
        return hashMap;
    }
}
