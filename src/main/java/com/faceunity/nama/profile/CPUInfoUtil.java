package com.faceunity.nama.profile;

import android.content.Context;

/**
 * The CPU figures of the profile: read through the application's context.
 */
public class CPUInfoUtil {
    public final Context context;

    public CPUInfoUtil(Context context) {
        this.context = context.getApplicationContext();
    }
}
