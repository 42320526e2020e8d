// Stand-in for the one-click carrier login SDK's auth page look (built by the app, read by the SDK's page): keeps the settings and the custom views.
package config;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AuthThemeConfig {
    public final Map<String, Object> values;
    public final List<View> customViews;

    private AuthThemeConfig(Builder builder) {
        values = new HashMap<>(builder.values);
        customViews = new ArrayList<>(builder.customViews);
    }

    @Override
    public String toString() {
        return "AuthThemeConfig" + values + " views=" + customViews.size();
    }

    public static class Builder {
        private final Map<String, Object> values = new HashMap<>();
        private final List<View> customViews = new ArrayList<>();

        private Builder put(String key, Object value) {
            values.put(key, value);
            return this;
        }

        /**
         * Only the view is kept; the finish, landscape and click arguments are dropped, so nothing
         * in this stub acts on a click.
         */
        public Builder addCustomView(View view, boolean finishOnClick, boolean landscape, Object clickListener) {
            customViews.add(view);
            return this;
        }

        public Builder setProtocolDialogView(View v) {
            return put("protocolDialogView", v);
        }

        public Builder setBottomFloating(boolean v) {
            return put("bottomFloating", v);
        }

        public Builder setLoadingView(View v) {
            return put("loadingView", v);
        }

        public Builder setBackPressedAvailable(boolean v) {
            return put("backPressedAvailable", v);
        }

        public Builder setLogoHidden(boolean v) {
            return put("logoHidden", v);
        }

        public Builder setLoginButtonText(String v) {
            return put("loginButtonText", v);
        }

        public Builder setLoginButtonTextSize(int v) {
            return put("loginButtonTextSize", v);
        }

        public Builder setLoginButtonHeight(int v) {
            return put("loginButtonHeight", v);
        }

        public Builder setLoginButtonOffsetY(int v) {
            return put("loginButtonOffsetY", v);
        }

        public Builder setLoginButtonWidth(int v) {
            return put("loginButtonWidth", v);
        }

        public Builder setLoginButtonBackground(Drawable v) {
            return put("loginButtonBackground", v);
        }

        public Builder setLogoOffsetY(int v) {
            return put("logoOffsetY", v);
        }

        public Builder setLogoWidth(int v) {
            return put("logoWidth", v);
        }

        public Builder setLogoHeight(int v) {
            return put("logoHeight", v);
        }

        public Builder setLogoImage(Drawable v) {
            return put("logoImage", v);
        }

        public Builder setNumberOffsetY(int v) {
            return put("numberOffsetY", v);
        }

        public Builder setNumberTextSize(int v) {
            return put("numberTextSize", v);
        }

        public Builder setNumberBold(boolean v) {
            return put("numberBold", v);
        }

        public Builder setNumberColor(int v) {
            return put("numberColor", v);
        }

        public Builder setSloganOffsetY(int v) {
            return put("sloganOffsetY", v);
        }

        public Builder setSloganTextSize(int v) {
            return put("sloganTextSize", v);
        }

        public Builder setSloganTextColor(int v) {
            return put("sloganTextColor", v);
        }

        public Builder setCheckedImage(Drawable v) {
            return put("checkedImage", v);
        }

        public Builder setUncheckedImage(Drawable v) {
            return put("uncheckedImage", v);
        }

        public Builder setCheckBoxSize(int w, int h) {
            return put("checkBoxSize", new Object[]{w, h});
        }

        public Builder setCheckBoxOffset(int x, int y) {
            return put("checkBoxOffset", new Object[]{x, y});
        }

        public Builder setCheckBoxMargins(int l, int t, int r, int b) {
            return put("checkBoxMargins", new Object[]{l, t, r, b});
        }

        public Builder setPrivacyOffsetX(int v) {
            return put("privacyOffsetX", v);
        }

        public Builder setPrivacyOffsetBottomY(int v) {
            return put("privacyOffsetBottomY", v);
        }

        public Builder setPrivacyTextSize(int v) {
            return put("privacyTextSize", v);
        }

        public Builder setPrivacyTextColors(int base, int link) {
            return put("privacyTextColors", new Object[]{base, link});
        }

        public Builder setPrivacyProtocol(String name, String url) {
            return put("privacyProtocol", new Object[]{name, url});
        }

        public Builder setUserAgreement(String name, String url) {
            return put("userAgreement", new Object[]{name, url});
        }

        public Builder setPrivacyText(String a, String b, String c, String d, String e) {
            return put("privacyText", new Object[]{a, b, c, d, e});
        }

        public Builder setPrivacyToast(Toast v) {
            return put("privacyToast", v);
        }

        public Builder setPrivacyAnimationEnabled(boolean v) {
            return put("privacyAnimationEnabled", v);
        }

        public Builder setPrivacyDialogEnabled(boolean v) {
            return put("privacyDialogEnabled", v);
        }

        public Builder setPrivacyChecked(boolean v) {
            return put("privacyChecked", v);
        }

        public AuthThemeConfig build() {
            return new AuthThemeConfig(this);
        }
    }
}
