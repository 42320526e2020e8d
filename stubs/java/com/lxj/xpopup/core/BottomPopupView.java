// Stand-in for XPopup's BottomPopupView: content along the bottom edge, sliding up.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import com.lxj.xpopup.enums.PopupAnimation;

public class BottomPopupView extends BasePopupView {
    protected SizeFrame bottomPopupContainer;

    public BottomPopupView(@NonNull Context context) {
        super(context);
        bottomPopupContainer = new SizeFrame(context);
    }

    @Override
    protected void initPopupContent() {
        super.initPopupContent();
        if (popupInfo.popupAnimation == null) popupInfo.popupAnimation = PopupAnimation.TranslateFromBottom;
        // This is a plain frame, so the content cannot be dragged down to dismiss it, which
        // XPopup's bottom popup allows by default.
        addImplFrame(bottomPopupContainer, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
    }

    @Override
    protected void doMeasure() {
        applySize(bottomPopupContainer);
    }
}
