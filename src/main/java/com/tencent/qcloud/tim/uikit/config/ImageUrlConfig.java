package com.tencent.qcloud.tim.uikit.config;

/**
 * Suffixes put after image addresses so the image store sends a scaled-down copy.
 */
public class ImageUrlConfig {

    /** Avatars in lists. */
    public static final String endHeadUrl = "?imageView2/1/w/200/h/200/q/85";
    /** Pictures in the moments and fate lists. */
    public static final String endFindDynamicUrl = "?imageView2/2/w/600/q/85";
}
