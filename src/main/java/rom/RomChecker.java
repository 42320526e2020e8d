package rom;

import com.zy.gamapp.utils.BrandUtils;

/**
 * Tells which ROMs keep their navigation-bar mode in a settings key of their own, so that
 * NavigationUtils only reads a key where the ROM writes it.
 */
public final class RomChecker {

    private RomChecker() {
    }

    /** MIUI stores its full-screen gesture mode in Settings.Global "force_fsg_nav_bar". */
    public static boolean hasForceFsgNavBarSetting() {
        return BrandUtils.isXiaomi();
    }

    /** EMUI/MagicUI and vivo's ROM store gesture navigation in Settings.Secure "navigation_gesture_on". */
    public static boolean hasGestureNavigationSetting() {
        return BrandUtils.isHuawei() || BrandUtils.isHonor() || BrandUtils.isVivo();
    }
}
