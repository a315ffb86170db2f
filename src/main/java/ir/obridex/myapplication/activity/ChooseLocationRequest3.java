package ir.obridex.myapplication.activity;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

/**
 * Request whose body carries the token and location id.
 */
class ChooseLocationRequest3 extends StringRequest {
    final ChooseLocationActivity owner;
    final String token;
    final String id;

    ChooseLocationRequest3(ChooseLocationActivity chooseLocationActivity, int i, String str, Response.Listener listener, Response.ErrorListener errorListener, String str2, String str3) {
        super(i, str, listener, errorListener);
        this.owner = chooseLocationActivity;
        this.token = str2;
        this.id = str3;
    }

    @Override
    protected Map<String, String> getParams() {
        HashMap hashMap = new HashMap();
        hashMap.put("token", this.token);
        hashMap.put("id", this.id);
        return hashMap;
    }
}
