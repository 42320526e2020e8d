// Stand-in for XPopup's AttachPopupView: content next to the view given by Builder.atView, below
// it, or above it when asked (PopupPosition.Top) or when there is no room below.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import com.lxj.xpopup.enums.PopupPosition;

public class AttachPopupView extends BasePopupView {
    protected SizeFrame attachPopupContainer;
    protected int defaultOffsetY = 0;
    protected int defaultOffsetX = 0;
    public boolean isShowUp;
    public boolean isShowLeft;

    public AttachPopupView(@NonNull Context context) {
        super(context);
        attachPopupContainer = new SizeFrame(context);
    }

    @Override
    protected void initPopupContent() {
        super.initPopupContent();
        if (popupInfo.hasShadowBg == Boolean.TRUE && popupInfo.shadowBgColor == 0) popupInfo.hasShadowBg = false;
        addImplFrame(attachPopupContainer, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    @Override
    protected void doMeasure() {
        applySize(attachPopupContainer);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (popupInfo == null || popupInfo.atView == null || attachPopupContainer.getParent() != this) return;
        int[] anchor = new int[2];
        popupInfo.atView.getLocationOnScreen(anchor);
        int[] self = new int[2];
        getLocationOnScreen(self);
        int ax = anchor[0] - self[0];
        int ay = anchor[1] - self[1];
        int w = attachPopupContainer.getMeasuredWidth();
        int h = attachPopupContainer.getMeasuredHeight();
        int below = ay + popupInfo.atView.getHeight();
        isShowUp = popupInfo.popupPosition == PopupPosition.Top
                || (popupInfo.popupPosition != PopupPosition.Bottom && below + h > getHeight() && ay - h >= 0);
        isShowLeft = ax + w > getWidth();
        int x = isShowLeft ? ax + popupInfo.atView.getWidth() - w : ax;
        x += popupInfo.offsetX + defaultOffsetX;
        int y = isShowUp ? ay - h - popupInfo.offsetY - defaultOffsetY : below + popupInfo.offsetY + defaultOffsetY;
        x = Math.max(0, Math.min(x, getWidth() - w));
        attachPopupContainer.layout(x, y, x + w, y + h);
    }
}
