// Stand-in for the unserved Fast Android Networking library: told, on the main thread, how many bytes of a request body are sent so far.
package com.androidnetworking.interfaces;

public interface UploadProgressListener {
    void onProgress(long bytesUploaded, long totalBytes);
}
