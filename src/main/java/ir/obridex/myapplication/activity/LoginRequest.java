/*
 * Volley request for the login step. Its form body holds the mobile number typed in LoginActivity
 * and the fixed token guest. The number is read when Volley asks for the parameters, not when the
 * request is built.
 */
package ir.obridex.myapplication.activity;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

class LoginRequest extends StringRequest {
    final LoginActivity activity;

    LoginRequest(LoginActivity activity, int method, String url, Response.Listener listener, Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
        this.activity = activity;
    }

    @Override
    protected Map<String, String> getParams() {
        HashMap params = new HashMap();
        params.put("mobile_no", this.activity.phoneInput.getText().toString());
        params.put("token", "guest");
        return params;
    }
}
