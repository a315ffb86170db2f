/*
 * A Volley string request that carries the basket call's form fields. The constructor stores them,
 * and Volley later asks getParams for the body, so the values sent are the ones fixed at
 * construction time. The response and error go to the listeners passed in.
 */
package ir.obridex.myapplication.activity;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

class BasketStringRequest extends StringRequest {
    final BasketActivity activity;
    final int productId, count;
    final String action, part, token;
    BasketStringRequest(final BasketActivity activity, final int method, final String url, final Response.Listener<String> listener, final Response.ErrorListener errorListener, final String part, final String token, final int productId, final String action, final int count) {
        super(method, url, listener, errorListener);
        this.activity = activity;
        this.part = part;
        this.token = token;
        this.productId = productId;
        this.action = action;
        this.count = count;
    }

    // form parameters sent with the basket request
    @Override
    protected Map<String, String> getParams() {
        // Both numbers are sent as decimal text, e.g. productId 42 and count 3 become "42" and
        // "3".
        final HashMap<String, String> hashMap = new HashMap<String, String>();
        hashMap.put("part", this.part);
        hashMap.put("token", this.token);
        hashMap.put("product_id", String.valueOf(this.productId));
        hashMap.put("action", this.action);
        hashMap.put("count", String.valueOf(this.count));
        return hashMap;
    }
}
