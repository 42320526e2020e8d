package config;

import imconfig.ImConfig;

/**
 * Addresses and switches of the backend. The base address is a setting: the Java system property
 * "yuetian.api.base" (the start command and the tests point it at the stub server on this
 * machine); without it the app talks to the stub server's default loopback port.
 */
public class ApiConfig {
    public static final String BASE_URL_PROPERTY = "yuetian.api.base";

    /**
     * Prefix of every request: NetUtils appends "{/im|/chat|...}/interface/v2/sdkData?requestId=N".
     */
    public static String baseUrl = trimSlash(System.getProperty(BASE_URL_PROPERTY, "http://127.0.0.1:18080"));

    /**
     * The interface address handed to the H5 pages (JS2AndroidUtils.getAppHost).
     */
    public static String HOST = baseUrl;

    /**
     * Where the H5 pages are served; the API host unless "yuetian.h5.base" says otherwise.
     */
    public static String H5_BASE_URL = trimSlash(System.getProperty("yuetian.h5.base", baseUrl));

    /**
     * Key shared with the H5 pages for the payloads they exchange with the app.
     */
    public static String KEY = System.getProperty("yuetian.h5.key", "");

    /**
     * IP location lookup of the home screen (answers the device's public IP and region).
     */
    public static String IP_LOCATION_URL = System.getProperty("yuetian.iplocation.url",
            baseUrl + "/ws/location/v1/ip?key=PLACEHOLDER_TENCENT_MAP_KEY");

    /**
     * Where uploaded files are served (CosUploadManager2.toCdnUrl): stubs/server's /files unless
     * "yuetian.cdn.base" says otherwise.
     */
    public static String getCdnUrl() {
        return trimSlash(System.getProperty("yuetian.cdn.base", baseUrl + "/files"));
    }

    /**
     * true: the login screen is NewLoginActivity (one-key login, WeChat, phone).
     */
    public static final boolean useNewLogin = true;
    public static final boolean isNewLoginEnabled = useNewLogin;

    /**
     * Set once the one-key login SDK has prefetched the phone number.
     */
    public static boolean prefetchSuccess = false;

    /**
     * Host given to the HTTP client (drake Net) at start.
     */
    public static String getHost() {
        return baseUrl;
    }

    public static int getSdkAppId() {
        return ImConfig.getSdkAppId();
    }

    private static String trimSlash(String url) {
        return url.endsWith("/") ? url.substring(0, url.length() - 1) : url;
    }
}
