/*
 * Floats a page view at a window position by turning that position into coordinates relative to
 * the view's parent. The close mark and arrow are extra TextViews added to the same parent and
 * placed against the view after each move or drag step. show applies the builder's options,
 * installs touch listeners, creates the marks once and positions everything after layout. hide
 * only makes things gone, so a later show brings them back, while dismiss also removes the
 * listeners and marks. x and y hold the current window position: updatePosition and the end of a
 * drag change them, and reset restores the builder's values.
 */
package popup;

import android.content.Context;
import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.TextView;

import com.widget.banner.Banner;

/**
 * Floats a view of the page (a banner, a guide icon) over it at a window position: placed by its
 * left and top corner, moved with updatePosition, dragged by the user when draggable (then kept
 * to the nearer side edge with attachToEdge, its new corner reported), hidden by a tap on its
 * close mark when closeable, by a touch beside it when outsideTouchable, or by itself a while
 * after showing with autoDismiss. A banner inside it pages as the builder says.
 */
public class BannerPopup {

    public interface OnPositionChangedListener {
        void onPositionChanged(int x, int y);
    }

    /**
     * With autoDismiss the view hides 3000 ms after show, or 6000 ms with delayDismiss.
     */
    private static final long DISMISS_AFTER_MS = 3000;

    public static class Builder {
        private final Context context;
        private final View view;
        private int x;
        private int y;
        /**
         * Defaults: draggable, autoScroll, infinite and pauseOnTouch start true; every other
         * option starts false.
         */
        private boolean draggable = true;
        private boolean attachToEdge;
        private boolean outsideTouchable;
        private boolean closeable;
        private boolean autoScroll = true;
        private boolean infinite = true;
        private boolean pauseOnTouch = true;
        private boolean clipToBounds;
        private boolean autoDismiss;
        private boolean delayDismiss;
        private boolean showArrow;
        private OnPositionChangedListener onPositionChanged;

        public Builder(Context context, View view) {
            this.context = context;
            this.view = view;
        }

        /** The window position (left, top) the view floats at when shown. */
        public Builder setSize(int x, int y) {
            this.x = x;
            this.y = y;
            return this;
        }

        public Builder setDraggable(boolean draggable) {
            this.draggable = draggable;
            return this;
        }

        public Builder setAttachToEdge(boolean attachToEdge) {
            this.attachToEdge = attachToEdge;
            return this;
        }

        public Builder setOutsideTouchable(boolean outsideTouchable) {
            this.outsideTouchable = outsideTouchable;
            return this;
        }

        public Builder setCloseable(boolean closeable) {
            this.closeable = closeable;
            return this;
        }

        public Builder setAutoScroll(boolean autoScroll) {
            this.autoScroll = autoScroll;
            return this;
        }

        public Builder setInfinite(boolean infinite) {
            this.infinite = infinite;
            return this;
        }

        public Builder setPauseOnTouch(boolean pauseOnTouch) {
            this.pauseOnTouch = pauseOnTouch;
            return this;
        }

        public Builder setClipToBounds(boolean clipToBounds) {
            this.clipToBounds = clipToBounds;
            return this;
        }

        public Builder setAutoDismiss(boolean autoDismiss) {
            this.autoDismiss = autoDismiss;
            return this;
        }

        /** With autoDismiss, waits twice as long before hiding. */
        public Builder setDelayDismiss(boolean delayDismiss) {
            this.delayDismiss = delayDismiss;
            return this;
        }

        /** Shows a small arrow under the view, pointing down at what it floats over. */
        public Builder setShowArrow(boolean showArrow) {
            this.showArrow = showArrow;
            return this;
        }

        public Builder setOnPositionChanged(OnPositionChangedListener onPositionChanged) {
            this.onPositionChanged = onPositionChanged;
            return this;
        }

        public BannerPopup build() {
            return new BannerPopup(this);
        }
    }

    private final Builder options;
    private View view;
    private int x;
    private int y;
    private TextView closeMark;
    private TextView arrow;
    /**
     * A single Runnable instance, so removeCallbacks can find and cancel the hide that show
     * posted.
     */
    private final Runnable autoHide = this::hide;

