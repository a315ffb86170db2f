/*
 * Logs upload progress for CooperationRequestActivity as two error-level lines per update: bytes
 * sent so far and total bytes. No view is updated.
 */
package ir.obridex.myapplication.activity;

import android.util.Log;

import com.androidnetworking.interfaces.UploadProgressListener;

class UploadProgressListener2 implements UploadProgressListener {
    final CooperationRequestActivity activity;

    UploadProgressListener2(CooperationRequestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgress(long bytesUploaded, long totalBytes) {
        Log.e("Upload", bytesUploaded + " ======  uplaoded");
        Log.e("Upload", totalBytes + " ======  total");
    }
}
