// Stand-in for the AgentWeb Downloader's Extra: the settings a download ran with.
package com.download.library;

public class Extra {
    protected String url;
    protected String userAgent = "";
    protected String targetPath;
    protected String targetCompareMD5 = "";
    protected boolean enableIndicator = true;
    protected boolean uniquePath = true;
    protected boolean quickProgress;

    public String getUrl() {
        return url;
    }

    public String getUserAgent() {
        return userAgent;
    }

    public String getTargetCompareMD5() {
        return targetCompareMD5;
    }

}
