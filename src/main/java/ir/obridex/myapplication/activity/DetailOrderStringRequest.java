package ir.obridex.myapplication.activity;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

/**
 * Order detail POST body. factorId is read from the activity at send time, not when the request is
 * built.
 */
class DetailOrderStringRequest extends StringRequest {
    final DetailOrderActivity activity;
    final String token;

    DetailOrderStringRequest(DetailOrderActivity detailOrderActivity, int i, String str, Response.Listener listener, Response.ErrorListener errorListener, String str2) {
        super(i, str, listener, errorListener);
        this.activity = detailOrderActivity;
        this.token = str2;
    }

    @Override
    protected Map<String, String> getParams() {
        Map hashMap = new HashMap();
        hashMap.put("token", this.token);
        hashMap.put("factor_id", this.activity.factorId);
        return hashMap;
    }
}
