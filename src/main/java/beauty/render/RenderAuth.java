package beauty.render;

import java.util.Base64;

/**
 * The FaceUnity licence data that registers the beauty engine. FaceUnity issues it per app, so it
 * is a setting: the system property "yuetian.faceunity.auth" (the licence bytes in Base64), empty
 * when unset, and registration then fails with an auth error.
 */
public final class RenderAuth {
    public static final String AUTH_PROPERTY = "yuetian.faceunity.auth";

    public static byte[] getAuthData() {
        return Base64.getDecoder().decode(System.getProperty(AUTH_PROPERTY, ""));
    }
}
