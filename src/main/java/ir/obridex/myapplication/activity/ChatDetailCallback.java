package ir.obridex.myapplication.activity;

import b.a.c.n;

import com.androidnetworking.error.ANError;

import app.adapter.ChatAdapter;

import ir.obridex.myapplication.R;
import ir.obridex.myapplication.core.AppPreferences;
import ir.obridex.myapplication.core.LoadingDialog;
import ir.obridex.myapplication.core.MyApplication;
import ir.obridex.myapplication.model.ChatModel;

/**
 * Loads one ticket's messages and records the server's unread value.
 */
class ChatDetailCallback implements n<ChatModel> {
    final ChatTicketActivity activity;
    final LoadingDialog callback;

    ChatDetailCallback(ChatTicketActivity activity, LoadingDialog callback) {
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public void a(ChatModel response) {
        if (response.getStatus() == 200) {
            // A null unread value leaves the stored UN_READ_MSG as it was.
            if (response.getUnread() != null) {
                AppPreferences.getInstance(activity.getApplicationContext())
                        .putString("UN_READ_MSG", response.getUnread());
            }
            // The adapter is replaced on each successful response.
            activity.adapter = new ChatAdapter(response.getTickets(), activity.getApplicationContext());
            activity.messageList.setAdapter(activity.adapter);
            // The last message's index is passed; an empty list gives -1.
            activity.messageList.i(response.getTickets().size() - 1);
        } else {
            // Non-200 statuses are logged without showing the user a message.
            activity.logError("ticket-detail", "" + response.getStatus(), "onResponse");
        }
        // The loading dialog is hidden on every path.
        callback.hide();
    }

    @Override
    public void a(ANError anError) {
        activity.logError("ticket-detail", "" + anError.c(), "" + anError.getMessage());
        MyApplication.getInstance().showToast(activity, activity.getString(R.string.network_connection_fail));
        callback.hide();
    }
}
