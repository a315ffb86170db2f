/*
 * Fills the ticket chat screen from a parsed ticket-detail response. On status 200 it stores the
 * unread value, installs a new ChatAdapter over the returned messages and scrolls to the last one.
 * Other statuses and network errors are reported under "ticket-detail". The loading dialog is
 * hidden on every path.
 */
package ir.obridex.myapplication.activity;

import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.ParsedRequestListener;

import app.adapter.ChatAdapter;

import ir.obridex.myapplication.R;
import ir.obridex.myapplication.core.AppPreferences;
import ir.obridex.myapplication.core.LoadingDialog;
import ir.obridex.myapplication.core.MyApplication;
import ir.obridex.myapplication.model.ChatModel;

class ChatDetailCallback implements ParsedRequestListener<ChatModel> {
    final ChatTicketActivity activity;
    final LoadingDialog callback;

    ChatDetailCallback(ChatTicketActivity activity, LoadingDialog callback) {
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public void onResponse(ChatModel response) {
        if (response.getStatus() == 200) {
            // The unread value is saved only when present, so a response without it leaves the
            // stored UN_READ_MSG preference untouched.
            if (response.getUnread() != null) {
                AppPreferences.getInstance(activity.getApplicationContext())
                        .putString("UN_READ_MSG", response.getUnread());
            }
            // Each response replaces the adapter rather than updating it, and the adapter gets the
            // application context, not the activity.
            activity.adapter = new ChatAdapter(response.getTickets(), activity.getApplicationContext());
            activity.messageList.setAdapter(activity.adapter);
            // Size minus one is the last index, so five messages scroll to position 4, the newest
            // message.
            activity.messageList.scrollToPosition(response.getTickets().size() - 1);
        } else {
            // Unlike onError, no toast is shown here; only the status is reported.
            activity.sendReport("ticket-detail", "" + response.getStatus(), "onResponse");
        }
        callback.hide();
    }

    @Override
    public void onError(ANError anError) {
        activity.sendReport("ticket-detail", "" + anError.getErrorCode(), "" + anError.getMessage());
        MyApplication.getInstance().showToast(activity, activity.getString(R.string.network_connection_fail));
        callback.hide();
    }
}
