// Stand-in for the IM SDK's V2TIMImageElem: a picture message (its local path or URL).
package com.tencent.imsdk.v2;

public class V2TIMImageElem extends V2TIMElem {
    private String path;

    public String getPath() {
        return path;
    }

    void setPath(String path) {
        this.path = path;
    }
}
