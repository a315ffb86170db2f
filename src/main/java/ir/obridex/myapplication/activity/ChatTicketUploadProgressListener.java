/*
 * Logs ticket-chat upload progress by writing the bytes uploaded and the total size to the error
 * log under the "Upload" tag on each callback.
 */
package ir.obridex.myapplication.activity;

import android.util.Log;

import com.androidnetworking.interfaces.UploadProgressListener;

class ChatTicketUploadProgressListener implements UploadProgressListener {
    final ChatTicketActivity activity;

    ChatTicketUploadProgressListener(ChatTicketActivity chatTicketActivity) {
        this.activity = chatTicketActivity;
    }

    @Override
    public void onProgress(long bytesUploaded, long totalBytes) {
        Log.e("Upload", bytesUploaded + " ======  uplaoded");
        Log.e("Upload", totalBytes + " ======  total");
    }
}
