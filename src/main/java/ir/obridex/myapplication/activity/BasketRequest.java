package ir.obridex.myapplication.activity;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

/**
 * Volley string request that carries the token as its only parameter.
 */
class BasketRequest extends StringRequest {
    final BasketActivity activity;
    final String token;

    /**
     * n is the HTTP method and string is the URL. Both are passed unchanged to StringRequest.
     */
    BasketRequest(BasketActivity basketActivity, int n, String string, Response.Listener<String> listener, Response.ErrorListener errorListener, String string2) {
        super(n, string, listener, errorListener);
        this.activity = basketActivity;
        this.token = string2;
    }

    @Override
    protected Map<String, String> getParams() {
        // A new map holding only the token is built on each call.
        HashMap<String, String> hashMap = new HashMap<String, String>();
        hashMap.put("token", this.token);
        return hashMap;
    }
}
