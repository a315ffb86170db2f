/*
 * Shows the category list for the "part" value passed in the starting intent. When a network
 * connection is present, onCreate sends a Volley POST through the app-wide request queue. Success
 * goes to CatResponseListener and failure to CatErrorListener; both are given this activity.
 * Without a connection, the NoConnection screen opens and this activity finishes without sending
 * anything.
 */
package ir.obridex.myapplication.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.style.ViewStyler;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;

import app.adapter.CategoryAdapter2;

import ir.obridex.myapplication.R;
import ir.obridex.myapplication.core.AppPreferences;
import ir.obridex.myapplication.core.DownloadActivity;
import ir.obridex.myapplication.core.MyApplication;
import ir.obridex.myapplication.core.NetworkUtil;
import ir.obridex.myapplication.model.CatModel;

import java.util.ArrayList;

public class CatActivity extends DownloadActivity {
    ArrayList<CatModel.CategoriesBean> categories = new ArrayList<>();
    View loadingView;
    private String part;
    RecyclerView recyclerView;
    CategoryAdapter2 adapter;

    public void onCloseActivity(View view) {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cat);

        // The value may be null when the extra is missing. The same value goes into the request
        // body and into the response listener.
        part = getIntent().getStringExtra("part");

        findViewById(R.id.btn_basket).setOnClickListener(new BasketClickListener2(this));

        loadingView = findViewById(R.id.loading);
        recyclerView = findViewById(R.id.recCat);
        recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false));
        // The request is only sent on the connected branch. The offline branch finishes at once,
        // so the list is never left waiting on a request that was not made.
        if (NetworkUtil.isConnected(getApplicationContext())) {
            loadCategories(part);
        } else {
            startActivity(new Intent(getApplicationContext(), NoConnection.class));
            finish();
        }
        ViewStyler.apply(this);
    }

    private void loadCategories(String part) {
        // An empty stored token is replaced by "guest", so the server always receives a token
        // field.
        String token = AppPreferences.getInstance(this.getApplicationContext()).getString("token").equals("") ? "guest" : AppPreferences.getInstance(this.getApplicationContext()).getString("token");

        String GET_CATEGORY = "https://backend.example/api/get-category";

        CatPartTokenRequest requests = new CatPartTokenRequest(this,
                Request.Method.POST, GET_CATEGORY,
                new CatResponseListener(this, part),
                new CatErrorListener(this), part, token);
        // The first attempt waits 10 seconds, with up to 3 retries. Volley adds timeout ×
        // multiplier on each retry, so with 1.0 the waits run 10, 20, 40 and 80 seconds.
        requests.setRetryPolicy(new DefaultRetryPolicy(10000, 3, 1.0f));
        MyApplication.getInstance().addToRequestQueue(requests);
    }
}
