// Stand-in for the AgentWeb Downloader's DownloadingListener: progress of a running download.
package com.download.library;

public interface DownloadingListener {
    void onProgress(String url, long downloaded, long length, long usedTime);
}
