/*
 * Full-screen picture viewer popup. The caller configures it through chained setters before it is
 * shown; onCreate then finds the views, applies those settings and builds the pager. From then on,
 * page changes drive everything else. Each selected page updates position, the "n/N" indicator and
 * the listeners, and near the ends of a finite list it asks the caller for more pictures, which
 * arrive through the shared urls list and setCanJumpPage. The adapter creates a zoomable view per
 * page and hands it to the image loader, and the show and dismiss animations scale the pager from
 * and into the tapped source view.
 */
package com.zy.gamapp.widgets;

import android.content.Context;
import android.graphics.Rect;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.cy.yuetian.R;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.XPopupImageLoader;
import com.lxj.xpopup.photoview.PhotoView;
import com.lxj.xpopup.widget.HackyViewPager;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.callback.PopupActionListener;

/**
 * Full-screen image viewer: swipes through the pictures (endlessly when infinite), shows "n/N",
 * can save the current picture, and under it a call button with the call's cost. It grows out of
 * the picture that was tapped (the source view) and shrinks back into it. Subclasses lay their
 * own layout (getImplLayoutId) over it.
 */
public class MyImageViewerPopupView extends BasePopupView {

    /**
     * In looping mode the adapter reports urls.size() times this many pages and starts in the
     * middle, so the user can swipe a long way in either direction before reaching an end.
     */
    private static final int INFINITE_ROUNDS = 2000;

    protected HackyViewPager pager;
    protected TextView tvPagerIndicator;
    protected TextView tvSave;
    protected TextView tvCall;
    protected View placeholderView;
    public View videoLayout;
    public TextView videoCostTv;

    /** The pictures (URLs, paths or beans the loader knows). */
    public List<Object> urls = new ArrayList<>();
    /** The picture shown. */
    public int position;
    protected ImageView srcView;
    protected XPopupImageLoader imageLoader;
    protected boolean isShowSaveButton = true;
    protected boolean isShowIndicator = true;
    protected boolean isInfinite;
    protected boolean isShowPlaceholder = true;
    protected PopupActionListener srcViewUpdateListener;
    protected PagerScrollCallback pagerScrollCallback;
    protected OnPageScrolledListener onPageScrolledListener;
    /** Moment position to the positions of its pictures in urls. */
    protected LinkedHashMap<Integer, List<Integer>> momentImagePosMap;
    /** Picture URL to the position of its moment. */
    protected LinkedHashMap<String, Integer> momentUrlPosMap;
    protected String callCost;
    /**
     * Stays -1 until setOperation is called, which keeps the call button hidden.
     */
    protected int operation = -1;
    protected String toUserId;
    /** Opened from a profile page: the call button starts a video call. */
    public boolean isProfilePage;
    /** Calls to this user are turned off. */
    public boolean callDisabled;

    public MyImageViewerPopupView(@NonNull Context context) {
        super(context);
    }

    @Override
    public int getInnerLayoutId() {
        return R.layout.xpopup_image_view;
    }

