/*
 * Upload progress callback for a ticket screen. It only logs the bytes sent so far and the total,
 * and changes nothing on screen.
 */
package ir.obridex.myapplication.activity;

import android.util.Log;

class UploadProgressListener implements com.androidnetworking.interfaces.UploadProgressListener {
    final ActivityTicket ticket;

    UploadProgressListener(ActivityTicket ticket) {
        this.ticket = ticket;
    }

    @Override
    public void onProgress(long uploaded, long total) {
        Log.e("Upload", uploaded + " ======  uplaoded");
        Log.e("Upload", total + " ======  total");
    }
}
