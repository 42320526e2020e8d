// Stand-in for XPopup's PopupInfo: the options a Builder sets on a popup.
package com.lxj.xpopup.core;

import android.view.View;
import com.lxj.xpopup.animator.PopupAnimator;
import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.enums.PopupPosition;
import com.lxj.xpopup.interfaces.XPopupCallback;

public class PopupInfo {
    public Boolean isDismissOnBackPressed = true;
    public Boolean isDismissOnTouchOutside = true;
    public Boolean autoDismiss = true;
    public Boolean hasShadowBg = true;
    public boolean hasBlurBg = false;
    public View atView = null;
    public PopupAnimation popupAnimation = null;
    public PopupAnimator customAnimator = null;
    public int maxWidth;
    public int maxHeight;
    public int popupWidth;
    public int popupHeight;
    public Boolean autoOpenSoftInput = false;
    public XPopupCallback xPopupCallback;
    public Boolean isMoveUpToKeyboard = true;
    public PopupPosition popupPosition = null;
    public Boolean hasStatusBarShadow = false;
    public Boolean hasStatusBar = true;
    public Boolean hasNavigationBar = true;
    public int navigationBarColor = 0;
    public int statusBarBgColor = 0;
    public int shadowBgColor = 0;
    public int isLightStatusBar = 0;
    public int isLightNavigationBar = 0;
    public int offsetX, offsetY;
    public Boolean enableDrag = true;
    public boolean isCenterHorizontal = false;
    public boolean isRequestFocus = true;
    public boolean autoFocusEditText = true;
    public boolean isDestroyOnDismiss = false;
    public boolean isViewMode = false;
    public float borderRadius = 15;
    public boolean isDarkTheme = false;
    public boolean isTouchThrough = false;
    public boolean isClickThrough = false;
    public int animationDuration = -1;
}
