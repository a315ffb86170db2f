/*
 * Volley string request from OrderListActivity whose form body holds only the token given at
 * construction; Volley reads it through getParams when it encodes a POST or PUT body.
 */
package ir.obridex.myapplication.activity;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

class OrderListRequest2 extends StringRequest {
    final OrderListActivity activity;
    final String token;

    OrderListRequest2(OrderListActivity orderListActivity, int method, String url, Response.Listener listener, Response.ErrorListener errorListener, String token) {
        super(method, url, listener, errorListener);
        this.activity = orderListActivity;
        this.token = token;
    }

    @Override
    protected Map<String, String> getParams() {
        Map<String, String> hashMap = new HashMap<>();
        hashMap.put("token", this.token);
        return hashMap;
    }
}
