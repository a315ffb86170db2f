package ir.obridex.myapplication.activity;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

/**
 * Request for a single product's details.
 */
class DetailProductsRequest extends StringRequest {
    final DetailProductsActivity owner;
    final String token;

    DetailProductsRequest(DetailProductsActivity detailProductsActivity, int i, String str, Response.Listener listener, Response.ErrorListener errorListener, String str2) {
        super(i, str, listener, errorListener);
        this.owner = detailProductsActivity;
        this.token = str2;
    }

    @Override
    protected Map<String, String> getParams() {
        HashMap hashMap = new HashMap();
        hashMap.put("part", this.owner.part);
        hashMap.put("token", this.token);
        hashMap.put("product_id", this.owner.productId);
        return hashMap;
    }
}
