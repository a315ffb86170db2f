package ir.obridex.myapplication.activity;

import android.util.Log;

import b.a.c.q;

class UploadProgressListener implements q {
    final ActivityTicket ticket;

    UploadProgressListener(ActivityTicket ticket) {
        this.ticket = ticket;
    }

    /**
     * Logs the uploaded and total counts at error level on every call.
     */
    @Override
    public void a(long uploaded, long total) {
        Log.e("Upload", uploaded + " ======  uplaoded");
        Log.e("Upload", total + " ======  total");
    }
}
