/*
 * Builds the form body of a Volley request that adds a product to the cart. The token and part are
 * fixed when the request is built. The product id and dynamic option are read from
 * DetailProductsActivity only when Volley asks for the parameters.
 */
package ir.obridex.myapplication.activity;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

class AddToCartRequest extends StringRequest {
    final DetailProductsActivity activity;
    final String token;
    final String part;

    AddToCartRequest(DetailProductsActivity activity, int method, String url, Response.Listener listener, Response.ErrorListener errorListener, String token, String part) {
        super(method, url, listener, errorListener);
        this.activity = activity;
        this.token = token;
        this.part = part;
    }

    /**
     * Volley calls this when it encodes a POST or PUT body, so any change to the activity's fields
     * made before sending ends up in the request.
     */
    @Override
    protected Map<String, String> getParams() {
        HashMap params = new HashMap();
        params.put("token", this.token);
        params.put("action", "add");
        params.put("dynamic_option", this.activity.dynamicOption);
        params.put("part", this.part);
        params.put("product_id", this.activity.productId);
        return params;
    }
}
