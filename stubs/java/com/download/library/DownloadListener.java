// Stand-in for the AgentWeb Downloader's DownloadListener.
package com.download.library;

import android.net.Uri;

public interface DownloadListener {
    void onStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength, Extra extra);

    /** Returns true when the listener handled the result itself. */
    boolean onResult(Throwable throwable, Uri path, String url, Extra extra);
}
