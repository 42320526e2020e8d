// Stand-in for the COS SDK's QCloudCredentialProvider: the source of upload credentials given to
// CosXmlService (the stub server needs no signature, so nothing is asked of it here).
package com.tencent.qcloud.core.auth;

public interface QCloudCredentialProvider {
}
