/*
 * Fills the day-events screen from a parsed DateModel. Status 200 shows the events list and builds
 * a new EventAdapter over the returned events, storing both on the activity. Status 201 hides the
 * list and shows the server message. Any other status is reported, and the list is hidden. A
 * network error reports the code and message and shows a connection-failure toast. The loading
 * dialog is hidden on every path.
 */
package ir.obridex.myapplication.activity;

import android.view.View;
import android.widget.Toast;

import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.ParsedRequestListener;

import app.adapter.EventAdapter;

import ir.obridex.myapplication.R;
import ir.obridex.myapplication.core.LoadingDialog;
import ir.obridex.myapplication.core.MyApplication;
import ir.obridex.myapplication.model.DateModel;

class DateCallback implements ParsedRequestListener<DateModel> {
    final DateActivity activity;
    final LoadingDialog loadingDialog;

    DateCallback(DateActivity dateActivity, LoadingDialog loadingDialog) {
        this.activity = dateActivity;
        this.loadingDialog = loadingDialog;
    }

    @Override
    public void onResponse(DateModel dateModel) {
        if (dateModel.getStatus() == 200) {
            this.activity.noEventText.setVisibility(View.GONE);
            this.activity.eventsRecycler.setVisibility(View.VISIBLE);
            dateModel.getGhamarDays();
            this.activity.events = dateModel.getEvents();
            this.activity.eventsAdapter = new EventAdapter(this.activity.events, this.activity);
            this.activity.eventsRecycler.setAdapter(this.activity.eventsAdapter);
        } else if(dateModel.getStatus() == 201)
        {
            // Status 201 is handled as a valid reply with no events, so it shows the empty-state
            // text and the message and sends no report.
            this.activity.noEventText.setVisibility(View.VISIBLE);
            this.activity.eventsRecycler.setVisibility(View.GONE);
            Toast.makeText(this.activity,dateModel.getMsg()+"",Toast.LENGTH_SHORT).show();
        }
        else {

            // The text "onResponse" appended to the message marks that the report came from a
            // server status, not from onError.
            this.activity.sendReport("get-day-events", dateModel.getStatus() + "", dateModel.getMsg()+"onResponse");
            this.activity.noEventText.setVisibility(View.VISIBLE);
            this.activity.eventsRecycler.setVisibility(View.GONE);
        }
        this.loadingDialog.hide();
    }

    @Override
    public void onError(ANError aNError) {
        this.activity.sendReport("get-day-events", aNError.getErrorCode()+"",aNError.getMessage()+"");
        MyApplication.getInstance().showToast(this.activity, this.activity.getString(R.string.network_connection_fail));
        this.loadingDialog.hide();
    }
}
