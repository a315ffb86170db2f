/*
 * Volley string request from SplashActivity whose form body describes the device; Volley calls
 * getParams when it encodes the body, so the values are read at send time rather than at
 * construction.
 */
package ir.obridex.myapplication.activity;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import ir.obridex.myapplication.core.NetworkUtil;

import java.util.HashMap;
import java.util.Map;

class DeviceInfoRequest extends StringRequest {
    final SplashActivity activity;
    final String phone;

    DeviceInfoRequest(SplashActivity splashActivity, int method, String url, Response.Listener listener, Response.ErrorListener errorListener, String phone) {
        super(method, url, listener, errorListener);
        this.activity = splashActivity;
        this.phone = phone;
    }

    @Override
    protected Map<String, String> getParams() {
        Map<String, String> hashMap = new HashMap<>();
        // The token is the literal guest whatever login is stored; android_id and the model and OS
        // version fields come from NetworkUtil, and phone is the caller's value unchanged.
        hashMap.put("token", "guest");
        hashMap.put("android_id", NetworkUtil.getAndroidId(activity));
        hashMap.put("phone_model", NetworkUtil.getPhoneModel());
        hashMap.put("app_version", "3.5.5");
        hashMap.put("android_version", NetworkUtil.getAndroidVersion());
        hashMap.put("phone", phone);
        return hashMap;
    }
}
