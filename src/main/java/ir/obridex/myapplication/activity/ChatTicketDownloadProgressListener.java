/*
 * Logs ticket-chat upload progress. Each callback writes the bytes sent so far and the total to
 * the error log under the "Upload" tag, and changes nothing on screen.
 */
package ir.obridex.myapplication.activity;

import android.util.Log;

import com.androidnetworking.interfaces.UploadProgressListener;

class ChatTicketDownloadProgressListener implements UploadProgressListener {
    final ChatTicketActivity activity;

    ChatTicketDownloadProgressListener(ChatTicketActivity chatTicketActivity) {
        this.activity = chatTicketActivity;
    }

    @Override
    public void onProgress(long bytesUploaded, long totalBytes) {
        Log.e("Upload", bytesUploaded + " ======  uplaoded");
        Log.e("Upload", totalBytes + " ======  total");
    }
}
