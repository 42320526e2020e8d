// Stand-in for XPopup's BasePopupView: a full-window FrameLayout put over the activity's decor
// view; it builds its content once (onCreate), shows and dismisses with the status callbacks the
// subclasses override, dims the background, and closes on a touch outside or the back key.
package com.lxj.xpopup.core;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.activity.ComponentActivity;
import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.animator.DefaultAnimator;
import com.lxj.xpopup.animator.PopupAnimator;
import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.enums.PopupStatus;
import com.lxj.xpopup.util.KeyboardUtils;

public abstract class BasePopupView extends FrameLayout implements LifecycleOwner {
    public PopupInfo popupInfo;
    public PopupStatus popupStatus = PopupStatus.Dismiss;
    protected PopupAnimator popupContentAnimator;
    protected LifecycleRegistry lifecycleRegistry;
    protected Handler handler = new Handler(Looper.getMainLooper());
    private boolean isCreated = false;
    private Runnable dismissWithRunnable;
    private OnBackPressedCallback backCallback;
    private LifecycleEventObserver hostObserver;

    public BasePopupView(@NonNull Context context) {
        super(context);
        lifecycleRegistry = new LifecycleRegistry(this);
        setId(View.generateViewId());
        setClickable(true);
        setFocusableInTouchMode(true);
        if (getInnerLayoutId() != 0) {
            View content = LayoutInflater.from(context).inflate(getInnerLayoutId(), this, false);
            addView(content);
        }
    }

    @NonNull
    @Override
    public Lifecycle getLifecycle() {
        return lifecycleRegistry;
    }

    /** Layout of the popup's frame; 0 when the subclass builds it in code. */
    public int getInnerLayoutId() {
        return 0;
    }

    /** Layout of the popup's own content, put in the frame. */
    public int getImplLayoutId() {
        return 0;
    }

    public int getMaxWidth() {
        return popupInfo == null ? 0 : popupInfo.maxWidth;
    }

    public int getMaxHeight() {
        return popupInfo == null ? 0 : popupInfo.maxHeight;
    }

    public int getPopupWidth() {
        return popupInfo == null ? 0 : popupInfo.popupWidth;
    }

    public int getPopupHeight() {
        return popupInfo == null ? 0 : popupInfo.popupHeight;
    }

    /** The dim colour behind the popup: the builder's, else XPopup's; subclasses may pick their own. */
    public int getShadowBgColor() {
        return popupInfo != null && popupInfo.shadowBgColor != 0 ? popupInfo.shadowBgColor : XPopup.getShadowBgColor();
    }

    public int getAnimationDuration() {
        if (popupInfo != null && popupInfo.animationDuration >= 0) return popupInfo.animationDuration;
        return popupInfo != null && popupInfo.popupAnimation == PopupAnimation.NoAnimation ? 0 : XPopup.getAnimationDuration();
    }

    private Activity hostActivity() {
        Context c = getContext();
        while (c instanceof ContextWrapper) {
            if (c instanceof Activity) return (Activity) c;
            c = ((ContextWrapper) c).getBaseContext();
        }
        return null;
    }

    /** The view that holds the content (the frame's first child). */
    public View getPopupContentView() {
        return getChildAt(0);
    }

    /** The content made from getImplLayoutId(). */
    public View getPopupImplView() {
        View content = getPopupContentView();
        return content instanceof ViewGroup && ((ViewGroup) content).getChildCount() > 0 ? ((ViewGroup) content).getChildAt(0) : content;
    }

    public BasePopupView show() {
        Activity activity = hostActivity();
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) return this;
        if (popupStatus == PopupStatus.Showing || popupStatus == PopupStatus.Dismissing) return this;
        if (popupStatus == PopupStatus.Show && getParent() != null) return this;
        if (popupInfo == null) popupInfo = new PopupInfo();
        popupStatus = PopupStatus.Showing;
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        if (getParent() != null) ((ViewGroup) getParent()).removeView(this);
        decor.addView(this, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        watchHost(activity);
        handler.post(this::init);
        return this;
    }

    private void watchHost(Activity activity) {
        if (activity instanceof ComponentActivity) {
            ComponentActivity host = (ComponentActivity) activity;
            if (backCallback == null) {
                backCallback = new OnBackPressedCallback(true) {
                    @Override
                    public void handleOnBackPressed() {
                        processBackPress();
                    }
                };
            }
            backCallback.remove();
            backCallback.setEnabled(true);
            host.getOnBackPressedDispatcher().addCallback(backCallback);
            if (hostObserver == null) {
                hostObserver = (source, event) -> {
                    if (event == Lifecycle.Event.ON_DESTROY) {
                        source.getLifecycle().removeObserver(hostObserver);
                        destroy();
                    }
                };
                host.getLifecycle().addObserver(hostObserver);
            }
        }
    }

