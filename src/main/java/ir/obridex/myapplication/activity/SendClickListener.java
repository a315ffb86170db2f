package ir.obridex.myapplication.activity;

import android.view.View;

/**
 * Sends the typed message: multipart with the picked image when there is one, otherwise text only.
 */
class SendClickListener implements View.OnClickListener {
    final ChatTicketActivity activity;

    SendClickListener(ChatTicketActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.imageUri == null)
            activity.sendMessage(activity.messageInput.getText().toString());
        else
            activity.sendMessageWithImage(activity.messageInput.getText().toString());
    }
}
