/*
 * A Volley string request for the product detail screen. Its form body carries part and
 * product_id, read from the owning activity, and the token fixed at construction.
 */
package ir.obridex.myapplication.activity;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

class DetailProductsRequest extends StringRequest {
    final DetailProductsActivity owner;
    final String token;

    DetailProductsRequest(DetailProductsActivity detailProductsActivity, int method, String url, Response.Listener listener, Response.ErrorListener errorListener, String token) {
        super(method, url, listener, errorListener);
        this.owner = detailProductsActivity;
        this.token = token;
    }

    @Override
    protected Map<String, String> getParams() {
        HashMap hashMap = new HashMap();
        // part and productId are read from the activity only when Volley builds the body. They
        // must be set before the request is queued, and a change made after construction is still
        // sent.
        hashMap.put("part", this.owner.part);
        hashMap.put("token", this.token);
        hashMap.put("product_id", this.owner.productId);
        return hashMap;
    }
}
