package com.tencent.liteav.model;

import com.zy.gamlib.base.download.DynamicFile;
import com.zy.gamlib.base.download.DynamicFilesInfo;

/**
 * Whether the FaceUnity beauty engine can run on this device: its files (the native library for
 * the device's ABI and the bundles) are downloaded, and extracted where extraction is expected.
 */
public class BeautyUtils {

    public static boolean isHasBeauty() {
        for (DynamicFile file : DynamicFilesInfo.INSTANCE.allFiles()) {
            if (!file.getSavePath().isFile()) {
                return false;
            }
            if (file.getRequiredExtractedFile() != null && !file.getRequiredExtractedFile().isFile()) {
                return false;
            }
        }
        return true;
    }
}
