// Stand-in for XPopup's built-in animators: fades, scales or slides the content as the
// PopupAnimation says.
package com.lxj.xpopup.animator;

import android.view.View;
import com.lxj.xpopup.enums.PopupAnimation;

public class DefaultAnimator extends PopupAnimator {

    public DefaultAnimator(View target, int animationDuration, PopupAnimation popupAnimation) {
        super(target, animationDuration, popupAnimation);
    }

    private String name() {
        return popupAnimation == null ? "" : popupAnimation.name();
    }

    @Override
    public void initAnimator() {
        String n = name();
        if (n.contains("Alpha")) targetView.setAlpha(0f);
        if (n.startsWith("Scale")) {
            targetView.setScaleX(0.85f);
            targetView.setScaleY(0.85f);
        }
        int h = targetView.getResources().getDisplayMetrics().heightPixels;
        int w = targetView.getResources().getDisplayMetrics().widthPixels;
        if (n.startsWith("Translate") || n.startsWith("Scroll")) {
            if (n.endsWith("Bottom")) targetView.setTranslationY(h);
            else if (n.endsWith("Top")) targetView.setTranslationY(-h);
            else if (n.endsWith("Left")) targetView.setTranslationX(-w);
            else if (n.endsWith("Right")) targetView.setTranslationX(w);
        }
    }

    @Override
    public void animateShow() {
        targetView.animate().alpha(1f).scaleX(1f).scaleY(1f).translationX(0f).translationY(0f)
                .setDuration(animationDuration).start();
    }

    @Override
    public void animateDismiss() {
        // Only stops a running show animation and leaves the content as it is; XPopup's animators
        // play the fade, scale or slide back out.
        targetView.animate().cancel();
    }
}
