// Stand-in for the unserved Fast Android Networking library: a request, sent with HttpURLConnection on a background thread (higher Priority first), its listeners called on the main thread.
package com.androidnetworking.common;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.DownloadListener;
import com.androidnetworking.interfaces.DownloadProgressListener;
import com.androidnetworking.interfaces.ParsedRequestListener;
import com.androidnetworking.interfaces.StringRequestListener;
import com.androidnetworking.interfaces.UploadProgressListener;
import com.google.gson.Gson;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class ANRequest {
    private static final int POST = 0, MULTIPART = 1, DOWNLOAD = 2;
    private static final ThreadPoolExecutor EXECUTOR = new ThreadPoolExecutor(3, 3, 0, TimeUnit.SECONDS,
            new PriorityBlockingQueue<Runnable>(), runnable -> {
                Thread thread = new Thread(runnable, "ANRequest");
                thread.setDaemon(true);
                return thread;
            });

    private final int kind;
    private final String url;
    private final Map<String, String> headers = new LinkedHashMap<>();
    private final Map<String, String> parameters = new LinkedHashMap<>();
    private final Map<String, File> files = new LinkedHashMap<>();
    private String dirPath;
    private String fileName;
    private Priority priority = Priority.MEDIUM;
    /**
     * The tag is only stored; nothing in this stub reads it, whereas the library uses a request's
     * tag to cancel it through AndroidNetworking.cancel.
     */
    private Object tag;
    private UploadProgressListener uploadProgressListener;
    private DownloadProgressListener downloadProgressListener;
    private long lastProgress;

    private ANRequest(int kind, String url) {
        this.kind = kind;
        this.url = url;
    }

    public ANRequest setUploadProgressListener(UploadProgressListener uploadProgressListener) {
        this.uploadProgressListener = uploadProgressListener;
        return this;
    }

    public ANRequest setDownloadProgressListener(DownloadProgressListener downloadProgressListener) {
        this.downloadProgressListener = downloadProgressListener;
        return this;
    }

    public <T> void getAsObject(final Class<T> objectClass, final ParsedRequestListener<T> listener) {
        enqueue(() -> {
            T response = new Gson().fromJson(readBody(), objectClass);
            return () -> listener.onResponse(response);
        }, listener::onError);
    }

    public void getAsString(final StringRequestListener listener) {
        enqueue(() -> {
            String response = readBody();
            return () -> listener.onResponse(response);
        }, listener::onError);
    }

    public void startDownload(final DownloadListener listener) {
        enqueue(() -> {
            download();
            return listener::onDownloadComplete;
        }, listener::onError);
    }

    private interface ErrorListener {
        void onError(ANError anError);
    }

    /** Runs work in the background; what it returns, or the error, then runs on the main thread. */
    private void enqueue(final Callable<Runnable> work, final ErrorListener errorListener) {
        EXECUTOR.execute(new Job(priority, () -> {
            Runnable done;
            try {
                done = work.call();
            } catch (Exception e) {
                ANError error = e instanceof ANError ? (ANError) e : new ANError(e);
                done = () -> errorListener.onError(error);
            }
            new Handler(Looper.getMainLooper()).post(done);
        }));
    }

    private static final class Job implements Runnable, Comparable<Job> {
        final Priority priority;
        final Runnable body;

        Job(Priority priority, Runnable body) {
            this.priority = priority;
            this.body = body;
        }

        @Override
        public void run() {
            body.run();
        }

        @Override
        public int compareTo(Job other) {
            return other.priority.ordinal() - priority.ordinal();
        }
    }

    private String readBody() throws IOException, ANError {
        HttpURLConnection connection = open();
        if (kind == POST) {
            StringBuilder form = new StringBuilder();
            for (Map.Entry<String, String> p : parameters.entrySet()) {
                form.append(form.length() == 0 ? "" : "&").append(URLEncoder.encode(p.getKey(), "UTF-8"))
                        .append('=').append(URLEncoder.encode(p.getValue(), "UTF-8"));
            }
            List<Object> body = new ArrayList<>();
            body.add(form.toString().getBytes("UTF-8"));
            send(connection, "application/x-www-form-urlencoded", body);
        } else {
            String boundary = "ANRequest" + System.nanoTime();
            List<Object> body = new ArrayList<>();
            for (Map.Entry<String, String> p : parameters.entrySet()) {
                body.add(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + p.getKey() + "\"\r\n\r\n").getBytes("UTF-8"));
                body.add(p.getValue().getBytes("UTF-8"));
                body.add("\r\n".getBytes("UTF-8"));
            }
            for (Map.Entry<String, File> f : files.entrySet()) {
                String type = URLConnection.guessContentTypeFromName(f.getValue().getName());
                body.add(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + f.getKey() + "\"; filename=\""
                        + f.getValue().getName() + "\"\r\nContent-Type: " + (type == null ? "application/octet-stream" : type) + "\r\n\r\n").getBytes("UTF-8"));
                body.add(f.getValue());
                body.add("\r\n".getBytes("UTF-8"));
            }
            body.add(("--" + boundary + "--\r\n").getBytes("UTF-8"));
            send(connection, "multipart/form-data; boundary=" + boundary, body);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        copy(response(connection), out, 0, -1, false);
        return out.toString("UTF-8");
    }

    private void download() throws IOException, ANError {
        HttpURLConnection connection = open();
        InputStream in = response(connection);
        File dir = new File(dirPath);
        dir.mkdirs();
        File file = new File(dir, fileName);
        OutputStream out = new FileOutputStream(file);
        try {
            copy(in, out, 0, connection.getContentLength(), false);
            out.close();
        } catch (IOException e) {
            out.close();
            file.delete();
            throw e;
        }
    }

    private HttpURLConnection open() throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setConnectTimeout(60000);
        connection.setReadTimeout(60000);
        for (Map.Entry<String, String> h : headers.entrySet()) {
            connection.setRequestProperty(h.getKey(), h.getValue());
        }
        return connection;
    }

    /** Sends a POST body made of byte arrays and files; its own Content-Type replaces any given as a header. */
    private void send(HttpURLConnection connection, String contentType, List<Object> body) throws IOException {
        long total = 0;
        for (Object part : body) {
            total += part instanceof File ? ((File) part).length() : ((byte[]) part).length;
        }
        connection.setRequestMethod("POST");
        connection.setRequestProperty("Content-Type", contentType);
        connection.setDoOutput(true);
        connection.setFixedLengthStreamingMode(total);
        OutputStream out = connection.getOutputStream();
        try {
            long sent = 0;
            for (Object part : body) {
                sent = copy(part instanceof File ? new FileInputStream((File) part) : new ByteArrayInputStream((byte[]) part), out, sent, total, true);
            }
        } finally {
            out.close();
        }
    }

    /** The response body; a status other than 2xx ends in an ANError with the status and body. */
    private InputStream response(HttpURLConnection connection) throws IOException, ANError {
        int code = connection.getResponseCode();
        if (code / 100 == 2) {
            return connection.getInputStream();
        }
        ANError error = new ANError("responseFromServerError");
        error.setErrorCode(code);
        if (connection.getErrorStream() != null) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            copy(connection.getErrorStream(), out, 0, -1, false);
            error.setErrorBody(out.toString("UTF-8"));
        }
        throw error;
    }

    private long copy(InputStream in, OutputStream out, long done, final long total, final boolean upload) throws IOException {
        try {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
                done += n;
                final long bytes = done;
                // At most ten progress calls a second, and always the last one.
                if (SystemClock.uptimeMillis() - lastProgress >= 100 || bytes == total) {
                    lastProgress = SystemClock.uptimeMillis();
                    if (upload && uploadProgressListener != null) {
                        new Handler(Looper.getMainLooper()).post(() -> uploadProgressListener.onProgress(bytes, total));
                    } else if (!upload && downloadProgressListener != null) {
                        new Handler(Looper.getMainLooper()).post(() -> downloadProgressListener.onProgress(bytes, total));
                    }
                }
            }
            return done;
        } finally {
            in.close();
        }
    }

    public static class PostRequestBuilder {
        private final ANRequest request;

        public PostRequestBuilder(String url) {
            request = new ANRequest(POST, url);
        }

        public PostRequestBuilder addHeaders(String key, String value) {
            request.headers.put(key, value);
            return this;
        }

        public PostRequestBuilder addBodyParameter(String key, String value) {
            request.parameters.put(key, value);
            return this;
        }

        public PostRequestBuilder setPriority(Priority priority) {
            request.priority = priority;
            return this;
        }

        public ANRequest build() {
            return request;
        }
    }

    public static class MultiPartBuilder {
        private final ANRequest request;

        public MultiPartBuilder(String url) {
            request = new ANRequest(MULTIPART, url);
        }

        public MultiPartBuilder addHeaders(String key, String value) {
            request.headers.put(key, value);
            return this;
        }

        public MultiPartBuilder addMultipartParameter(String key, String value) {
            request.parameters.put(key, value);
            return this;
        }

        public MultiPartBuilder addMultipartFile(String key, File file) {
            request.files.put(key, file);
            return this;
        }

        public MultiPartBuilder setTag(Object tag) {
            request.tag = tag;
            return this;
        }

        public MultiPartBuilder setPriority(Priority priority) {
            request.priority = priority;
            return this;
        }

        public ANRequest build() {
            return request;
        }
    }

    public static class DownloadBuilder {
        private final ANRequest request;

        public DownloadBuilder(String url, String dirPath, String fileName) {
            request = new ANRequest(DOWNLOAD, url);
            request.dirPath = dirPath;
            request.fileName = fileName;
        }

        public DownloadBuilder setTag(Object tag) {
            request.tag = tag;
            return this;
        }

        public DownloadBuilder setPriority(Priority priority) {
            request.priority = priority;
            return this;
        }

        public ANRequest build() {
            return request;
        }
    }
}
