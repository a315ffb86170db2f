package ir.obridex.myapplication.activity;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import ir.obridex.myapplication.core.AppPreferences;

import java.util.HashMap;
import java.util.Map;

/**
 * Sends the stored token ("guest" when empty) and the amount typed on the top-up screen.
 */
class AddCreditRequest extends StringRequest {
    final ActivityIncrementCredit activity;

    AddCreditRequest(ActivityIncrementCredit activity, int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
        this.activity = activity;
    }

    @Override
    protected Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        String token = AppPreferences.getInstance(activity.getApplicationContext()).getString("token");
        params.put("token", token.equals("") ? "guest" : token);
        params.put("price", activity.paymentValueInput.getText().toString());
        return params;
    }
}
