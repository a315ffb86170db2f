package ir.obridex.myapplication.activity;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

/**
 * City list request. The province sent is the one selected when the body is built.
 */
class ChooseLocationRequest2 extends StringRequest {
    final ChooseLocationActivity activity;
    final String token;

    ChooseLocationRequest2(ChooseLocationActivity activity, int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener, String token) {
        super(method, url, listener, errorListener);
        this.activity = activity;
        this.token = token;
    }

    @Override
    protected Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        params.put("token", token);
        params.put("province_id", activity.provinceId);
        return params;
    }
}