    protected void init() {
        if (getParent() == null) return;
        // Sets the dim colour at once, with no fade; XPopup fades the background in here and back
        // out on dismiss.
        if (popupInfo.hasShadowBg) {
            setBackgroundColor(getShadowBgColor());
        } else {
            setBackground(null);
        }
        if (!isCreated) {
            initPopupContent();
            isCreated = true;
            onCreate();
            lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
            if (popupInfo.xPopupCallback != null) popupInfo.xPopupCallback.onCreated(this);
        }
        doMeasure();
        beforeShow();
        if (popupInfo.xPopupCallback != null) popupInfo.xPopupCallback.beforeShow(this);
        doShowAnimation();
        doAfterShow();
    }

    /** Sets up the content before onCreate; subclasses add their impl layout here. */
    protected void initPopupContent() {
    }

    /** Sizes and places the content; the positioned popups override it. */
    protected void doMeasure() {
    }

    protected void onCreate() {
    }

    protected void beforeShow() {
    }

    protected PopupAnimator getPopupAnimator() {
        return null;
    }

    protected void doShowAnimation() {
        View target = getPopupContentView();
        if (target == null) return;
        if (popupContentAnimator == null) {
            popupContentAnimator = popupInfo.customAnimator != null ? popupInfo.customAnimator : getPopupAnimator();
            if (popupContentAnimator == null && popupInfo.popupAnimation != null && popupInfo.popupAnimation != PopupAnimation.NoAnimation) {
                popupContentAnimator = new DefaultAnimator(target, getAnimationDuration(), popupInfo.popupAnimation);
            }
            if (popupContentAnimator != null) {
                if (popupContentAnimator.targetView == null) popupContentAnimator.targetView = target;
                popupContentAnimator.animationDuration = getAnimationDuration();
            }
        }
        if (popupContentAnimator != null) {
            popupContentAnimator.initAnimator();
            popupContentAnimator.animateShow();
        }
    }

    protected void doDismissAnimation() {
        if (popupContentAnimator != null) popupContentAnimator.animateDismiss();
    }

    protected void doAfterShow() {
        // These steps run at once, so the status is Show and onShow fires while the show animation
        // is still playing; XPopup runs them only after the animation duration has passed.
        popupStatus = PopupStatus.Show;
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
        onShow();
        if (popupInfo != null && popupInfo.xPopupCallback != null) popupInfo.xPopupCallback.onShow(this);
        if (popupInfo != null && popupInfo.isRequestFocus) requestFocus();
    }

    protected void onShow() {
    }

    public boolean isShow() {
        return popupStatus != PopupStatus.Dismiss;
    }

    public boolean isDismiss() {
        return popupStatus == PopupStatus.Dismiss;
    }

    public void toggle() {
        if (isShow()) dismiss();
        else show();
    }

    public void dismiss() {
        if (popupStatus == PopupStatus.Dismissing || popupStatus == PopupStatus.Dismiss) return;
        popupStatus = PopupStatus.Dismissing;
        handler.removeCallbacksAndMessages(null);
        KeyboardUtils.hideSoftInput(this);
        clearFocus();
        beforeDismiss();
        if (popupInfo != null && popupInfo.xPopupCallback != null) popupInfo.xPopupCallback.beforeDismiss(this);
        doDismissAnimation();
        doAfterDismiss();
    }

    public void delayDismiss(long delay) {
        handler.postDelayed(this::dismiss, Math.max(0, delay));
    }

    public void delayDismissWith(long delay, Runnable runnable) {
        this.dismissWithRunnable = runnable;
        delayDismiss(delay);
    }

    public void dismissWith(Runnable runnable) {
        this.dismissWithRunnable = runnable;
        dismiss();
    }

    protected void beforeDismiss() {
    }

    protected void doAfterDismiss() {
        // These steps run at once, so the view is removed before any dismiss animation can play;
        // XPopup waits for the animation duration first.
        if (backCallback != null) backCallback.remove();
        if (getParent() != null) ((ViewGroup) getParent()).removeView(this);
        popupStatus = PopupStatus.Dismiss;
        if (lifecycleRegistry.getCurrentState().isAtLeast(Lifecycle.State.CREATED)) {
            lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
        }
        onDismiss();
        if (popupInfo != null && popupInfo.xPopupCallback != null) popupInfo.xPopupCallback.onDismiss(this);
        Runnable after = dismissWithRunnable;
        dismissWithRunnable = null;
        if (after != null) after.run();
        if (popupInfo != null && popupInfo.isDestroyOnDismiss) destroy();
    }

