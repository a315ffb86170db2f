/*
 * Maps download progress onto the dialog's progress bar as a whole percentage.
 */
package ir.obridex.myapplication.core;

import android.widget.ProgressBar;

class DownloadProgressListener implements com.androidnetworking.interfaces.DownloadProgressListener {
    final DownloadActivity activity;
    final ProgressBar progressBar;

    DownloadProgressListener(DownloadActivity downloadActivity, ProgressBar progressBar1) {
        this.activity = downloadActivity;
        this.progressBar = progressBar1;
    }

    @Override
    public void onProgress(long bytesDownloaded, long totalBytes) {
        // Multiplying before dividing keeps precision in long arithmetic: 512 of 2048 bytes gives
        // 51200 / 2048 = 25.
        long percent = (bytesDownloaded * 100) / totalBytes;
        this.progressBar.setProgress((int) percent);
    }
}
