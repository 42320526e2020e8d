// Stand-in for the COS SDK's CosXmlResult: HTTP outcome and the URL of the stored object.
package com.tencent.cos.xml.model;

public class CosXmlResult {
    public int httpCode;
    public String httpMessage;
    public String accessUrl;

    @Override
    public String toString() {
        return getClass().getSimpleName() + "{httpCode=" + httpCode + ", accessUrl='" + accessUrl + "'}";
    }
}
