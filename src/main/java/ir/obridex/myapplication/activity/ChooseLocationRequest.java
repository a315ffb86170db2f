/*
 * A Volley string request whose form body holds one field, the token given at construction.
 */
package ir.obridex.myapplication.activity;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

class ChooseLocationRequest extends StringRequest {

    final ChooseLocationActivity activity;
    final String token;

    ChooseLocationRequest(ChooseLocationActivity activity, int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener, String token) {
        super(method, url, listener, errorListener);
        this.activity = activity;
        this.token = token;
    }

    /**
     * Volley calls getParams while building the body of a POST or PUT and sends the map
     * form-encoded. A new map is built on each call.
     */
    @Override
    protected Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        params.put("token", token);
        return params;
    }

}