    private BannerPopup(Builder builder) {
        options = builder;
        view = builder.view;
        x = builder.x;
        y = builder.y;
    }

    /** Floats another view instead (e.g. the one a re-created page holds). */
    public void setAnchorView(View anchor) {
        // The old view is dismissed first, so its touch listeners and marks do not stay behind on
        // it.
        dismiss();
        view = anchor;
    }

    public void show() {
        if (view == null) {
            return;
        }
        view.setVisibility(View.VISIBLE);
        // clipToBounds sets both outline clipping and child clipping, so the view and its children
        // are either all clipped or none.
        view.setClipToOutline(options.clipToBounds);
        if (view instanceof ViewGroup) {
            ((ViewGroup) view).setClipChildren(options.clipToBounds);
        }
        Banner banner = findBanner(view);
        if (banner != null) {
            banner.setPauseOnTouch(options.pauseOnTouch);
            if (banner.getAdapter() != null) {
                // Setting the banner's own adapter again is how the infinite option reaches it,
                // since that option is given together with the adapter.
                banner.setAdapter(banner.getAdapter(), options.infinite);
            }
            banner.setAutoLoop(options.autoScroll);
        }
        if (options.draggable || options.outsideTouchable) {
            // The drag listener goes in for outsideTouchable too, but with draggable false it
            // passes every touch on untouched.
            view.setOnTouchListener(new DragListener());
        }
        if (options.outsideTouchable && view.getParent() instanceof View) {
            ((View) view.getParent()).setOnTouchListener((v, e) -> {
                if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
                    hide();
                }
                return false;
            });
        }
        // Marks are created once and kept across hide and show; without a ViewGroup parent addMark
        // gives null and no close mark appears.
        if (options.closeable && closeMark == null) {
            closeMark = addMark("×");
            if (closeMark != null) {
                closeMark.setOnClickListener(v -> hide());
            }
        }
        if (options.showArrow && arrow == null) {
            arrow = addMark("▼");
        }
        setMarksVisible(true);
        // Posted, so it runs after layout, when the parent's window location and the view and mark
        // sizes are known; placeMarks needs those sizes.
        view.post(() -> moveTo(x, y));
        // A repeated show restarts the auto-hide timer instead of stacking a second hide.
        view.removeCallbacks(autoHide);
        if (options.autoDismiss) {
            view.postDelayed(autoHide, options.delayDismiss ? 2 * DISMISS_AFTER_MS : DISMISS_AFTER_MS);
        }
    }

    public void hide() {
        if (view == null) {
            return;
        }
        view.removeCallbacks(autoHide);
        // Listeners and marks are kept, so show can bring the same view back.
        view.setVisibility(View.GONE);
        setMarksVisible(false);
    }

    /** Hides the view and lets it go: no drag, no marks, no outside touch. */
    public void dismiss() {
        if (view == null) {
            return;
        }
        hide();
        view.setOnTouchListener(null);
        // The parent's listener is removed under the same condition show used to install it.
        if (options.outsideTouchable && view.getParent() instanceof View) {
            ((View) view.getParent()).setOnTouchListener(null);
        }
        removeMark(closeMark);
        removeMark(arrow);
        closeMark = null;
        arrow = null;
    }

    /** Back to the builder's position, for the next show. */
    public void reset() {
        x = options.x;
        y = options.y;
    }

    /** Moves the view's left and top corner to this window position. */
    public void updatePosition(int x, int y) {
        this.x = x;
        this.y = y;
        if (view != null) {
            moveTo(x, y);
        }
    }

    private void moveTo(int windowX, int windowY) {
        int[] parent = new int[2];
        if (view.getParent() instanceof View) {
            ((View) view.getParent()).getLocationInWindow(parent);
        }
        // Window position minus the parent's window position: with the parent at (0, 200), a
        // target of (40, 300) sets x 40, y 100. Without a View parent the offsets stay 0.
        view.setX(windowX - parent[0]);
        view.setY(windowY - parent[1]);
        placeMarks();
    }

    private TextView addMark(String text) {
        if (!(view.getParent() instanceof ViewGroup)) {
            return null;
        }
        // White text with a black shadow, so the mark shows over light and dark content alike.
        TextView mark = new TextView(view.getContext());
        mark.setText(text);
        mark.setTextColor(Color.WHITE);
        mark.setShadowLayer(2, 0, 0, Color.BLACK);
        ((ViewGroup) view.getParent()).addView(mark, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return mark;
    }

    private void removeMark(View mark) {
        if (mark != null && mark.getParent() instanceof ViewGroup) {
            ((ViewGroup) mark.getParent()).removeView(mark);
        }
    }

    private void setMarksVisible(boolean visible) {
        for (View mark : new View[]{closeMark, arrow}) {
            if (mark != null) {
                mark.setVisibility(visible ? View.VISIBLE : View.GONE);
            }
        }
    }

    private void placeMarks() {
        if (closeMark != null) {
            // The close mark lines up with the view's right edge and sits just above its top.
            closeMark.setX(view.getX() + view.getWidth() - closeMark.getWidth());
            closeMark.setY(view.getY() - closeMark.getHeight());
        }
        if (arrow != null) {
            // The arrow is centred under the bottom edge: a view at x 40 that is 200 wide, with a
            // 20-wide arrow, puts the arrow at 40 + 90 = 130.
            arrow.setX(view.getX() + (view.getWidth() - arrow.getWidth()) / 2f);
            arrow.setY(view.getY() + view.getHeight());
        }
    }

    /**
     * Depth-first search in child order; the first banner found is the one show configures.
     */
    private static Banner findBanner(View v) {
        if (v instanceof Banner) {
            return (Banner) v;
        }
        if (v instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) v;
            for (int i = 0; i < group.getChildCount(); i++) {
                Banner found = findBanner(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Drags the view with the finger; a short touch stays a tap on the view. */
    private class DragListener implements View.OnTouchListener {
        private float downX;
        private float downY;
        private float startX;
        private float startY;
        private boolean dragging;

        @Override
        public boolean onTouch(View v, MotionEvent e) {
            // Without draggable every touch goes on untouched, even though the listener may be
            // installed.
            if (!options.draggable) {
                return false;
            }
            switch (e.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    downX = e.getRawX();
                    downY = e.getRawY();
                    startX = v.getX();
                    startY = v.getY();
                    dragging = false;
                    // Returning false on down lets a plain tap still reach the view's click
                    // handling.
                    return false;
                case MotionEvent.ACTION_MOVE:
                    float dx = e.getRawX() - downX;
                    float dy = e.getRawY() - downY;
                    // Raw screen coordinates are used, so the view moving under the finger does
                    // not change dx and dy. With a touch slop of 8 px, a move of (5, 5) (about
                    // 7.1) stays a tap, while (6, 6) (about 8.5) starts the drag.
                    if (!dragging && Math.hypot(dx, dy) > ViewConfiguration.get(v.getContext()).getScaledTouchSlop()) {
                        dragging = true;
                    }
                    if (dragging) {
                        v.setX(startX + dx);
                        v.setY(startY + dy);
                        placeMarks();
                    }
                    // Move events are consumed only once a drag has begun.
                    return dragging;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    if (!dragging) {
                        return false;
                    }
                    if (options.attachToEdge && v.getParent() instanceof View) {
                        int parentWidth = ((View) v.getParent()).getWidth();
                        // Snaps to the side nearer the view's centre. With a parent 1080 wide and
                        // a view 200 wide, x 300 gives a centre of 400, below 540, so x becomes 0;
                        // x 700 gives 800, so x becomes 880.
                        v.setX(v.getX() + v.getWidth() / 2f < parentWidth / 2f ? 0 : parentWidth - v.getWidth());
                    }
                    int[] parent = new int[2];
                    if (v.getParent() instanceof View) {
                        ((View) v.getParent()).getLocationInWindow(parent);
                    }
                    // The dropped spot is turned back into window coordinates and stored, so a
                    // later show or placeMarks uses where the user left the view.
                    x = (int) v.getX() + parent[0];
                    y = (int) v.getY() + parent[1];
                    placeMarks();
                    if (options.onPositionChanged != null) {
                        options.onPositionChanged.onPositionChanged(x, y);
                    }
                    // Consuming the release keeps a drag from ending as a click on the view.
                    return true;
                default:
                    return false;
            }
        }
    }
}
