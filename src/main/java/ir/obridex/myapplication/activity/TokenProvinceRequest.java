/*
 * Volley string request that sends a form body with the session token and the activity's selected
 * province id. Volley calls getParams when it builds the body, so stateId is read when the request
 * is sent, not when it is constructed.
 */
package ir.obridex.myapplication.activity;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

class TokenProvinceRequest extends StringRequest {
    final CooperationRequestActivity activity;
    final String token;

    TokenProvinceRequest(CooperationRequestActivity activity, int method, String url, Response.Listener listener, Response.ErrorListener errorListener, String token) {
        super(method, url, listener, errorListener);
        this.activity = activity;
        this.token = token;
    }

    @Override
    protected Map<String, String> getParams() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("token", token);
        params.put("province_id", activity.stateId);
        return params;
    }
}
