/*
 * Centered popup that presents three guard privileges in an auto-looping image banner with a
 * circle indicator. Each banner page has a fixed title and description. A page listener swaps
 * these texts when the page changes. onCreate also writes the texts for the starting page
 * directly, so they are correct even if selecting that page raises no page event. currentPosition
 * sets the starting page and must be set before the popup is created.
 */
package com.zy.gamapp.dialogs;

import indicator.BannerIndicatorStyle;

import app.dynamic.mvp.BannerAdapter;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

import com.widget.banner.listener.IndicatorListener;

import com.cy.yuetian.R;
import com.lxj.xpopup.core.CenterPopupView;
import com.widget.banner.Banner;
import com.zy.banner.indicator.CircleIndicator;
import com.zy.gamapp.model.responseBean.BannerBean;

import java.util.ArrayList;
import java.util.List;

public class PrivilegeGuideDialog extends CenterPopupView {

    public TextView titleView;
    public TextView descriptionView;
    public Banner banner;
    /**
     * Index into getData: 0 to 2 select a page with its own texts; any other value sets no title
     * or description.
     */
    public int currentPosition = 0;

    public PrivilegeGuideDialog(Context context) {
        super(context);
    }

    public CircleIndicator indicator;

    public final void initViews() {
        banner = findViewById(R.id.guide_banner);
        titleView = findViewById(R.id.title_tv);
        descriptionView = findViewById(R.id.description_tv);
        indicator = findViewById(R.id.guide_indicator);
    }

    /**
     * The order here must match the position checks in the page listener and in onCreate, where
     * indexes 0, 1 and 2 each map to their own title and description.
     */
    public List<BannerBean> getData() {
        List<BannerBean> data = new ArrayList<>();
        data.add(new BannerBean(R.mipmap.ic_guard_privilege_guide22));
        data.add(new BannerBean(R.mipmap.ic_guard_privilege_guide3));
        data.add(new BannerBean(R.mipmap.ic_guard_privilege_guide11));
        return data;
    }


    @Override
    public void onCreate() {
        super.onCreate();
        initViews();
        descriptionView = findViewById(R.id.description_tv);
        //指定banner
        banner = findViewById(R.id.guide_banner);
        indicator = findViewById(R.id.guide_indicator);
        //创建适配器
        BannerAdapter bannerAdapter = new BannerAdapter(getData());
        //添加轮播数据
        banner.setAdapter(bannerAdapter,false);
        //设置循环
        banner.setAutoLoop(true);
        banner.setIndicator(indicator, false);

        banner.setIndicatorNormalColor(Color.parseColor("#E7E6EB"));
        banner.setIndicatorSelectedColor(Color.parseColor("#FF86A6"));

        //设置指示器样式
        BannerIndicatorStyle style = new BannerIndicatorStyle();
        banner.setIndicatorStyle(style);
        banner.addOnPageChangeListener(new IndicatorListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Positions are compared directly with 0 to 2, matching the three items from
                // getData; a position outside that range leaves the texts unchanged.
                if (position == 0) {
                    titleView.setText("专属守护位");
                    descriptionView.setText("你会出现在Ta资料页的顶部");
                } else if (position == 1) {
                    titleView.setText("上线通知");
                    descriptionView.setText("可获得Ta的上线通知提示");
                } else if (position == 2) {
                    titleView.setText("聊天背景");
                    descriptionView.setText("获得守护聊天背景");
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Applies the same position-to-text mapping as onPageSelected, once, for the starting
        // page.
        banner.setCurrentItem(currentPosition);
        int position = currentPosition;
        if (position == 0) {
            titleView.setText("专属守护位");
            descriptionView.setText("你会出现在Ta资料页的顶部");
        } else if (position == 1) {
            titleView.setText("上线通知");
            descriptionView.setText("可获得Ta的上线通知提示");
        } else if (position == 2) {
            titleView.setText("聊天背景");
            descriptionView.setText("获得守护聊天背景");
        }
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_privilege_guide;
    }

    @Override
    public int getMaxWidth() {
        return super.getMaxWidth();
    }

    /**
     * Only read in onCreate, so a call after creation does not move the banner.
     */
    public void setCurrentPosition(int currentPosition) {
        this.currentPosition = currentPosition;
    }
}
