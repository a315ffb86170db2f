/*
 * Logs upload progress for the edit-profile screen. On each callback it writes bytes uploaded and
 * total bytes as two error-level log lines, and changes nothing on screen.
 */
package ir.obridex.myapplication.activity;

import android.util.Log;

import com.androidnetworking.interfaces.UploadProgressListener;

class UploadProgressListener3 implements UploadProgressListener {
    final EditProfileActivity activity;

    UploadProgressListener3(EditProfileActivity editProfileActivity) {
        this.activity = editProfileActivity;
    }

    @Override
    public void onProgress(long bytesUploaded, long totalBytes) {
        Log.e("Upload", bytesUploaded +" ======  uplaoded");
        Log.e("Upload", totalBytes +" ======  total");
    }
}