    @Override
    protected void initPopupContent() {
        super.initPopupContent();
        // A value of 0 means a subclass adds no layout; otherwise its layout is added full-size on
        // top of the base content.
        if (getImplLayoutId() != 0) {
            View impl = LayoutInflater.from(getContext()).inflate(getImplLayoutId(), this, false);
            addView(impl, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        pager = findViewById(R.id.pager);
        tvPagerIndicator = findViewById(R.id.tv_pager_indicator);
        tvSave = findViewById(R.id.tv_save);
        tvCall = findViewById(R.id.tvCall);
        placeholderView = findViewById(R.id.placeholderView);
        videoLayout = findViewById(R.id.llVideo);
        videoCostTv = findViewById(R.id.tvVideoCost);

        // Setters called before onCreate only store values, which are applied here once the views
        // exist.
        placeholderView.setVisibility(isShowPlaceholder ? VISIBLE : INVISIBLE);
        tvSave.setVisibility(isShowSaveButton ? VISIBLE : GONE);
        tvSave.setOnClickListener(v -> save());
        applyCall();

        pager.setAdapter(new PhotoPagerAdapter());
        // Starts on the same picture in the middle round when looping: with 5 pictures and
        // position 2, the first page is 5 * 1000 + 2 = 5002.
        pager.setCurrentItem(isLooping() ? urls.size() * (INFINITE_ROUNDS / 2) + position : position, false);
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int page) {
                // The old position is kept so the swipe direction can be told after position is
                // overwritten.
                int previous = position;
                // Page numbers are folded back into picture indexes: page 5002 with 5 pictures
                // gives 5002 % 5 = 2.
                position = urls.isEmpty() ? 0 : page % urls.size();
                showPagerIndicator();
                if (srcViewUpdateListener != null) {
                    srcViewUpdateListener.onItemSelected(MyImageViewerPopupView.this, position);
                }
                if (onPageScrolledListener != null && !urls.isEmpty()) {
                    Object item = urls.get(position);
                    // The URL comes from getUrl for ImageBean items and from String.valueOf for
                    // anything else. It also keys the moment lookup, and a miss there falls back
                    // to the picture position.
                    String url = item instanceof com.tencent.qcloud.tim.uikit.modules.bean.ImageBean
                            ? ((com.tencent.qcloud.tim.uikit.modules.bean.ImageBean) item).getUrl() : String.valueOf(item);
                    Integer momentPos = momentUrlPosMap == null ? null : momentUrlPosMap.get(url);
                    onPageScrolledListener.onPageScrolled(MyImageViewerPopupView.this,
                            momentPos != null ? momentPos : position, url);
                }
                // Load requests only happen without looping, since a looping pager never reaches
                // its ends. Reaching the last picture by moving forward asks for more; reaching
                // the first from a later one asks for earlier pictures.
                if (pagerScrollCallback != null && !isLooping()) {
                    if (position == urls.size() - 1 && previous < position) {
                        pagerScrollCallback.onLoadMore();
                    } else if (position == 0 && previous > 0) {
                        pagerScrollCallback.onLoadPrevious();
                    }
                }
            }
        });
        // The listener was added after the first setCurrentItem, so the starting picture's
        // indicator is set here.
        showPagerIndicator();
    }

    @Override
    protected void doShowAnimation() {
        View from = srcView;
        // Runs only when the source view is attached and the popup has been laid out. The pager
        // starts at 30% size, pivoting on the centre of the source view's visible rectangle on
        // screen, and grows to full size over the popup's animation duration while the base class
        // runs its own show animation.
        if (from != null && from.isAttachedToWindow() && getWidth() > 0) {
            Rect r = new Rect();
            from.getGlobalVisibleRect(r);
            pager.setPivotX(r.exactCenterX());
            pager.setPivotY(r.exactCenterY());
            pager.setScaleX(0.3f);
            pager.setScaleY(0.3f);
            pager.animate().scaleX(1f).scaleY(1f).setDuration(getAnimationDuration()).start();
        }
        super.doShowAnimation();
    }

    @Override
    public void dismiss() {
        // Shrinks the pager back to 30% toward the source view's centre, alongside the base
        // class's dismiss.
        if (srcView != null && srcView.isAttachedToWindow() && pager != null) {
            Rect r = new Rect();
            srcView.getGlobalVisibleRect(r);
            pager.setPivotX(r.exactCenterX());
            pager.setPivotY(r.exactCenterY());
            pager.animate().scaleX(0.3f).scaleY(0.3f).setDuration(getAnimationDuration()).start();
        }
        super.dismiss();
    }

    private boolean isLooping() {
        // A single picture never loops, even when infinite is set.
        return isInfinite && urls.size() > 1;
    }

    /** Shows "n/N" for the current picture (within its moment when the moments are known). */
    public void showPagerIndicator() {
        if (tvPagerIndicator == null) {
            return;
        }
        if (!isShowIndicator || urls.size() <= 1) {
            tvPagerIndicator.setVisibility(GONE);
            return;
        }
        tvPagerIndicator.setVisibility(VISIBLE);
        // Without moment maps the count covers all pictures. With them, the picture is numbered
        // within the first moment listing its position: with moments [0,1,2] and [3,4], position 4
        // shows "2/2".
        int index = position;
        int count = urls.size();
        if (momentImagePosMap != null) {
            for (List<Integer> positions : momentImagePosMap.values()) {
                if (positions != null && positions.contains(position)) {
                    index = positions.indexOf(position);
                    count = positions.size();
                    break;
                }
            }
        }
        tvPagerIndicator.setText((index + 1) + "/" + count);
    }

    private void applyCall() {
        // Does nothing before onCreate has found the views.
        if (videoLayout == null) {
            return;
        }
        if (operation == 1) {
            videoLayout.setVisibility(VISIBLE);
            tvCall.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_call_video_dialog, 0, 0, 0);
        } else if (operation == 2) {
            videoLayout.setVisibility(VISIBLE);
            tvCall.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_call_voice_dialog, 0, 0, 0);
        } else {
            videoLayout.setVisibility(GONE);
        }
        // The cost text is set even when the button is hidden, with null shown as empty.
        videoCostTv.setText(callCost == null ? "" : callCost);
    }

    /** Copies the current picture into the app's pictures folder. */
    private void save() {
        if (urls.isEmpty()) {
            return;
        }
        // The item is read on the calling thread, so a later swipe does not change which picture
        // is saved.
        Object item = urls.get(position);
        Context context = getContext().getApplicationContext();
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.execute(() -> {
            String message;
            try {
                // Glide's submit().get() blocks until the picture is on disk, downloading it if
                // needed, which is why this work runs on its own single-thread executor and not on
                // the main thread.
                File source = Glide.with(context).asFile().load(item).submit().get();
                File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
                // The file is named by the current time in milliseconds and always gets a .jpg
                // name, whatever the source format, in the app's own external pictures folder.
                File target = new File(dir, "img_" + System.currentTimeMillis() + ".jpg");
                try (InputStream in = new FileInputStream(source); OutputStream out = new FileOutputStream(target)) {
                    byte[] buffer = new byte[8192];
                    int n;
                    while ((n = in.read(buffer)) > 0) {
                        out.write(buffer, 0, n);
                    }
                }
                message = "已保存到 " + target.getAbsolutePath();
            } catch (Exception e) {
                message = "保存失败";
            }
            String text = message;
            // The toast is posted back to the view's thread, since this code runs on the worker
            // thread.
            post(() -> Toast.makeText(context, text, Toast.LENGTH_SHORT).show());
        });
        // shutdown lets the queued save finish and then ends the thread, so each save uses a fresh
        // executor that does not linger.
        executor.shutdown();
    }

    public List<Object> getImageUrls() {
        return urls;
    }

    @SuppressWarnings("unchecked")
    public MyImageViewerPopupView setImageUrls(List<?> urls) {
        // The given list is kept, not copied, so pictures the caller adds to it later (for example
        // after onLoadMore) are seen by the pager; null becomes an empty list.
        this.urls = urls == null ? new ArrayList<>() : (List<Object>) urls;
        return this;
    }

    /** The tapped picture and its position in the pictures. */
    public MyImageViewerPopupView setSrcView(ImageView srcView, int position) {
        this.srcView = srcView;
        // position must index into urls; it is the picture opened first.
        this.position = position;
        return this;
    }

    /** One picture, tapped in this view. */
    public MyImageViewerPopupView setSingleSrcView(ImageView srcView, Object url) {
        List<Object> single = new ArrayList<>();
        single.add(url);
        this.urls = single;
        return setSrcView(srcView, 0);
    }

    /** The view the viewer shrinks back into (after the picture shown changed). */
    public void updateSrcView(ImageView srcView) {
        this.srcView = srcView;
    }

    public MyImageViewerPopupView setImageLoader(XPopupImageLoader imageLoader) {
        this.imageLoader = imageLoader;
        return this;
    }

    public MyImageViewerPopupView isShowSaveButton(boolean show) {
        this.isShowSaveButton = show;
        return this;
    }

    public MyImageViewerPopupView isShowIndicator(boolean show) {
        this.isShowIndicator = show;
        return this;
    }

    public MyImageViewerPopupView isInfinite(boolean infinite) {
        this.isInfinite = infinite;
        return this;
    }

    public MyImageViewerPopupView isShowPlaceholder(boolean show) {
        this.isShowPlaceholder = show;
        return this;
    }

    /** Told the position whenever another picture is shown. */
    public MyImageViewerPopupView setSrcViewUpdateListener(PopupActionListener listener) {
        this.srcViewUpdateListener = listener;
        return this;
    }

    /** Asked for more pictures when the first or last one is reached. */
    public void setPagerScrollCallback(PagerScrollCallback callback) {
        this.pagerScrollCallback = callback;
    }

    /** Told the moment position and URL of each picture shown. */
    public void setOnPageScrolledListener(OnPageScrolledListener listener) {
        this.onPageScrolledListener = listener;
    }

    public void setMomentImagePosMap(LinkedHashMap<Integer, List<Integer>> momentImagePosMap) {
        this.momentImagePosMap = momentImagePosMap;
    }

    public void setMomentUrlPosMap(LinkedHashMap<String, Integer> momentUrlPosMap) {
        this.momentUrlPosMap = momentUrlPosMap;
    }

    /** After onLoadMore: true when more pictures came in, so the pager shows them and moves on to the next one. */
    public void setCanJumpPage(boolean canJumpPage) {
        // Does nothing when false or before onCreate. Because getItemPosition returns
        // POSITION_NONE, notifyDataSetChanged rebuilds every page and rereads the count before the
        // pager scrolls smoothly one page on.
        if (canJumpPage && pager != null && pager.getAdapter() != null) {
            pager.getAdapter().notifyDataSetChanged();
            pager.setCurrentItem(pager.getCurrentItem() + 1, true);
        }
    }

    /** Cost of a call, shown beside the call button. */
    public void setCallCost(String callCost) {
        this.callCost = callCost;
        // Only reapplies once the views exist; before that, onCreate applies the stored cost.
        if (videoCostTv != null) {
            applyCall();
        }
    }

    /** 1 video call, 2 voice call, else no call button. */
    public void setOperation(int operation) {
        this.operation = operation;
        if (videoLayout != null) {
            applyCall();
        }
    }

    public void setToUserid(String toUserId) {
        this.toUserId = toUserId;
    }

    /**
     * Creates one page per pager position, mapped onto a picture index; each page's view is also
     * its key object.
     */
    private class PhotoPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            // For example, 5 looping pictures give 10000 pages.
            return isLooping() ? urls.size() * INFINITE_ROUNDS : urls.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            // Every page counts as changed on notifyDataSetChanged, so pages are recreated from
            // the current urls.
            return POSITION_NONE;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int page) {
            // Folds the page to a picture index the same way onPageSelected does.
            int real = page % urls.size();
            PhotoView photoView = new PhotoView(container.getContext());
            photoView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            if (imageLoader != null) {
                // Without an image loader the page stays blank.
                imageLoader.loadImage(real, urls.get(real), photoView);
            }
            // Tapping a picture closes the viewer with the shrinking animation.
            photoView.setOnClickListener(v -> dismiss());
            container.addView(photoView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            return photoView;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int page, @NonNull Object object) {
            container.removeView((View) object);
        }
    }

    public interface PagerScrollCallback {
        void onLoadPrevious();

        void onLoadMore();
    }

    public interface OnPageScrolledListener {
        void onPageScrolled(BasePopupView popupView, int position, String url);
    }
}
