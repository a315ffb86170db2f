package ir.obridex.myapplication.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import b.a.a_2;
import b.c.a.b_2;

import com.androidnetworking.common.Priority;
import com.androidnetworking.common.j;

import app.adapter.MonthEventAdapter;
import ir.obridex.myapplication.R;
import ir.obridex.myapplication.core.AppPreferences;
import ir.obridex.myapplication.core.DownloadActivity;
import ir.obridex.myapplication.core.LoadingDialog;
import ir.obridex.myapplication.model.GetMonthEventsModel;

/**
 * Shows the events of one month. The "date" extra picks the month for the request, and the
 * "MonthName" extra is used only for the title.
 */
public class GetEventMonthActivity extends DownloadActivity {

    RecyclerView recyclerView;
    MonthEventAdapter adapter;
    private String date, monthName;

    public void onCloseActivity(View view) {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_get_event_month);
        date = getIntent().getStringExtra("date");
        monthName = getIntent().getStringExtra("MonthName");

        final TextView txtTitlePage = findViewById(R.id.txtTitlePage);
        // A missing MonthName extra makes the title end with the text "null".
        txtTitlePage.setText("رویداد های " + monthName);

        recyclerView = (RecyclerView) this.findViewById(R.id.rv_events_month);
        // reverseLayout is true, so items are laid out from the bottom and the adapter's first
        // event appears at the bottom.
        recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext(), RecyclerView.VERTICAL, true));
        loadEvents();
        b_2.a(this);

    }


    public void loadEvents() {
        String token = "";
        if (AppPreferences.getInstance(this.getApplicationContext()).getString("token").equals("")) {
            // An empty stored token is sent as "guest", so the request always carries a token
            // value.
            token = "guest";
        } else {
            token = AppPreferences.getInstance(this.getApplicationContext()).getString("token");
        }
        LoadingDialog loadingDialog = new LoadingDialog(this);
        loadingDialog.show();
        j.c_2 anRequest = a_2.a("https://shop.example/api/get-month-events");
        anRequest.b("Content-Type", token);
        anRequest.a("token", token);
        // The date is sent exactly as received. A missing extra sends null.
        anRequest.a("date", date);
        anRequest.a(Priority.HIGH);
        // The callback receives the loading dialog so that it can close it when the reply arrives.
        anRequest.a().a(GetMonthEventsModel.class, new GetMonthEventsCallback(this, loadingDialog));
    }
}
