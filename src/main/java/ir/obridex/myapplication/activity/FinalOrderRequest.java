/*
 * Volley string request for the final order that builds its form body when sent, from the token
 * given to the constructor and from the FinalOrderActivity's current address id and code field.
 */
package ir.obridex.myapplication.activity;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

class FinalOrderRequest extends StringRequest {

    final String token;
    final FinalOrderActivity activity;

    FinalOrderRequest(FinalOrderActivity activity, int method, String url, Response.Listener<String> HomeResponseListener, Response.ErrorListener responseErrorListener, String token) {
        super(method, url, HomeResponseListener, responseErrorListener);

        this.activity = activity;
        this.token = token;
    }

    @Override
    protected Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        params.put("token", token);
        params.put("address_id", activity.addressId);
        // An empty code field is sent as "-1" rather than as an empty string.
        params.put("code", activity.codeEdit.getText().toString().isEmpty() ? "-1" : activity.codeEdit.getText().toString());
        return params;
    }
}
