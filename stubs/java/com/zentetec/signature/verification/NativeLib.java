// Stand-in for the native signature-check library: reads the app's signing certificates through the PackageManager (no native code here) and reports whether the app is signed.
package com.zentetec.signature.verification;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.util.Log;

public class NativeLib {
    @SuppressWarnings("deprecation")
    public boolean checkSignatures(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            Signature[] signatures = info.signatures;
            boolean signed = signatures != null && signatures.length > 0;
            if (!signed) {
                Log.w("NativeLib", "the app carries no signing certificate");
            }
            return signed;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
