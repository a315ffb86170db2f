/*
 * Calendar screen that shows the current Persian month and year as a heading and lists events in a
 * vertical RecyclerView. onCreate binds the views, sets up the calendar and then attaches the
 * month-change and day-click listeners to the calendar handler. The listeners, callbacks and
 * delayed runnable receive this activity, and fetchDayEvents posts a day's date and the user's
 * token to the server, parsing the reply into DateModel. The button methods move the calendar or
 * open the month-event screen.
 */
package ir.obridex.myapplication.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.androidnetworking.AndroidNetworking;

import com.androidnetworking.common.Priority;
import com.androidnetworking.common.ANRequest;

import app.adapter.EventAdapter;

import ir.mirrajabi.persiancalendar.PersianCalendarView;
import ir.mirrajabi.persiancalendar.core.PersianCalendarHandler;
import ir.mirrajabi.persiancalendar.core.models.PersianDate;
import ir.obridex.myapplication.R;
import ir.obridex.myapplication.core.DownloadActivity;
import ir.obridex.myapplication.core.LoadingDialog;
import ir.obridex.myapplication.core.AppPreferences;
import ir.obridex.myapplication.model.DateModel;

import java.util.ArrayList;

public class DateActivity extends DownloadActivity {

    RecyclerView eventsRecycler;
    TextView dateText,noEventText;
    private PersianCalendarView calendarView;
    private PersianCalendarHandler calendar;
    EventAdapter eventsAdapter;
/**
 * Twelve month labels in calendar order, read by month number minus one.
 */
String monthNames[] ={"فروردین","اردیبهشت","خرداد","تیر","مرداد","شهریور","مهر","آبان","آذر","دی","بهمن","اسفند"};
ArrayList<DateModel.EventsBean> events = new ArrayList<>();
String selectedDate;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_date);

        eventsRecycler = findViewById(R.id.rv_events);
        dateText = findViewById(R.id.txtDate);
        noEventText = findViewById(R.id.txt_no_event);
        eventsRecycler.setLayoutManager(new LinearLayoutManager(getApplicationContext(),LinearLayoutManager.VERTICAL,false));

        setupCalendar();
        // Listeners are attached after setupCalendar because calendar is only assigned there.
        calendar.setOnMonthChangedListener(new ir.obridex.myapplication.activity.DateSelectionListener(this));
        calendar.setOnDayClickedListener(new DateChangeListener(this));

    }

    public void GoToThisDay(View view) {
        calendarView.goToToday();
    }

    public void goToPreviousMonth(View view) {
        calendarView.goToPreviousMonth();
    }

    public void onCloseActivity(View view) {
finish();
    }

    public void onGoToNextMonth(View view) {
        calendarView.goToNextMonth();
    }

    public void showDataMonth(View view) {
        // The receiving screen gets the selected date under "date" and the heading text under
        // "MonthName".
        Intent intent = new Intent(DateActivity.this,GetEventMonthActivity.class);
        intent.putExtra("date",selectedDate);
        intent.putExtra("MonthName",dateText.getText().toString());
        startActivity(intent);
    }

    private void setupCalendar(){
        // The handler comes from the view, so later calls on calendar act on this view's data.
        calendarView = findViewById(R.id.persian_calendar);
        calendar = calendarView.getCalendar();
PersianDate date = calendar.getToday();

        // monthNames has twelve entries and is read at date.getMonth() minus one, so that value must be 1
        // to 12 or the lookup throws.
        String monthName = monthNames[date.getMonth()-1];
        // The heading is month name, a fixed word, then the year, for today's date.
        dateText.setText(monthName+" ماه "+ date.getYear());

        // Today's date is handed to DateUpdateRunnable, which runs 1500 ms later on the thread
        // that created this Handler.
        new Handler().postDelayed(new DateUpdateRunnable(this, date), 1500);


    }
    public void fetchDayEvents(String date) {
        String token = "";
        // A missing or empty stored token is replaced by "guest", so the request always carries a
        // token parameter.
        if(AppPreferences.getInstance(getApplicationContext()).getString("token").equals(""))
            token = "guest";
        else
            token = AppPreferences.getInstance(getApplicationContext()).getString("token");

        // The dialog is shown before the request and passed to DateCallback, which is the only
        // holder of it once this method returns.
        final LoadingDialog loading = new LoadingDialog(this);
        loading.show();
        ANRequest.PostRequestBuilder mPost = AndroidNetworking.post("https://app.example/api/get-day-events");
        mPost.addHeaders("Content-Type", "application/x-www-form-urlencoded");
        mPost.addBodyParameter("token", token);
        mPost.addBodyParameter("date", date);
        mPost.setPriority(Priority.LOW);

        // The reply is parsed into DateModel and handed to DateCallback along with this activity.
        mPost.build().getAsObject(DateModel.class, new DateCallback(this,loading));
    }

}
