/*
 * Maps a video URL to a playable address. getProxyUrl returns a file URI once a non-empty copy
 * exists under cache/video-cache. Otherwise it starts at most one background download per URL and
 * returns the URL unchanged, so playback streams from the network meanwhile. Files are named by
 * the MD5 hex of the URL. store writes to a .part file and renames it only after the body is fully
 * read, so a half-written download is never served. One instance is shared process-wide through
 * getProxy.
 */
package cache;

import android.content.Context;
import android.net.Uri;

import com.blankj.utilcode.util.EncryptUtils;
import com.blankj.utilcode.util.ThreadUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Cache of the videos that lists play: the first request of an address plays it from the network
 * and stores it under the app's cache dir in the background; later requests play the stored file.
 */
public final class VideoCacheProxy {

    /**
     * volatile so the double-checked lock in getProxy never hands out a partly built instance.
     */
    private static volatile VideoCacheProxy proxy;

    private final File dir;
    private final OkHttpClient client = new OkHttpClient();
    /**
     * Holds the URLs with a download running. It is synchronized because getProxyUrl adds to it
     * and the background task's callbacks remove from it.
     */
    private final Set<String> loading = Collections.synchronizedSet(new HashSet<>());

    private VideoCacheProxy(Context context) {
        // Uses the application context, so the singleton keeps no activity alive.
        dir = new File(context.getApplicationContext().getCacheDir(), "video-cache");
    }

    public static VideoCacheProxy getProxy(Context context) {
        if (proxy == null) {
            synchronized (VideoCacheProxy.class) {
                if (proxy == null) {
                    proxy = new VideoCacheProxy(context);
                }
            }
        }
        return proxy;
    }

    public String getProxyUrl(String url) {
        // Null and non-HTTP addresses, such as local files, are returned untouched.
        if (url == null || !(url.startsWith("http://") || url.startsWith("https://"))) {
            return url;
        }
        File file = new File(dir, EncryptUtils.encryptMD5ToString(url));
        if (file.isFile() && file.length() > 0) {
            return Uri.fromFile(file).toString();
        }
        // add returns false while a download of this URL is running, so repeated calls start no
        // second one.
        if (loading.add(url)) {
            ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<Void>() {
                @Override
                public Void doInBackground() throws Throwable {
                    store(url, file);
                    return null;
                }

                @Override
                public void onSuccess(Void result) {
                    loading.remove(url);
                }

                @Override
                public void onFail(Throwable t) {
                    loading.remove(url);
                }
            });
        }
        return url;
    }

    private void store(String url, File file) throws Exception {
        dir.mkdirs();
        // The final name is only checked by getProxyUrl, so the download stays invisible until the
        // rename.
        File part = new File(dir, file.getName() + ".part");
        try (Response response = client.newCall(new Request.Builder().url(url).build()).execute()) {
            if (!response.isSuccessful() || response.body() == null) {
                return;
            }
            try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(part)) {
                byte[] buf = new byte[8192];
                int n;
                while ((n = in.read(buf)) > 0) {
                    out.write(buf, 0, n);
                }
            }
        }
        part.renameTo(file);
    }
}
