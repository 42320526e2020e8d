/*
 * Hosts the moment notification centre: a toolbar, a tab strip and a ViewPager holding one
 * DynamicNotifyCenterFragment created with argument 1. On creation it posts a type 79
 * MessageEvent, fills the fragment list before the pager adapter reads it, and records a page-view
 * event. Tab badges are set through initTabStyle and cleared by resetTabBadge each time a page is
 * selected.
 */
package com.zy.gamapp.ui.dynamic.dynamic;

import app.dynamic.mvp.DynamicNotifyPresenter;

import app.adapter.FragmentListPagerAdapter2;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import org.greenrobot.eventbus.EventBus;

import com.blankj.utilcode.util.StringUtils;
import com.cy.yuetian.R;
import com.tencent.qcloud.tim.uikit.eventbus.MessageEvent;
import com.tencent.qcloud.tim.uikit.modules.message.TipCustomMessage;
import com.zy.gamapp.DynamicNotifyCenterBinding;
import com.zy.gamapp.base.BaseActivity;
import com.zy.gamapp.utils.PointReporter;

import java.util.ArrayList;

public class DynamicNotifyCenterActivity extends BaseActivity<DynamicNotifyCenterBinding, DynamicNotifyPresenter> {
    /**
     * Matched to fragments by index, so tab i shows titles[i] over fragments[i].
     */
    public String[] titles = {"收到的赞"};
    public ArrayList<Fragment> fragments = new ArrayList<>();

    public static void start(Context mContext) {
        Intent intent = new Intent(mContext, DynamicNotifyCenterActivity.class);
        mContext.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        EventBus.getDefault().post(new MessageEvent(79, new TipCustomMessage()));

        // Must run before initView, because the pager adapter is built from this list.
        initFragments();

        initView();

        PointReporter.INSTANCE.recordEventDup("moment_msgcenter_page");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_dynamic_notify_center;
    }

    @Override
    public void initPresenter() {
        if (presenter == null) {
            presenter = new DynamicNotifyPresenter();
        }
    }

    public final void initView() {
        binding.include.toolbarBackAll.setOnClickListener(this::onBackClick);
        binding.include.toolbarTitle.setText("动态消息");

        binding.viewPager.setAdapter(new FragmentListPagerAdapter2(getSupportFragmentManager(), fragments));
        // Keeps up to two pages on each side of the current one alive.
        binding.viewPager.setOffscreenPageLimit(2);
        binding.tabLayout.setViewPager(binding.viewPager, titles);
        binding.viewPager.setCurrentItem(0);

        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                resetTabBadge(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    public final void initFragments(){
        fragments.add(DynamicNotifyCenterFragment.newInstance(1));
    }

    /**
     * Shows the msgNum badge on the given tab with zero margins and a #ff3e4f background.
     */
    public void initTabStyle(int position, int msgNum) {
        binding.tabLayout.showMsg(position, msgNum);
        binding.tabLayout.setMsgMargin(position, 0, 0);

        binding.tabLayout.getMsgView(position).setBackgroundColor(Color.parseColor("#ff3e4f"));
    }

    public void resetTabBadge(int index) {
        // The event is posted only when the badge still shows text, so reselecting a cleared tab
        // posts nothing; index + 1 makes the first tab post 1.
        if (!StringUtils.isEmpty(binding.tabLayout.getMsgView(index).getText().toString())){
            EventBus.getDefault().post(new MessageEvent(83, index+1));
        }
        // 重置tab导航上红点数字
        binding.tabLayout.getMsgView(index).setText("");
        binding.tabLayout.hideMsg(index);
    }

    private void onBackClick(View v){
        finish();
    }


}
