/*
 * Wraps a ViewPager2 and keeps the pager position, the adapter's data positions (converted through
 * toRealPosition) and a main-thread page-turning task in step. The pager's page callback
 * translates positions and fans them out to the added listeners and the indicator. In loop mode,
 * once scrolling goes idle on an edge copy, it jumps without animation to the matching real page.
 * Auto turning is one Runnable on one Handler, and start() removes it before reposting it, so
 * touches, lifecycle events, attach, detach and data changes never stack two tasks. Indicator
 * settings are buffered with flags, so they may be given before or after an indicator is set.
 */
package com.widget.banner;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Outline;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.widget.FrameLayout;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.CompositePageTransformer;
import androidx.viewpager2.widget.MarginPageTransformer;
import androidx.viewpager2.widget.ViewPager2;

import com.widget.banner.adapter.BannerBaseAdapter;
import com.widget.banner.listener.IndicatorListener;
import com.widget.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

import config.IndicatorConfig;
import indicator.BannerIndicatorStyle;
import indicator.PageIndicator;

/**
 * A paging banner on ViewPager2: shows the adapter's pages, loops without end when asked to (the
 * adapter adds a page at each end and the banner jumps back when one of them settles), turns the
 * page by itself every loop time while auto loop is on and nobody touches it, drives an indicator
 * and reports page changes and clicks with positions in the data list. Its setters return the
 * banner, so they chain.
 */
public class Banner<T, BA extends BannerBaseAdapter<T, ? extends RecyclerView.ViewHolder>> extends FrameLayout {

    private static final long DEFAULT_LOOP_TIME = 3000;

    private final ViewPager2 viewPager2;
    private final CompositePageTransformer compositeTransformer = new CompositePageTransformer();
    private final List<IndicatorListener> pageListeners = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private BA adapter;
    private PageIndicator indicator;
    /**
     * Passed to the adapter's setIncreaseCount in setAdapter; the one-argument setAdapter reuses
     * the last value.
     */
    private boolean isInfiniteLoop = true;
    private boolean autoLoop = true;
    private long loopTime = DEFAULT_LOOP_TIME;
    /** Milliseconds a turn to the next page takes; 0 leaves it to ViewPager2. */
    private int scrollTime;
    /** Whether a touch holds the loop until it ends. */
    private boolean pauseOnTouch = true;
    /**
     * Pager position of the first data item: 1 while the adapter loops (past the leading copy),
     * else 0.
     */
    private int startPosition = 1;
    /**
     * Holds indicator settings made through the banner; each flag below marks which fields were
     * explicitly given and should override the indicator's own config.
     */
    private final IndicatorConfig pendingConfig = new IndicatorConfig();
    private boolean normalColorSet, selectedColorSet, widthSet, spaceSet, marginSet;

    private final Runnable loopTask = new Runnable() {
        @Override
        public void run() {
            // Returning without reposting ends the loop, so turning auto loop off stops it even
            // when the task is already queued.
            if (!autoLoop || adapter == null) {
                return;
            }
            int count = adapter.getItemCount();
            if (count > 1) {
                int next = viewPager2.getCurrentItem() + 1;
                // Only reached past the last page, as in non-looping mode: with 3 pages at page 2,
                // next is 3, so the pager jumps straight back to 0 without animation.
                if (next >= count) {
                    viewPager2.setCurrentItem(0, false);
                } else {
                    scrollToPage(next);
                }
            }
            // Reposts itself even with one page or none, so turning resumes by itself if pages are
            // added later.
            handler.postDelayed(this, loopTime);
        }
    };

