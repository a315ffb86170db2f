package ir.obridex.myapplication.activity;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

/**
 * Sends the stored mobile number and the entered code for validation.
 */
class SmsVerifyRequest extends StringRequest {
    final SmsVerifyActivity activity;
    final String mobileNo;

    SmsVerifyRequest(SmsVerifyActivity activity, int method, String url, Response.Listener listener, Response.ErrorListener errorListener, String mobileNo) {
        super(method, url, listener, errorListener);
        this.activity = activity;
        this.mobileNo = mobileNo;
    }

    @Override
    protected Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        params.put("mobile_no", this.mobileNo);
        params.put("token", "guest");
        params.put("verify_code", this.activity.codeEdit.getText().toString());
        return params;
    }
}
