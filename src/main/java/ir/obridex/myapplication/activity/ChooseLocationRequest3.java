/*
 * A Volley string request for the location screen. Its form body holds the token and id captured
 * at construction. The caller supplies the method, URL and both listeners, so this class only
 * shapes the parameters.
 */
package ir.obridex.myapplication.activity;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

class ChooseLocationRequest3 extends StringRequest {
    final ChooseLocationActivity owner;
    final String token;
    final String id;

    ChooseLocationRequest3(ChooseLocationActivity chooseLocationActivity, int method, String url, Response.Listener listener, Response.ErrorListener errorListener, String token, String id) {
        super(method, url, listener, errorListener);
        this.owner = chooseLocationActivity;
        this.token = token;
        this.id = id;
    }

    @Override
    protected Map<String, String> getParams() {
        // Volley calls getParams when it builds the body, so these are the values given to the
        // constructor and not values read from the activity at send time.
        HashMap hashMap = new HashMap();
        hashMap.put("token", this.token);
        hashMap.put("id", this.id);
        return hashMap;
    }
}
