// Stand-in for the FaceUnity SDK's native wrapper: nothing native is loaded on this host; a library folder that does not exist fails the load as the native one would.
package com.faceunity.wrapper;

import java.io.File;

public class faceunity {

    public static class LoadConfig {
        public static void loadLibrary(String libDir) {
            if (libDir == null || !new File(libDir).isDirectory()) {
                throw new UnsatisfiedLinkError("no FaceUnity libraries in " + libDir);
            }
        }
    }
}
