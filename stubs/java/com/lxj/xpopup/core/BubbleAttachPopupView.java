// Stand-in for XPopup's BubbleAttachPopupView: an attached popup drawn as a rounded bubble.
package com.lxj.xpopup.core;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import androidx.annotation.NonNull;

public class BubbleAttachPopupView extends AttachPopupView {
    protected final GradientDrawable bubble = new GradientDrawable();
    protected int bubbleShadowSize;
    protected int bubbleShadowColor;
    protected int arrowWidth, arrowHeight, arrowRadius;

    public BubbleAttachPopupView(@NonNull Context context) {
        super(context);
        bubble.setColor(0xFFFFFFFF);
        attachPopupContainer.setBackground(bubble);
    }

    public BubbleAttachPopupView setBubbleBgColor(int color) {
        bubble.setColor(color);
        return this;
    }

    public BubbleAttachPopupView setBubbleRadius(int radius) {
        bubble.setCornerRadius(radius);
        return this;
    }

    public BubbleAttachPopupView setBubbleShadowSize(int size) {
        bubbleShadowSize = size;
        attachPopupContainer.setElevation(size);
        return this;
    }

    public BubbleAttachPopupView setBubbleShadowColor(int color) {
        bubbleShadowColor = color;
        attachPopupContainer.setOutlineSpotShadowColor(color);
        return this;
    }

    /**
     * The arrow sizes are only stored, and arrow height also shifts the popup; no arrow is drawn,
     * unlike XPopup's bubble, whose arrow points at the anchor.
     */
    public BubbleAttachPopupView setArrowWidth(int width) {
        arrowWidth = width;
        return this;
    }

    public BubbleAttachPopupView setArrowHeight(int height) {
        arrowHeight = height;
        defaultOffsetY = height;
        return this;
    }

    public BubbleAttachPopupView setArrowRadius(int radius) {
        arrowRadius = radius;
        return this;
    }
}
