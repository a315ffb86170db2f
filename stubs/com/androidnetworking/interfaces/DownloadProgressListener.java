// Stand-in for the unserved Fast Android Networking library: told, on the main thread, how many bytes of a download have arrived (totalBytes is -1 when the server gives no length).
package com.androidnetworking.interfaces;

public interface DownloadProgressListener {
    void onProgress(long bytesDownloaded, long totalBytes);
}