    private final RecyclerView.AdapterDataObserver dataObserver = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            // With one page or none, nothing can turn, so the loop stops; otherwise start()
            // restarts the countdown from a full loop time.
            if (adapter.getItemCount() <= 1) {
                stopLoop();
            } else {
                start();
            }
            updateIndicator();
        }
    };

    public Banner(Context context) {
        this(context, null);
    }

    public Banner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Banner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        viewPager2 = new ViewPager2(context);
        viewPager2.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Keeps two pages on each side laid out, so neighbour pages shown through the gallery
        // padding are already present.
        viewPager2.setOffscreenPageLimit(2);
        // The composite is set once; later transformers are added to it and accumulate, since
        // nothing here removes one.
        viewPager2.setPageTransformer(compositeTransformer);
        viewPager2.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Listeners and the indicator only ever see data positions, never the pager's
                // padded ones.
                int real = toRealPosition(position);
                for (IndicatorListener l : pageListeners) {
                    l.onPageScrolled(real, positionOffset, positionOffsetPixels);
                }
                if (indicator != null) {
                    indicator.onPageScrolled(real, positionOffset, positionOffsetPixels);
                    // Both indicator scroll callbacks receive the same data position.
                    indicator.onPageScrolled(real, positionOffsetPixels);
                }
            }

            @Override
            public void onPageSelected(int position) {
                // The edge copies are not reported: with 3 data items the pager has 5 positions,
                // and landing on 0 or 4 is followed at idle by a jump to 3 or 1, which is selected
                // and reported instead.
                if (adapter != null && adapter.isLooping() && (position == 0 || position == adapter.getItemCount() - 1)) {
                    return;
                }
                int real = toRealPosition(position);
                for (IndicatorListener l : pageListeners) {
                    l.onPageSelected(real);
                }
                if (indicator != null) {
                    indicator.getIndicatorConfig().setCurrentPosition(real);
                    indicator.onPageSelected(real);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // The jump waits for idle, so it happens after the animation ends and the swap to
                // the identical real page is not seen.
                if (state == ViewPager2.SCROLL_STATE_IDLE && adapter != null && adapter.isLooping()) {
                    int current = viewPager2.getCurrentItem();
                    int realCount = adapter.getRealCount();
                    if (current == 0) {
                        viewPager2.setCurrentItem(realCount, false);
                    } else if (current == realCount + 1) {
                        viewPager2.setCurrentItem(1, false);
                    }
                }
                for (IndicatorListener l : pageListeners) {
                    l.onPageScrollStateChanged(state);
                }
                if (indicator != null) {
                    indicator.onPageScrollStateChanged(state);
                }
            }
        });
        addView(viewPager2);
    }

    /**
     * Without an adapter the pager position is passed through unchanged.
     */
    private int toRealPosition(int position) {
        return adapter == null ? position : adapter.getRealPosition(position);
    }

    public ViewPager2 getViewPager2() {
        return viewPager2;
    }

    public BA getAdapter() {
        return adapter;
    }

    public void setAdapter(BA adapter) {
        setAdapter(adapter, isInfiniteLoop);
    }

    public Banner<T, BA> setAdapter(BA adapter, boolean isInfiniteLoop) {
        // The old adapter must stop calling this banner's observer once it is replaced.
        if (this.adapter != null) {
            this.adapter.unregisterAdapterDataObserver(dataObserver);
        }
        this.isInfiniteLoop = isInfiniteLoop;
        this.adapter = adapter;
        // Set before the pager gets the adapter, so the first count the pager reads already
        // includes the loop copies.
        adapter.setIncreaseCount(isInfiniteLoop);
        adapter.registerAdapterDataObserver(dataObserver);
        viewPager2.setAdapter(adapter);
        // Taken from the adapter, not from the flag, because the adapter decides whether it
        // actually loops.
        startPosition = adapter.isLooping() ? 1 : 0;
        viewPager2.setCurrentItem(startPosition, false);
        updateIndicator();
        start();
        return this;
    }

    /** Replaces the pages' data and shows the first page. */
    public void setDatas(List<T> datas) {
        // Data given before setAdapter is dropped, so the adapter must be set first.
        if (adapter == null) {
            return;
        }
        adapter.setDatas(datas);
        startPosition = adapter.isLooping() ? 1 : 0;
        viewPager2.setCurrentItem(startPosition, false);
        updateIndicator();
    }

    public void setOnBannerListener(OnBannerListener<T> listener) {
        if (adapter != null) {
            adapter.setOnBannerListener(listener);
        }
    }

    public void addOnPageChangeListener(IndicatorListener listener) {
        pageListeners.add(listener);
    }

    /** Shows the page of this data position. */
    public void setCurrentItem(int position) {
        setCurrentItem(position, true);
    }

    public void setCurrentItem(int position, boolean smoothScroll) {
        // Data position to pager position: while looping, data 0 is pager 1.
        int pagerPosition = adapter != null && adapter.isLooping() ? position + 1 : position;
        if (smoothScroll) {
            scrollToPage(pagerPosition);
        } else {
            viewPager2.setCurrentItem(pagerPosition, false);
        }
    }

    /**
     * Turns to a pager position; a turn to a neighbour page takes the scroll time when one is set
     * (a fake drag over one page).
     */
    private void scrollToPage(int target) {
        int current = viewPager2.getCurrentItem();
        boolean horizontal = viewPager2.getOrientation() == ViewPager2.ORIENTATION_HORIZONTAL;
        int distance = horizontal ? viewPager2.getWidth() : viewPager2.getHeight();
        // An animated turn is already under way; this request is dropped rather than cutting it
        // short.
        if (viewPager2.isFakeDragging()) {
            return;
        }
        // A plain smooth scroll is used unless a scroll time is set, the target is a direct
        // neighbour, the pager has a size and the fake drag can begin. Because of
        // short-circuiting, beginFakeDrag is tried last, so a drag that starts here is always
        // animated and ended.
        if (scrollTime <= 0 || Math.abs(target - current) != 1 || distance == 0
                || !viewPager2.beginFakeDrag()) {
            viewPager2.setCurrentItem(target, true);
            return;
        }
        // Forward turns drag by negative offsets, as a finger swiping toward the start does.
        int direction = target > current ? -1 : 1;
        // A one-element array, because the lambda can only capture effectively final locals; it
        // holds the pixels dragged so far, so each frame drags only the difference. With distance
        // 1080 and frame values 300, 700, 1080, the drags are 300, 400 and 380.
        int[] dragged = {0};
        ValueAnimator animator = ValueAnimator.ofInt(0, distance);
        animator.setDuration(scrollTime);
        animator.addUpdateListener(a -> {
            int value = (int) a.getAnimatedValue();
            viewPager2.fakeDragBy(direction * (value - dragged[0]));
            dragged[0] = value;
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Ending the drag after a full page's distance lets the pager settle on the target
                // page.
                viewPager2.endFakeDrag();
            }
        });
        animator.start();
    }

    public Banner<T, BA> setAutoLoop(boolean autoLoop) {
        this.autoLoop = autoLoop;
        if (autoLoop) {
            start();
        } else {
            stopLoop();
        }
        return this;
    }

    /** ViewPager2.ORIENTATION_HORIZONTAL (0) or ORIENTATION_VERTICAL (1). */
    public Banner<T, BA> setOrientation(int orientation) {
        viewPager2.setOrientation(orientation);
        return this;
    }

    public Banner<T, BA> setPauseOnTouch(boolean pauseOnTouch) {
        this.pauseOnTouch = pauseOnTouch;
        return this;
    }

    public Banner<T, BA> setScrollTime(int scrollTime) {
        this.scrollTime = scrollTime;
        return this;
    }

    public boolean isAutoLoop() {
        return autoLoop;
    }

    /**
     * Restarts the countdown so the new time applies at once instead of after the pending tick.
     */
    public Banner<T, BA> setLoopTime(long loopTime) {
        this.loopTime = loopTime;
        if (autoLoop) {
            start();
        }
        return this;
    }

    /** Starts turning the pages every loop time (while auto loop is on). */
    public void start() {
        // Removing first keeps at most one loop task queued however often start() is called.
        handler.removeCallbacks(loopTask);
        if (autoLoop) {
            handler.postDelayed(loopTask, loopTime);
        }
    }

    public void stopLoop() {
        handler.removeCallbacks(loopTask);
    }

    /** Starts and stops the loop with the owner's resume and pause, and lets it go on destroy. */
    public void addLifecycleObserver(LifecycleOwner owner) {
        if (owner == null) {
            return;
        }
        owner.getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
            if (event == Lifecycle.Event.ON_RESUME) {
                start();
            } else if (event == Lifecycle.Event.ON_PAUSE) {
                stopLoop();
            } else if (event == Lifecycle.Event.ON_DESTROY) {
                // Clears every callback and message on this handler, not only the loop task.
                stopLoop();
                handler.removeCallbacksAndMessages(null);
            }
        });
    }

    public void setPageTransformer(ViewPager2.PageTransformer transformer) {
        // Adds to the existing transformers, then reapplies all of them to the current pages.
        compositeTransformer.addTransformer(transformer);
        viewPager2.requestTransform();
    }

    public Banner<T, BA> setIndicatorStyle(BannerIndicatorStyle style) {
        setPageTransformer(style);
        return this;
    }

    /**
     * Shows the neighbour pages at the sides: leftItemWidth and rightItemWidth pixels of them,
     * pageMargin pixels between pages, the side pages shrunk to scale.
     */
    public void setGalleryEffect(int leftItemWidth, int rightItemWidth) {
        setGalleryEffect(leftItemWidth, rightItemWidth, 0, 1f);
    }

    public void setGalleryEffect(int leftItemWidth, int rightItemWidth, int pageMargin, float scale) {
        setGalleryEffect(leftItemWidth, rightItemWidth, pageMargin, scale, 0f);
    }

    /** As above, each page also moved by offset pixels times its distance from the centre. */
    public void setGalleryEffect(int leftItemWidth, int rightItemWidth, int pageMargin, float scale, float offset) {
        // Each call adds new transformers to those already added by earlier calls.
        if (pageMargin > 0) {
            compositeTransformer.addTransformer(new MarginPageTransformer(pageMargin));
        }
        // Scale is applied only when strictly between 0 and 1; 1 or more, or 0 or less, leaves the
        // pages full size.
        if (scale < 1f && scale > 0f) {
            compositeTransformer.addTransformer(new BannerIndicatorStyle(scale));
        }
        if (offset != 0f) {
            // A page at position -1 with offset 30 moves 30px left; the centred page, at 0, does
            // not move.
            compositeTransformer.addTransformer((page, position) -> page.setTranslationX(position * offset));
        }
        // The pager's first child is taken to be its RecyclerView; padding it with clipToPadding
        // off lets neighbour pages show in the padding. With sides of 60 and a margin of 20, each
        // side gets 80px.
        RecyclerView recyclerView = (RecyclerView) viewPager2.getChildAt(0);
        recyclerView.setPadding(leftItemWidth + Math.abs(pageMargin), 0, rightItemWidth + Math.abs(pageMargin), 0);
        recyclerView.setClipToPadding(false);
        viewPager2.requestTransform();
    }

    /** Rounds the banner's corners by radius pixels. */
    public void setBannerRound(float radius) {
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                // The outline is taken from the view's size whenever it is queried, and
                // clipToOutline clips the pages to it.
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
            }
        });
        setClipToOutline(true);
    }

    public void setIndicator(PageIndicator indicator) {
        setIndicator(indicator, true);
    }

    /**
     * Drives this indicator; with attachToBanner it is shown at the banner's bottom centre, else
     * it stays where the layout put it.
     */
    public void setIndicator(PageIndicator indicator, boolean attachToBanner) {
        // The old indicator view is removed only if this banner holds it; one placed elsewhere by
        // a layout is left alone.
        if (this.indicator != null && this.indicator.getIndicatorView().getParent() == this) {
            removeView(this.indicator.getIndicatorView());
        }
        this.indicator = indicator;
        IndicatorConfig config = indicator.getIndicatorConfig();
        config.setAttachToBanner(attachToBanner);
        applyIndicatorConfig();
        if (attachToBanner) {
            View view = indicator.getIndicatorView();
            // A view can have only one parent, so it is detached from any other one before being
            // added here.
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            LayoutParams lp = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
            // Default bottom margin of 10dp, e.g. round(27.5) = 28px at density 2.75, used unless
            // setIndicatorMargin was called. The horizontal margins always come from the config.
            int dp = Math.round(10 * getResources().getDisplayMetrics().density);
            lp.bottomMargin = marginSet ? config.getMarginBottom() : dp;
            lp.leftMargin = config.getMarginHorizontal();
            lp.rightMargin = config.getMarginHorizontal();
            addView(view, lp);
        }
        updateIndicator();
    }

    public void setIndicatorNormalColor(int color) {
        pendingConfig.setNormalColor(color);
        normalColorSet = true;
        applyIndicatorConfig();
    }

    public void setIndicatorSelectedColor(int color) {
        pendingConfig.setSelectedColor(color);
        selectedColorSet = true;
        applyIndicatorConfig();
    }

    public void setIndicatorWidth(int normalWidth, int selectedWidth) {
        pendingConfig.setNormalWidth(normalWidth);
        pendingConfig.setSelectedWidth(selectedWidth);
        widthSet = true;
        applyIndicatorConfig();
    }

    public void setIndicatorSpace(int space) {
        pendingConfig.setIndicatorSpace(space);
        spaceSet = true;
        applyIndicatorConfig();
    }

    /** Margins of an attached indicator: at its left and right, and below it. */
    public void setIndicatorMargin(int marginHorizontal, int marginBottom) {
        pendingConfig.setMargins(marginHorizontal, marginBottom);
        marginSet = true;
        applyIndicatorConfig();
    }

    /**
     * Copies only the flagged fields, so settings made before setIndicator reach the new indicator
     * and its own defaults survive for the rest.
     */
    private void applyIndicatorConfig() {
        if (indicator == null) {
            return;
        }
        IndicatorConfig config = indicator.getIndicatorConfig();
        if (normalColorSet) config.setNormalColor(pendingConfig.getNormalColor());
        if (selectedColorSet) config.setSelectedColor(pendingConfig.getSelectedColor());
        if (widthSet) {
            config.setNormalWidth(pendingConfig.getNormalWidth());
            config.setSelectedWidth(pendingConfig.getSelectedWidth());
        }
        if (spaceSet) config.setIndicatorSpace(pendingConfig.getIndicatorSpace());
        if (marginSet) {
            config.setMargins(pendingConfig.getMarginHorizontal(), pendingConfig.getMarginBottom());
            View view = indicator.getIndicatorView();
            // Layout params are updated only while this banner holds the view; an indicator placed
            // elsewhere keeps its own layout.
            if (view.getParent() == this) {
                LayoutParams lp = (LayoutParams) view.getLayoutParams();
                lp.leftMargin = lp.rightMargin = config.getMarginHorizontal();
                lp.bottomMargin = config.getMarginBottom();
                view.setLayoutParams(lp);
            }
        }
        indicator.getIndicatorView().requestLayout();
        indicator.getIndicatorView().invalidate();
    }

    private void updateIndicator() {
        if (indicator == null) {
            return;
        }
        IndicatorConfig config = indicator.getIndicatorConfig();
        // The indicator counts data items, not the loop copies; with no adapter it shows none.
        config.setIndicatorSize(adapter == null ? 0 : adapter.getRealCount());
        int real = toRealPosition(viewPager2.getCurrentItem());
        config.setCurrentPosition(real);
        indicator.onPageSelected(real);
        indicator.getIndicatorView().requestLayout();
        indicator.getIndicatorView().invalidate();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        // With pausing off, touches pass straight through and the loop keeps running.
        if (!pauseOnTouch) {
            return super.dispatchTouchEvent(ev);
        }
        // A touch down holds the loop, and its final up or cancel restarts a full countdown; the
        // event still goes on to the pager either way.
        if (action == MotionEvent.ACTION_DOWN) {
            stopLoop();
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            start();
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Restarts the loop when the banner returns to a window, since detaching stopped it.
        start();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops the loop so the handler does not keep turning pages while the banner is off the
        // window.
        stopLoop();
    }
}
