// Stand-in for AndroidAutoSize's AutoSize: scales the display density so that the design width
// (or height) in dp fills the screen.
package me.jessyan.autosize;

import android.app.Activity;
import android.content.res.Resources;
import android.util.DisplayMetrics;

public final class AutoSize {
    /** Design size used when a screen names none. */
    public static final float DESIGN_WIDTH_IN_DP = 360;
    public static final float DESIGN_HEIGHT_IN_DP = 640;

    private static float systemDensity;
    private static float systemScaledDensity;

    private AutoSize() {
    }

    public static void autoConvertDensity(Activity activity, float sizeInDp, boolean isBaseOnWidth) {
        autoConvertDensity(activity.getResources(), sizeInDp, isBaseOnWidth);
    }

    public static void autoConvertDensityOfGlobal(Activity activity) {
        autoConvertDensity(activity.getResources(), DESIGN_WIDTH_IN_DP, true);
    }

    /** Sets density = screen size in px / sizeInDp on [resources] and keeps the font scale. */
    static void autoConvertDensity(Resources resources, float sizeInDp, boolean isBaseOnWidth) {
        if (sizeInDp <= 0) return;
        DisplayMetrics system = Resources.getSystem().getDisplayMetrics();
        if (systemDensity == 0) {
            systemDensity = system.density;
            systemScaledDensity = system.scaledDensity;
        }
        DisplayMetrics metrics = resources.getDisplayMetrics();
        int screen = isBaseOnWidth ? Math.min(metrics.widthPixels, metrics.heightPixels) : Math.max(metrics.widthPixels, metrics.heightPixels);
        float density = screen / sizeInDp;
        float fontScale = systemDensity == 0 ? 1f : systemScaledDensity / systemDensity;
        metrics.density = density;
        metrics.densityDpi = (int) (density * 160);
        metrics.scaledDensity = density * fontScale;
    }
}
