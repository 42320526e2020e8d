// Stand-in for the COS SDK's CosXmlProgressListener: bytes sent of a transfer.
package com.tencent.cos.xml.listener;

public interface CosXmlProgressListener {
    void onProgress(long complete, long target);
}
