// Stand-in for the IM SDK's V2TIMSoundElem: a voice message (path or URL, seconds).
package com.tencent.imsdk.v2;

public class V2TIMSoundElem extends V2TIMElem {
    private String path;
    private int duration;

    public String getPath() {
        return path;
    }

    void setPath(String path) {
        this.path = path;
    }

    public int getDuration() {
        return duration;
    }

    void setDuration(int duration) {
        this.duration = duration;
    }
}
