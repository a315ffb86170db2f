/*
 * A Volley string request for product info. Its form body holds part, token and product_id.
 */
package ir.obridex.myapplication.activity;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

class ShopProductRequest extends StringRequest {

    final ShopInfoProductActivity activity;
    final String token;

    ShopProductRequest(ShopInfoProductActivity activity, int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener, String token) {
        super(method, url, listener, errorListener);
        this.activity = activity;
        this.token = token;
    }

    @Override
    protected Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        // part and productId are read from the activity each time Volley builds the body, not at
        // construction. The token is fixed when the request is created.
        params.put("part", activity.part);
        params.put("token", token);
        params.put("product_id", activity.productId);
        return params;
    }

}
