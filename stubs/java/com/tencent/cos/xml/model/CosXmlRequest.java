// Stand-in for the COS SDK's CosXmlRequest: what is sent where.
package com.tencent.cos.xml.model;

public class CosXmlRequest {
    private final String bucket;
    private final String cosPath;
    private final String srcPath;

    public CosXmlRequest(String bucket, String cosPath, String srcPath) {
        this.bucket = bucket;
        this.cosPath = cosPath;
        this.srcPath = srcPath;
    }

    public String getBucket() {
        return bucket;
    }

    public String getCosPath() {
        return cosPath;
    }

    public String getSrcPath() {
        return srcPath;
    }

    @Override
    public String toString() {
        return "CosXmlRequest{bucket='" + bucket + "', cosPath='" + cosPath + "', srcPath='" + srcPath + "'}";
    }
}
