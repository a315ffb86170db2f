/*
 * Volley string request for one page of ListProductActivity's products, posting part, category,
 * token, sort order and page number as form parameters.
 */
package ir.obridex.myapplication.activity;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

class ProductListRequest extends StringRequest {
    final ListProductActivity activity;
    final String token;
    final String order;

    ProductListRequest(ListProductActivity listProductActivity, int method, String url,
                       Response.Listener listener, Response.ErrorListener errorListener,
                       String token, String order) {
        super(method, url, listener, errorListener);
        activity = listProductActivity;
        this.token = token;
        this.order = order;
    }

    @Override
    protected Map<String, String> getParams() {
        // Values are read when Volley builds the body, so the current startPage is sent. A null
        // catId falls back to "1", so a screen with no category sends cat_id=1.
        Map<String, String> map = new HashMap<>();
        map.put("part", activity.part);
        map.put("cat_id", activity.catId == null ? "1" : activity.catId);
        map.put("token", token);
        map.put("order", order);
        map.put("page", String.valueOf(activity.startPage));
        return map;
    }
}
