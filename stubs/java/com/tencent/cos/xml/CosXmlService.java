// Stand-in for the COS SDK's CosXmlService: holds the config and the HTTP client used for uploads
// to the stub server ({base}/upload/<key>, base = system property yuetian.api.base).
package com.tencent.cos.xml;

import android.content.Context;
import com.tencent.qcloud.core.auth.QCloudCredentialProvider;
import java.util.concurrent.TimeUnit;
import okhttp3.OkHttpClient;

public class CosXmlService {
    private final CosXmlServiceConfig config;
    private final QCloudCredentialProvider credentialProvider;
    final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .writeTimeout(60, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .build();

    public CosXmlService(Context context, CosXmlServiceConfig config, QCloudCredentialProvider credentialProvider) {
        this.config = config;
        this.credentialProvider = credentialProvider;
    }

    public CosXmlServiceConfig getConfig() {
        return config;
    }

    public OkHttpClient getHttpClient() {
        return client;
    }

    /** Base address of the upload server, without a trailing slash. */
    public static String baseUrl() {
        String b = System.getProperty("yuetian.api.base", "http://127.0.0.1:18080");
        return b.endsWith("/") ? b.substring(0, b.length() - 1) : b;
    }
}
