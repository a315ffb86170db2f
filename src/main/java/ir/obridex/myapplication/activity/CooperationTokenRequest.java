package ir.obridex.myapplication.activity;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

/**
 * Province list request of the cooperation form: the form body carries only the token.
 */
class CooperationTokenRequest extends StringRequest {
    final CooperationRequestActivity activity;
    final String token;

    CooperationTokenRequest(CooperationRequestActivity activity, int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener, String token) {
        super(method, url, listener, errorListener);
        this.activity = activity;
        this.token = token;
    }

    @Override
    protected Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        params.put("token", token);
        return params;
    }
}
