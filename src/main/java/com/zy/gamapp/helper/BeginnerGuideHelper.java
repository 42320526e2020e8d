/*
 * Shows beginner guide overlays with the SmartGuide library, each public method building one guide
 * with fixed dp sizes, alignment, offsets and a click listener before starting it. The singleton
 * holds no state of its own, so every call builds a fresh guide. The Activity follow guide chains
 * into showChatGuide from its click handlers, pointing the second guide at the activity's
 * R.id.tvFollow view. Of the two Fragment overloads, one points at a target view, while the status
 * guide has no target and is anchored to the right top instead. All but the status guide are
 * started with next(); the status guide uses show().
 */
package com.zy.gamapp.helper;

import aiven.guide.view.SmartGuide;
import aiven.guide.view.layer.GuidView;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.View;

import androidx.fragment.app.Fragment;

import aiven.guide.view.SmartGuideBuilder;

import com.blankj.utilcode.util.ScreenUtils;
import com.cy.yuetian.R;
import com.gyf.immersionbar.ImmersionBar;
import com.zy.gamapp.App;

import me.jessyan.autosize.utils.AutoSizeUtils;

/**
 * 功能描述:弹出指定遮罩层
 */
public class BeginnerGuideHelper {

    /**
     * Volatile so that a thread reading a non-null value in the unsynchronized first check of
     * getInstance sees a fully constructed helper.
     */
    public volatile static BeginnerGuideHelper instance;

    /**
     * Double-checked locking: the outer null check skips the lock once the helper exists, and the
     * inner check inside the class lock stops two threads that both saw null from each creating
     * one.
     */
    public static BeginnerGuideHelper getInstance() {
        if (instance == null) {
            synchronized (BeginnerGuideHelper.class) {
                if (instance == null) {
                    instance = new BeginnerGuideHelper();
                }
            }
        }
        return instance;
    }

    /**
     * 关注引导
     *
     * @param activity 界面
     */
    public void showGuide(Activity activity, View targetView, int guideImg, String guideType) {
        // Follow guide: a 198 by 195 dp image aligned to the top left of the target and moved 100
        // dp left and 10 dp down; padding is a raw 20 pixels, not converted from dp like the other
        // sizes.
        SmartGuide smartGuide = new SmartGuideBuilder.GuideBuilder(activity)
                .targetView(targetView)
                .layoutId(guideImg)
                .tag(guideType)
                .radius(AutoSizeUtils.dp2px(activity, 5))
                .padding(20)
                .width(AutoSizeUtils.dp2px(activity, 198))
                .height(AutoSizeUtils.dp2px(activity, 195))
                .alignY(SmartGuide.AlignY.ALIGN_TOP).alignX(SmartGuide.AlignX.ALIGN_LEFT)
                .offsetX(AutoSizeUtils.dp2px(activity, -100)).offsetY(AutoSizeUtils.dp2px(activity, 10))
                .listener(new SmartGuide.OnGuidClickListener() {

                    @Override
                    public boolean emptyErrorClicked(SmartGuide guide) {
                        // Returns false here, while every other guide in this helper returns true.
                        return false;
                    }

                    @Override
                    public void guidClicked(SmartGuide guide, GuidView customView, String tag) {
                        // Tapping either the guide image or the highlighted target does the same
                        // thing: advance this guide, then start the chat guide on the activity's
                        // tvFollow view with the second guide image and the tag toChat.
                        guide.next();
                        BeginnerGuideHelper.getInstance().showChatGuide(activity, activity.findViewById(R.id.tvFollow), R.mipmap.ic_beginner_guide2, "toChat");
                    }

                    @Override
                    public void targetClicked(SmartGuide guide, GuidView customView, String tag) {
                        guide.next();
                        BeginnerGuideHelper.getInstance().showChatGuide(activity, activity.findViewById(R.id.tvFollow), R.mipmap.ic_beginner_guide2, "toChat");
                    }
                })
                .build();

        // Started with next() right after build; from then on the listener above drives the chain.
        smartGuide.next();
    }

