/*
 * Keeps one video view per user id in a LinkedHashMap whose insertion order decides placement, and
 * adds or removes the matching child views. Whenever a view is added, removed or reordered,
 * relayout walks the map in order: the first entry fills the layout with square corners, and every
 * later one becomes a small rounded frame pinned at the top end and raised above it. Visibility
 * changes only hide frames and keep their place.
 */
package com.tencent.liteav.trtcvideocalldemo.ui.videolayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The video frames of a one-to-one call: the first frame fills the layout, the second floats
 * small in the top right corner. The local frame belongs to mySelfUserId.
 */
public class TRTCVideoLayoutManager extends RelativeLayout {
    private static final int SMALL_WIDTH_DP = 100;
    private static final int SMALL_HEIGHT_DP = 150;
    private static final int SMALL_MARGIN_DP = 16;

    /**
     * Order matters because the first key is the full-screen frame; each user id appears at most
     * once.
     */
    private final Map<String, MyTXCloudVideoView> views = new LinkedHashMap<>();
    private String mySelfUserId;

    public TRTCVideoLayoutManager(Context context) {
        super(context);
    }

    public TRTCVideoLayoutManager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMySelfUserId(String userId) {
        mySelfUserId = userId;
    }

    /** The frame of userId, made (and placed) on first use. */
    public MyTXCloudVideoView allocCloudVideoView(String userId) {
        // A null id gets no frame; a known id returns its existing view without a relayout.
        if (userId == null) {
            return null;
        }
        MyTXCloudVideoView view = views.get(userId);
        if (view == null) {
            view = new MyTXCloudVideoView(getContext());
            views.put(userId, view);
            addView(view);
            relayout();
        }
        return view;
    }

    public MyTXCloudVideoView findCloudViewView(String userId) {
        return userId == null ? null : views.get(userId);
    }

    public void recyclerCloudViewView(String userId) {
        // Removing the full-screen frame promotes the next one to full screen in relayout; an
        // unknown id does nothing.
        MyTXCloudVideoView view = views.remove(userId);
        if (view != null) {
            view.onDestroy();
            removeView(view);
            relayout();
        }
    }

    /** Shows the local frame (camera on). */
    public void showLocalVideo() {
        setLocalVideo(true);
    }

    public void setLocalVideo(boolean visible) {
        setVideoVisible(mySelfUserId, visible);
    }

    public void setVideoVisible(String userId, boolean visible) {
        MyTXCloudVideoView view = findCloudViewView(userId);
        if (view != null) {
            // INVISIBLE rather than GONE keeps the frame's space and order; an unknown id, or a
            // mySelfUserId that was never set, is ignored.
            view.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        }
    }

    /** Swaps the full and the small frame. */
    public void swapViews() {
        if (views.size() < 2) {
            return;
        }
        // Moving the first entry to the end makes the former second frame full screen; with three
        // frames this rotates them instead.
        Map.Entry<String, MyTXCloudVideoView> first = views.entrySet().iterator().next();
        views.remove(first.getKey());
        views.put(first.getKey(), first.getValue());
        relayout();
    }

    private void relayout() {
        float density = getResources().getDisplayMetrics().density;
        int index = 0;
        for (MyTXCloudVideoView view : views.values()) {
            LayoutParams lp;
            if (index == 0) {
                lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
                view.setRadius(0);
            } else {
                // Sizes are in dp converted to pixels; at density 3 the small frame is 300 x 450
                // px with 48 px margins and a 24 px corner radius.
                lp = new LayoutParams((int) (SMALL_WIDTH_DP * density), (int) (SMALL_HEIGHT_DP * density));
                lp.addRule(ALIGN_PARENT_END);
                lp.addRule(ALIGN_PARENT_TOP);
                lp.topMargin = lp.rightMargin = (int) (SMALL_MARGIN_DP * density);
                view.setRadius(8 * density);
            }
            view.setLayoutParams(lp);
            if (index > 0) {
                // Raised so it draws over the full frame, which may have been added to the layout
                // after it.
                view.bringToFront();
            }
            index++;
        }
    }
}
