package com.tencent.qcloud.tim.uikit.utils;

/**
 * Whether a voice recording is going on, so that other recorders and players keep off the mic.
 */
public class RecordStateUtils {

    public static boolean currentRecording = false;
}
