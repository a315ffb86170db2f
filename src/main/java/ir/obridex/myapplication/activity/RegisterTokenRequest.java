/*
 * Volley string request whose POST form body carries part, token and fcm_token exactly as given to
 * the constructor; getParams builds a fresh map on each call.
 */
package ir.obridex.myapplication.activity;

import android.app.Activity;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

/**
 * Form request from a section home screen (MainActivity, MainNewsActivity) carrying three fields.
 */
class RegisterTokenRequest extends StringRequest {
    final Activity activity;
    final String part;
    final String token;
    final String fcmToken;

    /**
     * Any Activity may be passed, so the parameter name does not limit it to MainActivity.
     */
    RegisterTokenRequest(Activity mainActivity, int method, String url, Response.Listener listener, Response.ErrorListener errorListener, String part, String token, String fcmToken) {
        super(method, url, listener, errorListener);
        this.activity = mainActivity;
        this.part = part;
        this.token = token;
        this.fcmToken = fcmToken;
    }

    @Override
    protected Map<String, String> getParams() {
        // Keys are the server's form names, and the values are the constructor's strings
        // unchanged.
        Map<String, String> hashMap = new HashMap<>();
        hashMap.put("part", this.part);
        hashMap.put("token", this.token);
        hashMap.put("fcm_token", this.fcmToken);
        return hashMap;
    }
}
