/*
 * Logs the uploaded and total byte counts of a ticket upload under the "Upload" tag, one line each
 * per progress callback.
 */
package ir.obridex.myapplication.activity;

import android.util.Log;

import com.androidnetworking.interfaces.UploadProgressListener;

class TicketUploadProgressListener implements UploadProgressListener {
    final ActivityTicket ticket;

    TicketUploadProgressListener(ActivityTicket ticket) {
        this.ticket = ticket;
    }

    @Override
    public void onProgress(long bytesUploaded, long totalBytes) {
        Log.e("Upload", bytesUploaded + " ======  uplaoded");
        Log.e("Upload", totalBytes + " ======  total");
    }
}
