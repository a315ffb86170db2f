/*
 * An upload progress listener that only logs the uploaded and total byte counts under the "Upload"
 * tag on each callback. It updates no views.
 */
package ir.obridex.myapplication.activity;

import android.util.Log;

import com.androidnetworking.interfaces.UploadProgressListener;

class UploadProgressListener4 implements UploadProgressListener {
    final FindByHandActivity activity;

    UploadProgressListener4(FindByHandActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgress(long uploaded, long total) {
        Log.e("Upload", uploaded + " ======  uplaoded");
        Log.e("Upload", total + " ======  total");
    }
}
