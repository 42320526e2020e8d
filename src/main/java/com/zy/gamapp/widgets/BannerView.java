package com.zy.gamapp.widgets;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.widget.banner.Banner;
import com.zy.banner.indicator.CircleIndicator;
import com.zy.gamapp.model.responseBean.BannerBean;
import com.zy.gamapp.network.H5Urls;
import com.zy.gamapp.utils.TimeFormatUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.dynamic.mvp.BannerAdapter;

/**
 * The app's activity banner: a looping {@link Banner} of {@link BannerBean} pictures with dots
 * under it; hidden while it has no banners; a tap opens the banner's link (a web page or an
 * activity of the app).
 */
public class BannerView extends FrameLayout {

    /** Height to width of a banner picture. */
    private static final float RATIO = 100f / 345f;

    private Banner<BannerBean, BannerAdapter> banner;
    private BannerAdapter adapter;

    public BannerView(Context context) {
        this(context, null);
    }

    public BannerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BannerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initBanner();
    }

    /** Builds the banner, its dots and its adapter (once). */
    public void initBanner() {
        if (banner != null) {
            return;
        }
        banner = new Banner<>(getContext());
        addView(banner, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        adapter = new BannerAdapter(new ArrayList<>());
        banner.setAdapter(adapter, true);
        banner.setIndicator(new CircleIndicator(getContext()));
        banner.setOnBannerListener(this::onBannerClick);
        setVisibility(GONE);
    }

    public void setData(List<BannerBean> banners) {
        initBanner();
        List<BannerBean> list = banners == null ? new ArrayList<>() : new ArrayList<>(banners);
        banner.setDatas(list);
        setVisibility(list.isEmpty() ? GONE : VISIBLE);
        if (list.isEmpty()) {
            banner.stopLoop();
        } else {
            banner.start();
        }
    }

    /** Empties the banner and stops its loop, before the view is bound again. */
    public void reset() {
        if (banner != null) {
            banner.stopLoop();
            banner.setDatas(new ArrayList<>());
        }
        setVisibility(GONE);
    }

    private void onBannerClick(BannerBean bean, int position, View itemView) {
        String url = bean.getRedirectUrl();
        if (TextUtils.isEmpty(url)) {
            return;
        }
        if (url.startsWith("http")) {
            H5Urls.openUrl(getContext(), url, bean.getTitle(), "banner", new HashMap<>());
        } else if (TimeFormatUtils.isActivityName(url)) {
            TimeFormatUtils.startActivityByUrl(getContext(), url);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY && width > 0) {
            int height = Math.round((width - getPaddingLeft() - getPaddingRight()) * RATIO) + getPaddingTop() + getPaddingBottom();
            widthMeasureSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