    protected void onDismiss() {
    }

    /** Ends the popup for good: it is dismissed if shown and its lifecycle reaches DESTROYED. */
    public void destroy() {
        if (popupStatus != PopupStatus.Dismiss) {
            popupStatus = PopupStatus.Dismissing;
            doAfterDismiss();
        }
        if (backCallback != null) backCallback.remove();
        handler.removeCallbacksAndMessages(null);
        if (lifecycleRegistry.getCurrentState().isAtLeast(Lifecycle.State.CREATED)) {
            onDestroy();
            lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
        }
    }

    public void onDestroy() {
    }

    /** Whether the popup takes the back key itself (then it stays). */
    protected boolean onBackPressed() {
        return false;
    }

    private void processBackPress() {
        if (popupInfo == null) return;
        if (popupInfo.xPopupCallback != null && popupInfo.xPopupCallback.onBackPressed(this)) return;
        if (onBackPressed()) return;
        if (popupInfo.isDismissOnBackPressed) dismiss();
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && isShow()) {
            processBackPress();
            return true;
        }
        return super.onKeyUp(keyCode, event);
    }

    private boolean insideContent(MotionEvent event) {
        View content = getPopupContentView();
        Rect rect = new Rect();
        if (content != null) content.getGlobalVisibleRect(rect);
        int[] self = new int[2];
        getLocationOnScreen(self);
        return rect.contains((int) event.getX() + self[0], (int) event.getY() + self[1]);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean inside = insideContent(event);
        if (event.getAction() == MotionEvent.ACTION_UP && popupStatus == PopupStatus.Show) {
            if (!inside && popupInfo != null && popupInfo.isDismissOnTouchOutside) dismiss();
        }
        // a touch-through popup lets touches outside its content reach the screen below
        return inside || popupInfo == null || !(popupInfo.isTouchThrough || popupInfo.isClickThrough);
    }

    /**
     * Size limit of the content: at most the max size, exactly the popup size when set; content
     * that matches its parent's width is as wide as the max width (as XPopup sizes it).
     */
    protected static class SizeFrame extends FrameLayout {
        int maxWidth, maxHeight, popupWidth, popupHeight;

        public SizeFrame(Context context) {
            super(context);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            boolean fills = getChildCount() > 0 && getChildAt(0).getLayoutParams().width == ViewGroup.LayoutParams.MATCH_PARENT;
            if (popupWidth > 0) widthMeasureSpec = MeasureSpec.makeMeasureSpec(popupWidth, MeasureSpec.EXACTLY);
            else if (maxWidth > 0 && fills) widthMeasureSpec = MeasureSpec.makeMeasureSpec(limitSize(widthMeasureSpec, maxWidth), MeasureSpec.EXACTLY);
            else if (maxWidth > 0) widthMeasureSpec = limit(widthMeasureSpec, maxWidth);
            if (popupHeight > 0) heightMeasureSpec = MeasureSpec.makeMeasureSpec(popupHeight, MeasureSpec.EXACTLY);
            else if (maxHeight > 0) heightMeasureSpec = limit(heightMeasureSpec, maxHeight);
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }

        private static int limitSize(int spec, int max) {
            return MeasureSpec.getMode(spec) == MeasureSpec.UNSPECIFIED ? max : Math.min(MeasureSpec.getSize(spec), max);
        }

        private static int limit(int spec, int max) {
            int size = MeasureSpec.getSize(spec);
            int mode = MeasureSpec.getMode(spec);
            if (mode == MeasureSpec.UNSPECIFIED || size > max) {
                return MeasureSpec.makeMeasureSpec(max, mode == MeasureSpec.EXACTLY ? MeasureSpec.EXACTLY : MeasureSpec.AT_MOST);
            }
            return spec;
        }
    }

    /** Makes the frame of a positioned popup and puts the impl layout in it. */
    protected SizeFrame addImplFrame(SizeFrame frame, FrameLayout.LayoutParams params) {
        if (getImplLayoutId() != 0 && frame.getChildCount() == 0) {
            View impl = LayoutInflater.from(getContext()).inflate(getImplLayoutId(), frame, false);
            frame.addView(impl);
        }
        if (frame.getParent() == null) addView(frame, params);
        return frame;
    }

    protected void applySize(SizeFrame frame) {
        frame.maxWidth = getMaxWidth();
        frame.maxHeight = getMaxHeight();
        frame.popupWidth = getPopupWidth();
        frame.popupHeight = getPopupHeight();
    }
}
