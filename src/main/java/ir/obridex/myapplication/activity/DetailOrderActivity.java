/*
 * Order-detail screen for one invoice, whose id arrives in the "factor_id" Intent extra. onCreate
 * binds the list and the four-step state progress bar, then either sends the detail request or,
 * with no connection, opens NoConnection and finishes. The request is a Volley POST queued on the
 * app-wide queue, with separate success and error listeners that both receive this activity and
 * the shown loading dialog. The step labels in stateDescriptions are set once on the progress bar.
 */
package ir.obridex.myapplication.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.kofigyan.stateprogressbar.StateProgressBar;

import app.adapter.DetailOrderAdapter;
import app.ui.style.ViewStyler;

import ir.obridex.myapplication.R;
import ir.obridex.myapplication.core.AppPreferences;
import ir.obridex.myapplication.core.DownloadActivity;
import ir.obridex.myapplication.core.LoadingDialog;
import ir.obridex.myapplication.core.MyApplication;
import ir.obridex.myapplication.core.NetworkUtil;
import ir.obridex.myapplication.model.DetailOrderModel;

import java.util.ArrayList;

public class DetailOrderActivity extends DownloadActivity {

    String factorId;
    RecyclerView detailRecycler;
    ArrayList<DetailOrderModel.Detail> details = new ArrayList<>();
    StateProgressBar progressBar;
    /**
     * Four labels for the progress bar steps, shown in this order.
     */
    String[] stateDescriptions = new String[]{
            "درصف بررسی",
            "تایید سفارش",
            "آماده سازی فروش",
            "ارسال مرسوله"
    };
    DetailOrderAdapter detailAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_order);

        // Read before the request is built; null if the extra is absent.
        factorId = getIntent().getStringExtra("factor_id");
        setupViews();
        if (NetworkUtil.isConnected(getApplicationContext())) {
            fetchFactorDetail();
        } else {
            // finish does not return early, so ViewStyler.apply still runs for this activity on
            // this path.
            startActivity(new Intent(getApplicationContext(), NoConnection.class));
            finish();
        }
        ViewStyler.apply(this);
    }

    public void onCloseActivity(View view) {
        finish();
    }

    private void fetchFactorDetail() {
        String token = "";
        // Same rule as the other screens: an empty stored token is sent as "guest".
        if (AppPreferences.getInstance(getApplicationContext()).getString("token").equals(""))
            token = "guest";
        else
            token = AppPreferences.getInstance(getApplicationContext()).getString("token");
        final LoadingDialog loader = new LoadingDialog(DetailOrderActivity.this);
        loader.show();
        String url = "https://app.example/api/get-factor-detail";
        // The activity and token go into the request itself, while the two listeners share the
        // loader so either outcome can close it.
        DetailOrderStringRequest newReq = new DetailOrderStringRequest(DetailOrderActivity.this, Request.Method.POST, url,
                new DetailOrderResponseListener(this, loader),
                new DetailOrderErrorListener(this, loader),
                token);
        // Each attempt times out after 10000 ms and is retried up to 3 times with Volley's default
        // backoff multiplier.
        newReq.setRetryPolicy(new DefaultRetryPolicy(
                10000,
                3,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        MyApplication.getInstance().addToRequestQueue(newReq);
    }

    private void setupViews() {
        detailRecycler = findViewById(R.id.recDetailOrder);
        detailRecycler.setLayoutManager(new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false));
        // Nested scrolling is turned off so the list scrolls with its parent instead of on its
        // own.
        detailRecycler.setNestedScrollingEnabled(false);
        progressBar = findViewById(R.id.your_state_progress_bar_id);
        progressBar.setStateDescriptionData(stateDescriptions);
        // The typeface is loaded from this assets path, so the font file must exist there.
        progressBar.setStateDescriptionTypeface("fonts/sanslight.ttf");
        progressBar.setDescriptionLinesSpacing(5.0f);
        progressBar.setDescriptionTopSpaceIncrementer(10.0f);
        progressBar.enableAnimationToCurrentState(true);
    }
}
