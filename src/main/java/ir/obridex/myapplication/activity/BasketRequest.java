/*
 * Volley string request for the basket screen that sends the user's token as its only form
 * parameter. Replies and errors go to the listeners given to the constructor.
 */
package ir.obridex.myapplication.activity;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

class BasketRequest extends StringRequest {
    final BasketActivity activity;
    final String token;

    /**
     * The method and URL are passed unchanged to StringRequest.
     */
    BasketRequest(BasketActivity basketActivity, int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener, String token) {
        super(method, url, listener, errorListener);
        this.activity = basketActivity;
        this.token = token;
    }

    /**
     * Volley reads getParams only when building the body of POST or PUT requests, so with other
     * methods the token is not sent.
     */
    @Override
    protected Map<String, String> getParams() {
        HashMap<String, String> hashMap = new HashMap<String, String>();
        hashMap.put("token", this.token);
        return hashMap;
    }
}
