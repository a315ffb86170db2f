/*
 * Volley string request that adds a product from the search screen, posting the token, action add,
 * part 0 and the product id given at construction.
 */
package ir.obridex.myapplication.activity;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

class SearchAddRequest extends StringRequest {
    final SearchProductActivity activity;
    final String token;
    final String productId;

    SearchAddRequest(SearchProductActivity activity, int method, String url, Response.Listener<String> stringListener, Response.ErrorListener errorListener, String token, String productId) {
        super(method, url, stringListener, errorListener);
        this.activity = activity;
        this.token = token;
        this.productId = productId;
    }

    @Override
    protected Map<String, String> getParams() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("token", token);
        params.put("action", "add");
        // Part is fixed at 0 here whichever search tab is chosen, whereas ListProductAddRequest
        // takes its part from the caller.
        params.put("part", "0");
        params.put("product_id", productId);
        return params;
    }
}
