// Stand-in for the AgentWeb Downloader's DownloadImpl: starts downloads (see ResourceRequest).
package com.download.library;

import android.content.Context;
import java.io.File;

public class DownloadImpl {
    private static DownloadImpl instance;
    private final Context context;

    private DownloadImpl(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static synchronized DownloadImpl getInstance(Context context) {
        if (instance == null) instance = new DownloadImpl(context);
        return instance;
    }

    public ResourceRequest with(String url) {
        return new ResourceRequest(url, new File(context.getCacheDir(), "download"));
    }
}
