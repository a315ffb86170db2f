/*
 * A click handler that asks Dexter to check the read-external-storage permission for the chat
 * activity. The result goes to a StoragePermissionListener built around this click listener.
 */
package ir.obridex.myapplication.activity;

import android.Manifest;
import android.view.View;

import com.karumi.dexter.Dexter;

class StoragePermissionClickListener implements View.OnClickListener {
    final ChatTicketActivity activity;

    StoragePermissionClickListener(ChatTicketActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Dexter.withActivity(activity)
                .withPermission(Manifest.permission.READ_EXTERNAL_STORAGE)
                .withListener(new StoragePermissionListener(this))
                .check();
    }
}
