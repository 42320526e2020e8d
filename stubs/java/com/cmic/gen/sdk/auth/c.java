// Stand-in for the China Mobile one-click login jar's auth class (obfuscated name "c" in the
// vendor jar): only its debug switch is used.
package com.cmic.gen.sdk.auth;

public class c {
    private static boolean debug;

    public static void setDebugMode(boolean enable) {
        debug = enable;
    }

}
