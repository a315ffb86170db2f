/*
 * Volley string request that posts how the user found the app. getParams builds the form body from
 * the token and introduce method given at construction, plus device data: the Android ID read
 * through the activity, the phone model and a fixed app_version value.
 */
package ir.obridex.myapplication.activity;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import ir.obridex.myapplication.core.NetworkUtil;

import java.util.HashMap;
import java.util.Map;

class IntroduceRequest extends StringRequest {
    final NewDashboardActivity activity;
    final String token;
    final String introduceMethod;

    IntroduceRequest(NewDashboardActivity activity, int method, String url, Response.Listener<String> stringListener, Response.ErrorListener errorListener, String token, String introduceMethod) {
        super(method, url, stringListener, errorListener);
        this.activity = activity;
        this.token = token;
        this.introduceMethod = introduceMethod;
    }

    @Override
    protected Map<String, String> getParams() {
        // A new map is built on each call, so the body carries the field values as they are when
        // Volley asks for it.
        Map<String, String> params = new HashMap<>();
        params.put("token", token);
        params.put("android_id", NetworkUtil.getAndroidId(activity));
        params.put("app_version", "3.5.5");
        params.put("phone_model", NetworkUtil.getPhoneModel());
        params.put("introduce_method", introduceMethod);
        return params;
    }
}
