package ir.obridex.myapplication.activity;

import android.util.Log;

import b.a.c.q;

/**
 * Upload progress callback for ActivityTicket. It only logs the uploaded and total byte counts.
 */
class TicketUploadProgressListener implements q {
    final ActivityTicket ticket;

    TicketUploadProgressListener(ActivityTicket ticket) {
        this.ticket = ticket;
    }

    @Override
    public void a(long bytesUploaded, long totalBytes) {
        Log.e("Upload", bytesUploaded + " ======  uplaoded");
        Log.e("Upload", totalBytes + " ======  total");
    }
}
