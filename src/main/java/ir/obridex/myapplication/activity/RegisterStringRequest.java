/*
 * Volley string request for registration. Its form parameters are the mobile number passed in, the
 * fixed token "guest", and the invite code and first name read from the activity's text fields.
 */
package ir.obridex.myapplication.activity;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

class RegisterStringRequest extends StringRequest {
    final RegisterActivity activity;
    final String mobileNo;

    RegisterStringRequest(RegisterActivity registerActivity, int method, String url, Response.Listener listener, Response.ErrorListener errorListener, String mobileNo) {
        super(method, url, listener, errorListener);
        this.activity = registerActivity;
        this.mobileNo = mobileNo;
    }

    @Override
    protected Map<String, String> getParams() {
        Map hashMap = new HashMap();
        hashMap.put("mobile_no", this.mobileNo);
        hashMap.put("token", "guest");
        // The text fields are read when Volley asks for the parameters, not when the request is
        // constructed.
        hashMap.put("registered_invite_code", this.activity.introductionEdit.getText().toString());
        hashMap.put("first_name", this.activity.nameEdit.getText().toString());
        return hashMap;
    }
}