    /**
     * 基于某个控件展示引导
     *
     * @param targetView 基于某个控件展示
     */
    public void showGuide(Fragment fragment, View targetView, int guideImg, String guideType) {
        // requireContext() throws IllegalStateException when the fragment is not attached, so this
        // overload must be called while the fragment is attached.
        Context mContext = fragment.requireContext();

        int dp88 = AutoSizeUtils.dp2px(fragment.requireContext(), 88);
        int dp16 = AutoSizeUtils.dp2px(fragment.requireContext(), 16);
        // Arrow margin is the app screen width minus 20 dp and 46 dp; for example, on a 1080 px
        // wide screen at 3 px per dp this is 1080 - 60 - 138 = 882 px.
        float leftPadding = ScreenUtils.getAppScreenWidth() - AutoSizeUtils.dp2px(fragment.requireContext(), 20) - AutoSizeUtils.dp2px(fragment.requireContext(), 46);
        // Computed in int before widening to float, so an odd difference is truncated: at 3 px per
        // dp, (264 - 48) / 2 = 108, while a difference of 73 would give 36.
        float offsetTop = (dp88 - dp16) / 2;
        // Chat-style guide on the target view: 251 by 121 dp, aligned left and below, moved 30 dp
        // left and 60 dp up, with a 45 by 16 dp arrow placed by the margin and top offset above;
        // padding is a raw 100 pixels.
        SmartGuide semiTransparentChatGuide = new SmartGuideBuilder.GuideBuilder(fragment)
                .targetView(targetView)
                .layoutId(guideImg)
                .tag(guideType)
                .radius(AutoSizeUtils.dp2px(mContext, 10))
                .padding(100)
                .arrowWidth(AutoSizeUtils.dp2px(mContext, 45))
                .arrowHeight(AutoSizeUtils.dp2px(mContext, 16))
                .arrowMargin(leftPadding)
                .offsetTop(offsetTop)
                .alignX(SmartGuide.AlignX.ALIGN_LEFT).alignY(SmartGuide.AlignY.ALIGN_BOTTOM)
                .width( AutoSizeUtils.dp2px(mContext, 251))
                .height(AutoSizeUtils.dp2px(mContext, 121))
                .offsetX(AutoSizeUtils.dp2px(mContext, -30))
                .offsetY(AutoSizeUtils.dp2px(mContext, -60))
                .listener(new SmartGuide.OnGuidClickListener() {
                    @Override
                    public boolean emptyErrorClicked(SmartGuide guide) {
                        return true;
                    }


                    @Override
                    public void guidClicked(SmartGuide guide, GuidView customView, String tag) {
                        // Either tap only advances this guide; unlike the Activity follow guide,
                        // nothing is chained after it.
                        guide.next();
                    }

                    @Override
                    public void targetClicked(SmartGuide guide, GuidView customView, String tag) {
                        guide.next();
                    }
                })
                .build();

        semiTransparentChatGuide.next();

    }

    /**
     * 状态引导
     */
    public void showGuide(Fragment fragment, int layoutId, String tag) {
        // Status guide without a target view: its position comes from the right-top anchor and the
        // offsets, and the image is 205 by 212 dp.
        Context mContext = fragment.requireContext();

        int width = AutoSizeUtils.dp2px(mContext, 205);
        int height = AutoSizeUtils.dp2px(mContext, 212);
        // The top offset adds the status bar height from ImmersionBar to 5 dp, and
        // requireActivity() also needs the fragment attached; the arrow is 40 by 40 dp with a 7 dp
        // margin and the padding is a raw 100 pixels.
        SmartGuide semiTransparentChatGuide = new SmartGuideBuilder.GuideBuilder(fragment)
                .layoutId(layoutId)
                .tag(tag)
                .anchorX(SmartGuide.AlignX.ALIGN_RIGHT)
                .anchorY(SmartGuide.AlignY.ALIGN_TOP)
                .padding(100)
                .offsetTop(ImmersionBar.getStatusBarHeight(fragment.requireActivity()) + AutoSizeUtils.dp2px(mContext, 5))
                .arrowMargin(AutoSizeUtils.dp2px(mContext, 7))
                .alignX(SmartGuide.AlignX.ALIGN_LEFT).alignY(SmartGuide.AlignY.ALIGN_BOTTOM)
                .arrowHeight(AutoSizeUtils.dp2px(mContext, 40))
                .arrowWidth(AutoSizeUtils.dp2px(mContext, 40))
                .width(width)
                .height(height)
                .offsetX(AutoSizeUtils.dp2px(mContext, -5))
                .offsetY(0)
                .listener(new SmartGuide.OnGuidClickListener() {
                    @Override
                    public boolean emptyErrorClicked(SmartGuide guide) {
                        return true;
                    }


                    @Override
                    public void guidClicked(SmartGuide guide, GuidView customView, String tag) {
                        guide.next();
                    }

                    @Override
                    public void targetClicked(SmartGuide guide, GuidView customView, String tag) {
                        guide.next();
                    }
                })
                .build();

        // Uses show() instead of next(), the only guide here started that way.
        semiTransparentChatGuide.show();

    }

