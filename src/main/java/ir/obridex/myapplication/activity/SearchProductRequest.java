package ir.obridex.myapplication.activity;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

/**
 * Asks for one page of search results. The text, part, page and sort are read from the screen
 * when the body is built.
 */
class SearchProductRequest extends StringRequest {
    final SearchProductActivity activity;
    final String token;

    SearchProductRequest(SearchProductActivity searchProductActivity, int method, String url, SearchProductResponseListener listener, SearchProductErrorListener errorListener, String token) {
        super(method, url, listener, errorListener);
        this.activity = searchProductActivity;
        this.token = token;
    }

    @Override
    protected Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        params.put("text", activity.searchEdit.getText().toString());
        params.put("part", activity.part);
        params.put("token", token);
        params.put("order", activity.sortType);
        params.put("page", String.valueOf(activity.searchPage));
        return params;
    }
}
