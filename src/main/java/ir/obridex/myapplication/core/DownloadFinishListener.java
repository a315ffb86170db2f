/*
 * Receives the end of a download started by DownloadActivity.downloadAndOpen. On completion it
 * closes the progress dialog, rebuilds the saved file's path from the activity's folderPath and
 * the last nine characters of the URL, refreshes the adapter for the type and opens the file as
 * PDF, video or audio. On error it only closes the dialog and logs.
 */
package ir.obridex.myapplication.core;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.util.Log;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.afollestad.materialdialogs.MaterialDialog;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.DownloadListener;

import app.adapter.EpisodeAdapter;
import app.adapter.PdfAdapter;

import java.io.File;

class DownloadFinishListener implements DownloadListener {
    final DownloadActivity activity;
    final MaterialDialog dialog;
    /**
     * Holds the full download URL, not the short name; the name is cut from it the same way
     * downloadAndOpen cuts it.
     */
    final String fileName;
    final int type;
    /**
     * Only the adapter for the matching type is used: pdfCallback for type 1, mediaCallback for
     * types 2 and 3, so that one must be non-null.
     */
    final PdfAdapter pdfCallback;
    final EpisodeAdapter mediaCallback;

    DownloadFinishListener(DownloadActivity downloadActivity, MaterialDialog materialDialog, String fileName, int type, PdfAdapter pdfCallback, EpisodeAdapter mediaCallback) {
        activity = downloadActivity;
        dialog = materialDialog;
        this.fileName = fileName;
        this.type = type;
        this.pdfCallback = pdfCallback;
        this.mediaCallback = mediaCallback;
    }

    @Override
    public void onDownloadComplete() {
        // Dismissing first releases the non-cancellable dialog before any viewer is launched.
        dialog.dismiss();
        // folderPath is read at completion time, so it reflects the latest downloadAndOpen call on
        // that activity.
        File newFile = new File(activity.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS) + activity.folderPath + fileName.substring(fileName.length() - 9));
        Uri contentUri = FileProvider.getUriForFile(activity.getApplicationContext(), activity.getApplicationContext().getApplicationContext().getPackageName() + ".provider", newFile);
        // Any type other than 1, 2 or 3 closes the dialog and opens nothing.
        switch (type) {
            case 1:
                // notifyDataSetChanged redraws the list rows before the viewer opens.
                pdfCallback.notifyDataSetChanged();
                activity.openPdf(contentUri);
                break;
            case 2:
                try {
                    mediaCallback.notifyDataSetChanged();

                    Intent intent = new Intent("android.intent.action.VIEW");
                    intent.setDataAndType(contentUri, "video/*");
                    // FLAG_GRANT_READ_URI_PERMISSION lets the viewer read the
                    // FileProvider URI.
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    activity.startActivity(intent);
                } catch (Exception e) {
                    // A failure in the adapter refresh or in startActivity lands here;
                    // concatenating with "" turns a null message into the text null for Log.e.
                    Log.e("Downloaded", "" + e.getMessage());
                    Toast.makeText(activity, "ابتدا نرم افزار MxPlayer را نصب کنید", Toast.LENGTH_SHORT).show();
                }
                break;
            case 3:
                mediaCallback.notifyDataSetChanged();
                Intent intent = new Intent("android.intent.action.VIEW");
                intent.setDataAndType(contentUri, "audio/*");
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                activity.startActivity(intent);
                break;
        }
    }

    @Override
    public void onError(ANError anError) {
        // A failed download closes the dialog and is logged. No file is opened.
        dialog.dismiss();
        Log.e("Downloaded", "" + anError);
    }
}
