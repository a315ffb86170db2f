/*
 * Screen that lists either the user's invoices or their past consultation reservations in one
 * vertical RecyclerView. onCreate binds the views, then picks one POST request by the type extra;
 * each request shows a LoadingDialog and hands it to its response and error listeners, which are
 * built with this activity. Without a connection it opens NoConnection and closes itself.
 */
package ir.obridex.myapplication.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;

import app.adapter.OrderListAdapter;
import app.adapter.ReservationHistoryAdapter;

import ir.obridex.myapplication.R;
import ir.obridex.myapplication.core.AppPreferences;
import ir.obridex.myapplication.core.DownloadActivity;
import ir.obridex.myapplication.core.LoadingDialog;
import ir.obridex.myapplication.core.MyApplication;
import ir.obridex.myapplication.core.NetworkUtil;
import ir.obridex.myapplication.model.HistoryReservationModel;
import ir.obridex.myapplication.model.OrderListModel;

import java.util.ArrayList;

public class OrderListActivity extends DownloadActivity {
    RecyclerView recyclerView;
    private TextView titleText ;
    /**
     * Package-private lists and adapters for the two modes, reachable by the listener classes in
     * this package; this class itself never fills them.
     */
    ArrayList<HistoryReservationModel.TimesBean> timeSlots = new ArrayList<>();
    ReservationHistoryAdapter factorAdapter;
    ArrayList<OrderListModel.FactorsBean> factors = new ArrayList<>();
    OrderListAdapter orderAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_list);
        initViews();
        String type = getIntent().getStringExtra("type");
        if (NetworkUtil.isConnected(getApplicationContext())) {
            // Type "0" loads the invoice list under the layout's own title; any other value loads
            // reserved shifts and replaces the title.
            if (type.equals("0")) {
                requestFactorList();
            } else {
                requestReservedShifts();
                titleText.setText("سابقه رزرو مشاوره");
            }
        } else {
            startActivity(new Intent(getApplicationContext(), NoConnection.class));
            finish();
        }
    }

    private void initViews() {
        recyclerView = findViewById(R.id.recOrderList);
        titleText = findViewById(R.id.txtTitlePage);
        LinearLayoutManager layoutManager = new LinearLayoutManager(
                getApplicationContext(),
                LinearLayoutManager.VERTICAL,
                false);
        recyclerView.setLayoutManager(layoutManager);
        // Nested scrolling is turned off, so the list does not pass its scrolling to a
        // nested-scrolling parent.
        recyclerView.setNestedScrollingEnabled(false);
    }

    public void onCloseActivity(View view) {
        finish();
    }

    private void requestFactorList() {
        String token;
        // An empty stored token is replaced by the word guest before it is sent.
        if (AppPreferences.getInstance(getApplicationContext()).getString("token").equals("")) {
            token = "guest";
        } else token = AppPreferences.getInstance(getApplicationContext()).getString("token");
        LoadingDialog loader = new LoadingDialog(this);
        // The loader is shown before the request is queued and is passed only to the two
        // listeners, so they are the ones that can close it.
        loader.show();
        String URL = "https://service.example/api/get-factor-list";
        OrderListRequest2 orderListRequest = new OrderListRequest2(
                this,
                Request.Method.POST,
                URL,
                new OrderListResponseListener(this, loader),
                new OrderErrorListener(this, loader),
                token);
        // Volley retry policy: a 10 s first timeout and up to 3 retries, and with multiplier 1.0
        // each timeout doubles, so the attempts wait 10, 20, 40 and 80 s.
        orderListRequest.setRetryPolicy(new DefaultRetryPolicy(10000, 3, 1.0F));
        MyApplication.getInstance().addToRequestQueue(orderListRequest);
    }

    private void requestReservedShifts() {
        String token;
        if (AppPreferences.getInstance(getApplicationContext()).getString("token").equals("")) {
            token = "guest";
        } else token = AppPreferences.getInstance(getApplicationContext()).getString("token");
        LoadingDialog loader = new LoadingDialog(this);
        loader.show();
        String URL = "https://service.example/api/get-reserved-shifts";
        // Same request class and token handling as the invoice list; only the URL and the listener
        // pair differ.
        OrderListRequest2 orderListRequest2 = new OrderListRequest2(
                this,
                Request.Method.POST,
                URL,
                new OrderListResponseListener2(this, loader),
                new OrderErrorListener2(this, loader),
                token);
        orderListRequest2.setRetryPolicy(new DefaultRetryPolicy(10000, 3, 1.0F));
        MyApplication.getInstance().addToRequestQueue(orderListRequest2);
    }
}
