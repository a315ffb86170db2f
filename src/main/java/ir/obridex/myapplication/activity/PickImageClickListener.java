package ir.obridex.myapplication.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

/**
 * Opens the gallery picker for the ticket screens; the picked image comes back to their
 * onActivityResult.
 */
class PickImageClickListener implements View.OnClickListener {
    final Activity activity;

    PickImageClickListener(ActivityTicket activityTicket) {
        this.activity = activityTicket;
    }

    PickImageClickListener(ChatTicketActivity chatTicketActivity) {
        this.activity = chatTicketActivity;
    }

    @Override
    public void onClick(View v) {
        Intent photoPickerIntent = new Intent(Intent.ACTION_PICK);
        photoPickerIntent.setType("image/*");
        activity.startActivityForResult(photoPickerIntent, 1);
    }
}
