/*
 * Shows the user's support tickets. On status 200 a new TicketAdapter over the returned tickets is
 * set on the activity's RecyclerView. Other statuses are reported under "ticket-list" without a
 * toast, and network errors are reported with a generic failure toast. The loading dialog is
 * hidden on every path.
 */
package ir.obridex.myapplication.activity;

import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.ParsedRequestListener;

import app.adapter.TicketAdapter;

import ir.obridex.myapplication.R;
import ir.obridex.myapplication.core.LoadingDialog;
import ir.obridex.myapplication.core.MyApplication;
import ir.obridex.myapplication.model.TicketListModel;

class TicketListCallback implements ParsedRequestListener<TicketListModel> {
    final TicketListActivity activity;
    final LoadingDialog callback;

    TicketListCallback(TicketListActivity activity, LoadingDialog callback) {
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public void onResponse(TicketListModel response) {
        if (response.getStatus() == 200) {
            // The adapter gets the application context and replaces any adapter from an earlier
            // load.
            activity.adapter = new TicketAdapter(response.getTickets(), activity.getApplicationContext());
            activity.recyclerView.setAdapter(activity.adapter);
        } else {
            activity.sendReport("ticket-list", "" + response.getStatus(), "onResponse");
        }
        callback.hide();
    }

    @Override
    public void onError(ANError anError) {
        activity.sendReport("ticket-list", "" + anError.getErrorCode(), "" + anError.getMessage());
        MyApplication.getInstance().showToast(activity, activity.getString(R.string.network_connection_fail));
        callback.hide();
    }
}
