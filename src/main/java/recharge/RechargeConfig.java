package recharge;

import com.blankj.utilcode.util.ToastUtils;

/**
 * What the recharge sheet opens with: the scene it is opened for and the diamonds the user lacks.
 * NetUtils stores the lacking diamonds here when the server answers "not enough" (code 9); the
 * screens then call DialogHelper.showRechargeDialog(context, scene, requireDiamond) with the scene
 * and count read from here (each screen under its own getter name). A negative count (nothing
 * stored yet) leaves the sheet's own default.
 */
public final class RechargeConfig {

    /** The sheet opened from any screen that names no scene of its own. */
    public static final RechargeConfig INSTANCE = new RechargeConfig("OTHER");
    public static final RechargeConfig instance = INSTANCE;
    public static final RechargeConfig Companion = INSTANCE;
    public static final RechargeConfig DEFAULT = INSTANCE;
    public static final RechargeConfig rechargeType = INSTANCE;
    public static final RechargeConfig scene = INSTANCE;
    /** The sheet opened from the gift panel. */
    public static final RechargeConfig GIFT_DIALOG = new RechargeConfig("GIFT");

    /** Diamonds the last refused action lacked, from the server's requiredDiamond; -1 = none. */
    private static int requiredDiamond = -1;
    /** Recharge option that a web page asked to be preselected (its dialogNo). */
    private static int selectedId;

    private final String sceneName;

    private RechargeConfig(String sceneName) {
        this.sceneName = sceneName;
    }

    // ---- the scene, under the names the callers read it by ----

    public String getScene() {
        return sceneName;
    }

    public String getValue() {
        return sceneName;
    }

    public String getRechargeType() {
        return sceneName;
    }

    public String getSceneType() {
        return sceneName;
    }

    public String getRechargeOptions() {
        return sceneName;
    }

    public String getProductId() {
        return sceneName;
    }

    public String getDefaultType() {
        return sceneName;
    }

    public static String defaultType() {
        return INSTANCE.sceneName;
    }

    public static String rechargeTitle() {
        return INSTANCE.sceneName;
    }

    // ---- the lacking diamonds ----

    public void setRequiredDiamond(int diamonds) {
        requiredDiamond = diamonds;
    }

    public int getRequiredDiamond() {
        return requiredDiamond;
    }

    public int getRequireDiamond() {
        return requiredDiamond;
    }

    public int getRechargeSource() {
        return requiredDiamond;
    }

    public int getRechargeScene() {
        return requiredDiamond;
    }

    public int getSourceType() {
        return requiredDiamond;
    }

    public int getSource() {
        return requiredDiamond;
    }

    public int getPaymentOptions() {
        return requiredDiamond;
    }

    public int getRechargeOption() {
        return requiredDiamond;
    }

    public int getDefaultChannel() {
        return requiredDiamond;
    }

    public int getDefaultAmount() {
        return requiredDiamond;
    }

    public int getDefault() {
        return requiredDiamond;
    }

    public int getPayType() {
        return requiredDiamond;
    }

    public int getPayConfig() {
        return requiredDiamond;
    }

    public int getRechargeConfig() {
        return requiredDiamond;
    }

    public static int config() {
        return requiredDiamond;
    }

    public static int defaultConfig() {
        return requiredDiamond;
    }

    public static int defaultSource() {
        return requiredDiamond;
    }

    public static int getRechargeParams() {
        return requiredDiamond;
    }

    public static int rechargeContent() {
        return requiredDiamond;
    }

    // ---- the rest ----

    public void setSelectedId(int id) {
        selectedId = id;
    }

    /** Shows the server's refusal (e.g. not enough balance) before the sheet opens. */
    public void showTip(String message) {
        ToastUtils.showShort(message);
    }
}
