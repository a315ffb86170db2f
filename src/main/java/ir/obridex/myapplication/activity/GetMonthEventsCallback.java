/*
 * Receives the parsed month events for GetEventMonthActivity. On a body status of 200 it builds a
 * MonthEventAdapter, installs it on the activity's recycler and makes the list visible; otherwise
 * it only sends a report. Network errors are reported and shown as a toast, and every outcome
 * hides the loading dialog.
 */
package ir.obridex.myapplication.activity;

import android.view.View;

import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.ParsedRequestListener;

import app.adapter.MonthEventAdapter;

import ir.obridex.myapplication.R;
import ir.obridex.myapplication.core.LoadingDialog;
import ir.obridex.myapplication.core.MyApplication;
import ir.obridex.myapplication.model.GetMonthEventsModel;

class GetMonthEventsCallback implements ParsedRequestListener<GetMonthEventsModel> {
    final GetEventMonthActivity activity;
    final LoadingDialog progress;

    GetMonthEventsCallback(GetEventMonthActivity activity, LoadingDialog progress) {
        this.activity = activity;
        this.progress = progress;
    }

    @Override
    public void onResponse(GetMonthEventsModel eventTimesCallback) {
        if (eventTimesCallback.getStatus() == 200) {
            activity.adapter = new MonthEventAdapter(eventTimesCallback.getEvents(), activity.getApplicationContext());
            activity.recyclerView.setAdapter(activity.adapter);
            activity.recyclerView.setVisibility(View.VISIBLE);
        } else {
            // The report message is the server's msg followed directly by "onResponse", with no
            // separator.
            activity.sendReport("get-month-events", eventTimesCallback.getStatus() + "", eventTimesCallback.getMsg() + "onResponse");

        }
        progress.hide();
    }

    @Override
    public void onError(ANError anError) {
        activity.sendReport("get-month-events", anError.getErrorCode() + "", anError.getMessage() + "");
        MyApplication.getInstance().showToast(activity, activity.getString(R.string.network_connection_fail));
        progress.hide();
    }
}