    /**
     * 立即联系遮罩层
     */
    public void showChatGuide(Activity activity, View targetView, int layoutId, String tag) {
        // Reached as the second step from the follow guide's click handlers, or callable directly:
        // 275 by 153 dp, aligned to the top left of the target, moved 30 dp left and 10 dp down,
        // with raw 20 pixel padding and a 5 dp corner radius.
        SmartGuide smartGuide = new SmartGuideBuilder.GuideBuilder(activity)
                .targetView(targetView)
                .layoutId(layoutId)
                .tag(tag)
                .radius(AutoSizeUtils.dp2px(activity, 5))
                .padding(20)
                .alignY(SmartGuide.AlignY.ALIGN_TOP)
                .alignX(SmartGuide.AlignX.ALIGN_LEFT)
                .width(AutoSizeUtils.dp2px(activity, 275))
                .height(AutoSizeUtils.dp2px(activity, 153))
                .offsetX(AutoSizeUtils.dp2px(activity, -30))
                .offsetY(AutoSizeUtils.dp2px(activity, 10))
                .listener(new SmartGuide.OnGuidClickListener() {
                    @Override
                    public boolean emptyErrorClicked(SmartGuide guide) {
                        return true;
                    }

                    @Override
                    public void guidClicked(SmartGuide guide, GuidView customView, String tag) {
                        // Either tap only advances this guide, ending the chain started by the
                        // follow guide.
                        guide.next();
                    }

                    @Override
                    public void targetClicked(SmartGuide guide, GuidView customView, String tag) {
                        guide.next();
                    }
                })
                .build();

        smartGuide.next();
    }

    /**
     * 定位遮罩层
     */
    public void showLocationGuide(Activity activity, View targetView, int layoutId, String tag) {
        // Location guide image size is 279 by 233 dp, converted with the activity, while the
        // padding and offsets below are converted with the App instance.
        int width = AutoSizeUtils.dp2px(activity, 279);
        int height = AutoSizeUtils.dp2px(activity, 233);

        int[] location = new int[2];
        targetView.getLocationOnScreen(location);

        // The background colour is ARGB hex: alpha B3 is 179 of 255, about 70 percent opaque
        // black; the image sits 280 dp left and 45 dp below the aligned top-left point, with 30 dp
        // padding.
        SmartGuide smartGuide = new SmartGuideBuilder.GuideBuilder(activity)
                .targetView(targetView)
                .layoutId(layoutId)
                .tag(tag)
                .padding(AutoSizeUtils.dp2px(App.getAppInstance(), 30))
                .backgroundColor(Color.parseColor("#B3000000"))
                .alignX(SmartGuide.AlignX.ALIGN_LEFT)
                .alignY(SmartGuide.AlignY.ALIGN_TOP)
                .width(width)
                .height(height)
                .offsetX(AutoSizeUtils.dp2px(App.getAppInstance(), -280))
                .offsetY(AutoSizeUtils.dp2px(App.getAppInstance(), 45))
                .listener(new SmartGuide.OnGuidClickListener() {
                    @Override
                    public boolean emptyErrorClicked(SmartGuide guide) {
                        return true;
                    }

                    @Override
                    public void guidClicked(SmartGuide guide, GuidView customView, String tag) {
                        guide.next();
                    }

                    @Override
                    public void targetClicked(SmartGuide guide, GuidView customView, String tag) {
                        guide.next();
                    }
                })
                .build();

        // Started with next(), like the other guides that point at a target view.
        smartGuide.next();
    }
}
