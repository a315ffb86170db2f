/*
 * Volley string request that asks the server to add a product, posting the token, action add, the
 * section part and the product id given at construction.
 */
package ir.obridex.myapplication.activity;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

class ListProductAddRequest extends StringRequest {

    final ListProductActivity activity;
    final String token;
    final String part;
    final String productId;

    ListProductAddRequest(ListProductActivity activity, int method, String url, Response.Listener<String> stringListener, Response.ErrorListener errorListener, String token, String part, String productId) {
        super(method, url, stringListener, errorListener);
        this.activity = activity;
        this.token = token;
        this.part = part;
        this.productId = productId;
    }

    @Override
    protected Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        params.put("token", token);
        // Unlike SearchAddRequest, which always sends part 0, this request sends the part chosen
        // by the caller.
        params.put("action", "add");
        params.put("part", part);
        params.put("product_id", productId);
        return params;
    }
}
