// Stand-in for XPopup's PositionPopupView: content at the offsets the Builder gives.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;

public class PositionPopupView extends BasePopupView {
    protected SizeFrame positionPopupContainer;

    public PositionPopupView(@NonNull Context context) {
        super(context);
        positionPopupContainer = new SizeFrame(context);
    }

    @Override
    protected void initPopupContent() {
        super.initPopupContent();
        addImplFrame(positionPopupContainer, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    @Override
    protected void doMeasure() {
        applySize(positionPopupContainer);
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) positionPopupContainer.getLayoutParams();
        lp.gravity = popupInfo.isCenterHorizontal ? Gravity.TOP | Gravity.CENTER_HORIZONTAL : Gravity.TOP | Gravity.START;
        lp.leftMargin = popupInfo.isCenterHorizontal ? 0 : popupInfo.offsetX;
        lp.topMargin = popupInfo.offsetY;
        positionPopupContainer.setLayoutParams(lp);
    }
}
