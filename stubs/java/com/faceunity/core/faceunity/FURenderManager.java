// Stand-in for the FaceUnity SDK's FURenderManager (a native beauty engine, not on this machine):
// registration checks the licence data it is given and, with no engine to run it, reports failure.
package com.faceunity.core.faceunity;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import com.faceunity.core.callback.OperateCallback;
import com.faceunity.core.utils.FULogger;

public class FURenderManager {
    public static final int OPERATE_FAILED_AUTH = 10001;
    public static final int OPERATE_FAILED_LOAD_LIBRARY = 10004;

    private static FULogger.LogLevel kitLevel = FULogger.LogLevel.INFO;
    private static FULogger.LogLevel coreLevel = FULogger.LogLevel.INFO;

    public static void setKitDebug(FULogger.LogLevel level) {
        kitLevel = level;
        FULogger.setLogLevel(level);
    }

    public static void setCoreDebug(FULogger.LogLevel level) {
        coreLevel = level;
    }

    private static String coreLogFile;
    private static int coreLogMaxSize;
    private static int coreLogMaxFiles;

    /** Where the engine would write its log: the file, its size cap and how many files it splits into. */
    public static void setCoreLogFile(String path, int maxSize, int maxFiles) {
        coreLogFile = path;
        coreLogMaxSize = maxSize;
        coreLogMaxFiles = maxFiles;
    }

    public static void registerFURender(Context context, byte[] auth, OperateCallback callback) {
        Handler main = new Handler(Looper.getMainLooper());
        if (auth == null || auth.length == 0) {
            main.post(() -> callback.onFailure(OPERATE_FAILED_AUTH, "auth data is empty"));
            return;
        }
        main.post(() -> callback.onFailure(OPERATE_FAILED_LOAD_LIBRARY, "the FaceUnity engine is not available on this device"));
    }
}
