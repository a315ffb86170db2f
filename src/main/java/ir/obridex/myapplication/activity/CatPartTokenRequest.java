package ir.obridex.myapplication.activity;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

/**
 * Asks for the categories of one part, with the user token ("guest" when logged out).
 */
class CatPartTokenRequest extends StringRequest {
    final CatActivity activity;
    final String part;
    final String token;

    CatPartTokenRequest(CatActivity catActivity, int method, String url, CatResponseListener listener, CatErrorListener errorListener, String part, String token) {
        super(method, url, listener, errorListener);
        this.activity = catActivity;
        this.part = part;
        this.token = token;
    }

    @Override
    protected Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        params.put("part", part);
        params.put("token", token);
        return params;
    }
}
