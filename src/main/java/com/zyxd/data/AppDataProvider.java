package com.zyxd.data;

/**
 * The app's fixed COS key pair. The keys are settings of the build, not part of the code: the
 * system properties yuetian.cos.secretId and yuetian.cos.secretKey (empty when unset; uploads then
 * sign only with the temporary credential that the server hands out).
 */
public final class AppDataProvider {
    private static final AppDataProvider INSTANCE = new AppDataProvider();

    private AppDataProvider() {
    }

    public static AppDataProvider getInstance() {
        return INSTANCE;
    }

    public String getSecretId() {
        return System.getProperty("yuetian.cos.secretId", "");
    }

    public String getSecretKey() {
        return System.getProperty("yuetian.cos.secretKey", "");
    }
}
