/*
 * Volley string request sent from the dashboard. Its form parameters are the mobile number and
 * invite code given at construction, plus the token and user name read from AppPreferences.
 */
package ir.obridex.myapplication.activity;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import ir.obridex.myapplication.core.AppPreferences;

import java.util.HashMap;
import java.util.Map;

class NewDashboardStringRequest extends StringRequest {
    final NewDashboardActivity activity;
    final String mobileNo;
    final String inviteCode;

    NewDashboardStringRequest(NewDashboardActivity newDashboardActivity, int method, String url, Response.Listener listener, Response.ErrorListener errorListener, String mobileNo, String inviteCode) {
        super(method, url, listener, errorListener);
        this.activity = newDashboardActivity;
        this.mobileNo = mobileNo;
        this.inviteCode = inviteCode;
    }

    @Override
    protected Map<String, String> getParams() {
        Map hashMap = new HashMap();
        hashMap.put("mobile_no", this.mobileNo);
        // Token and name are read from preferences when Volley asks for the parameters, so they
        // are the values stored at that moment. RegisterResponseListener saves both under these
        // keys after a successful registration.
        hashMap.put("token", AppPreferences.getInstance(this.activity.getApplicationContext()).getString("token"));
        hashMap.put("registered_invite_code", this.inviteCode);
        hashMap.put("first_name", AppPreferences.getInstance(this.activity.getApplicationContext()).getString("user_name"));
        return hashMap;
    }
}
