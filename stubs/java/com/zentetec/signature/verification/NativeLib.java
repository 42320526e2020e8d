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

    /** SHA-1 of the first signing certificate, upper-case hex, as the login request sends it. */
    @SuppressWarnings("deprecation")
    public String getSignaturesSha1(Context context) throws Exception {
        PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
        if (info.signatures == null || info.signatures.length == 0) {
            return "";
        }
        byte[] digest = java.security.MessageDigest.getInstance("SHA-1").digest(info.signatures[0].toByteArray());
        StringBuilder hex = new StringBuilder();
        for (byte b : digest) {
            hex.append(String.format("%02X", b));
        }
        return hex.toString();
    }
}
