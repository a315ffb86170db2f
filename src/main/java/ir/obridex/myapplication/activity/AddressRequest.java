/*
 * Volley string request that sends an address as form parameters, using the text of
 * ChooseLocationActivity's edit fields together with its cityId and provinceId.
 */
package ir.obridex.myapplication.activity;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

class AddressRequest extends StringRequest {
    final ChooseLocationActivity activity;
    final String token;

    AddressRequest(ChooseLocationActivity chooseLocationActivity, int method, String url,
                   Response.Listener listener, Response.ErrorListener errorListener, String token) {
        super(method, url, listener, errorListener);
        activity = chooseLocationActivity;
        this.token = token;
    }

    @Override
    protected Map<String, String> getParams() {
        // Volley calls getParams when it builds the body, not when the request is created. Text
        // typed after the request is queued but before it is sent is therefore included.
        Map<String, String> map = new HashMap<String, String>();

        map.put("token", token);
        map.put("address", activity.addressEdit.getText().toString());
        map.put("deliver_person", activity.deliverPersonEdit.getText().toString());
        map.put("post_code", activity.postCodeEdit.getText().toString());
        map.put("city_id", activity.cityId);
        map.put("province_id", activity.provinceId);
        return map;
    }
}
