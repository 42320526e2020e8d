package com.tencent.qcloud.tim.uikit.config;

/**
 * Suffixes put after image addresses so the image store sends a scaled-down copy.
 */
public class ImageUrlConfig {

    /** Avatars in lists. */
    public static final String endHeadUrl = "?imageMogr2/thumbnail/200x200";
    /** Pictures in the moments and fate lists. */
    public static final String endFindDynamicUrl = "?imageMogr2/thumbnail/600x";
}
