package beauty.render;

/**
 * The FaceUnity licence data that registers the beauty engine. FaceUnity issues it per app and the
 * tree holds none, so the data is empty and registration fails with an auth error.
 */
public final class RenderAuth {

    public static byte[] getAuthData() {
        return new byte[0];
    }
}
