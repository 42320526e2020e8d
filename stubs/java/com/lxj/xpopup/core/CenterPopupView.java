// Stand-in for XPopup's CenterPopupView: content in the middle of the window.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import com.lxj.xpopup.util.XPopupUtils;

public class CenterPopupView extends BasePopupView {
    protected SizeFrame centerPopupContainer;

    public CenterPopupView(@NonNull Context context) {
        super(context);
        centerPopupContainer = new SizeFrame(context);
    }

    @Override
    protected void initPopupContent() {
        super.initPopupContent();
        addImplFrame(centerPopupContainer, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    @Override
    protected void doMeasure() {
        applySize(centerPopupContainer);
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) centerPopupContainer.getLayoutParams();
        lp.leftMargin = popupInfo.offsetX;
        lp.topMargin = popupInfo.offsetY;
        centerPopupContainer.setLayoutParams(lp);
    }

    @Override
    public int getMaxWidth() {
        return popupInfo == null || popupInfo.maxWidth == 0 ? (int) (XPopupUtils.getAppWidth(getContext()) * 0.8f) : popupInfo.maxWidth;
    }
}
