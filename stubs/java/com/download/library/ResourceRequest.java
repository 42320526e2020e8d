// Stand-in for the AgentWeb Downloader's ResourceRequest: one download (queued, or on the calling thread
// with get() and its retries), made with OkHttp to the
// target file; an MD5 to compare is checked after the download.
package com.download.library;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class ResourceRequest extends Extra {
    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "downloader");
        t.setDaemon(true);
        return t;
    });
    private final File defaultDir;
    private int retry;
    private DownloadingListener downloadingListener;

    ResourceRequest(String url, File defaultDir) {
        this.url = url;
        this.defaultDir = defaultDir;
    }

    public ResourceRequest setUserAgent(String userAgent) {
        this.userAgent = userAgent;
        return this;
    }

    public ResourceRequest target(String path) {
        this.targetPath = path;
        return this;
    }

    public ResourceRequest target(File file) {
        this.targetPath = file.getAbsolutePath();
        return this;
    }

    /**
     * The flag is stored but download never reads it, so the DownloadingListener is called after
     * every read whether or not this was called; in the Downloader, quickProgress makes progress
     * reports come more often.
     */
    public ResourceRequest quickProgress() {
        this.quickProgress = true;
        return this;
    }

    /**
     * The value is stored but download never reads it, so no notification is shown in this stub;
     * in the Downloader, enabling the indicator shows the download's progress as a notification.
     */
    public ResourceRequest setEnableIndicator(boolean enable) {
        this.enableIndicator = enable;
        return this;
    }

    public ResourceRequest setUniquePath(boolean unique) {
        this.uniquePath = unique;
        return this;
    }

    public ResourceRequest setTargetCompareMD5(String md5) {
        this.targetCompareMD5 = md5 == null ? "" : md5;
        return this;
    }

    public ResourceRequest setRetry(int retry) {
        this.retry = retry;
        return this;
    }

    public ResourceRequest setDownloadingListener(DownloadingListener listener) {
        this.downloadingListener = listener;
        return this;
    }

    /** Downloads on the calling thread, trying again up to the retry count; the file, or null on failure. */
    public File get() {
        for (int i = 0; i <= retry; i++) {
            try {
                return download(null);
            } catch (Exception e) {
                // tried again below
            }
        }
        return null;
    }

    public void enqueue(DownloadListener listener) {
        EXECUTOR.execute(() -> run(listener));
    }

    private void run(DownloadListener listener) {
        File target = null;
        Throwable error = null;
        try {
            target = download(listener);
        } catch (Exception e) {
            error = e;
        }
        Throwable result = error;
        Uri uri = result == null ? Uri.fromFile(target) : null;
        listener.onResult(result, uri, url, this);
    }

    private File download(DownloadListener listener) throws Exception {
        Handler main = new Handler(Looper.getMainLooper());
        File target = targetPath != null ? new File(targetPath) : new File(defaultDir, Uri.parse(url).getLastPathSegment() == null ? "download" : Uri.parse(url).getLastPathSegment());
        Request.Builder rb = new Request.Builder().url(url);
        if (userAgent != null && !userAgent.isEmpty()) rb.header("User-Agent", userAgent);
        long started = System.currentTimeMillis();
        try (Response response = CLIENT.newCall(rb.build()).execute()) {
            ResponseBody body = response.body();
            if (!response.isSuccessful() || body == null) throw new IOException("HTTP " + response.code() + " for " + url);
            String disposition = response.header("Content-Disposition");
            String mime = body.contentType() == null ? null : body.contentType().toString();
            long length = body.contentLength();
            if (listener != null) main.post(() -> listener.onStart(url, userAgent, disposition, mime, length, this));
            File parent = target.getParentFile();
            if (parent != null && !parent.exists()) parent.mkdirs();
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            long done = 0;
            try (InputStream in = body.byteStream(); FileOutputStream out = new FileOutputStream(target)) {
                byte[] buf = new byte[8192];
                int n;
                while ((n = in.read(buf)) > 0) {
                    out.write(buf, 0, n);
                    md5.update(buf, 0, n);
                    done += n;
                    if (downloadingListener != null) downloadingListener.onProgress(url, done, length, System.currentTimeMillis() - started);
                }
            }
            if (!targetCompareMD5.isEmpty()) {
                StringBuilder hex = new StringBuilder();
                for (byte b : md5.digest()) hex.append(String.format("%02x", b));
                if (!hex.toString().equalsIgnoreCase(targetCompareMD5)) throw new IOException("md5 mismatch for " + url);
            }
        }
        return target;
    }
}
