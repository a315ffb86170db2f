/*
 * Lists the events for one month. onCreate reads the "date" and "MonthName" intent extras, puts
 * the month name in the page title and calls loadEvents. loadEvents posts the date with the token,
 * using "guest" when none is stored, to get-month-events. It passes the LoadingDialog it showed to
 * GetMonthEventsCallback, which receives the parsed GetMonthEventsModel.
 */
package ir.obridex.myapplication.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.androidnetworking.AndroidNetworking;

import com.androidnetworking.common.Priority;
import com.androidnetworking.common.ANRequest;

import app.adapter.MonthEventAdapter;
import app.ui.style.ViewStyler;
import ir.obridex.myapplication.R;
import ir.obridex.myapplication.core.AppPreferences;
import ir.obridex.myapplication.core.DownloadActivity;
import ir.obridex.myapplication.core.LoadingDialog;
import ir.obridex.myapplication.model.GetMonthEventsModel;

public class GetEventMonthActivity extends DownloadActivity {

    RecyclerView recyclerView;
    MonthEventAdapter adapter;
    /**
     * Both fields come straight from intent extras. If "MonthName" is missing, string
     * concatenation puts the text "null" in the title.
     */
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
        txtTitlePage.setText("رویداد های " + monthName);

        recyclerView = this.findViewById(R.id.rv_events_month);
        // The third argument, reverseLayout true, stacks items from the bottom, so the first item
        // in the data appears at the bottom of the list.
        recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext(), RecyclerView.VERTICAL, true));
        loadEvents();
        ViewStyler.apply(this);

    }


    public void loadEvents() {
        String token = "";
        if (AppPreferences.getInstance(this.getApplicationContext()).getString("token").equals("")) {
            token = "guest";
        } else {
            token = AppPreferences.getInstance(this.getApplicationContext()).getString("token");
        }
        LoadingDialog loadingDialog = new LoadingDialog(this);
        loadingDialog.show();
        ANRequest.PostRequestBuilder anRequest = AndroidNetworking.post("https://shop.example/api/get-month-events");
        anRequest.addHeaders("Content-Type", token);
        anRequest.addBodyParameter("token", token);
        // The date is sent exactly as it was received in the intent, with no parsing or checking.
        anRequest.addBodyParameter("date", date);
        anRequest.setPriority(Priority.HIGH);
        anRequest.build().getAsObject(GetMonthEventsModel.class, new GetMonthEventsCallback(this, loadingDialog));
    }
}
