/*
 * Builds a header from one inflated layout holding a two-column topic grid, a gallery-style banner
 * of love-story images, an unread-message tip and a looping text view. Construction binds the
 * child views first and then wires the grid, so the setters can use those fields afterwards.
 * setCPData and setTalkTagData make their Group visible as data arrives, while updateMsgTip shows
 * or hides its own. Taps on the background image, the topic title, the tip and each topic item
 * open different activities.
 */
package com.zy.gamapp.ui.dynamic.view;

import app.dynamic.mvp.BannerAdapter;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import topics.CloseFriendsView;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cy.yuetian.R;
import com.tencent.qcloud.tim.uikit.modules.bean.TopicBean;
import com.widget.banner.Banner;
import com.zy.gamapp.model.responseBean.BannerBean;
import com.zy.gamapp.model.responseBean.LoveStoryResponse;
import com.zy.gamapp.ui.dynamic.dynamic.DynamicNotifyCenterActivity;
import com.zy.gamapp.ui.dynamic.loveStory.LoveStoryActivity;
import com.zy.gamapp.ui.dynamic.topic.TopicCenterActivity;
import com.zy.gamapp.ui.dynamic.topic.TopicDetailsActivity;
import com.zy.gamapp.utils.GlideImageLoader;
import com.zy.gamapp.widgets.TVLoopView;

import java.util.ArrayList;
import java.util.List;

public class DynamicHeaderView extends AbsDynamicHeaderView {

    public RecyclerView topicRecyclerView;
    public Banner cpBanner;

    public CloseFriendsView topicAdapter;
    public List<TopicBean> topicList = new ArrayList<>();
    public Group talkTagGroup, cpGroup, msgTipGroup;
    public ImageView userHeadImage;
    public TextView msgTipText;
    public TextView topicText;
    public View msgTipBackground;
    public TVLoopView loopView;

    /**
     * Chains down to the three-argument constructor with null attributes and style 0, so every
     * path runs the view setup.
     */
    public DynamicHeaderView(Context context) {
        this(context, null);
    }

    public DynamicHeaderView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DynamicHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Order matters: initTopicRecycler uses topicRecyclerView, which initView assigns.
        initView();
        initTopicRecycler();
    }

    public final void initView(){
        // Inflates into this view itself, which is what lets the findViewById calls below reach
        // the children.
        LayoutInflater.from(getContext()).inflate(R.layout.item_find_header_hot, this);
        topicRecyclerView = findViewById(R.id.rcvTopic);
        cpBanner = findViewById(R.id.hotCpBanner);
        talkTagGroup = findViewById(R.id.groupTalkTag);
        cpGroup = findViewById(R.id.groupCp);
        msgTipGroup = findViewById(R.id.groupMsgTip);
        userHeadImage = findViewById(R.id.ivTipUserHead);
        msgTipText = findViewById(R.id.tvMsgTip);
        topicText = findViewById(R.id.tvTopic);
        msgTipBackground = findViewById(R.id.msgTipBg);
        loopView = findViewById(R.id.tvLoopView);
        findViewById(R.id.ivBg).setOnClickListener(this::onLoveStoryClick);
        topicText.setOnClickListener(this::onTopicTitleClick);
        msgTipBackground.setOnClickListener(this::onNotifyClick);
        cpBanner.setLoopTime(3000L);
        cpBanner.setGalleryEffect(10, 10, 0, 0.82f, -68.0f);

        // A view holds one click listener, so these replace the two set above; the replaced
        // handlers opened the same activities.
        msgTipBackground.setOnClickListener(this::onMsgTipBgClick);
        topicText.setOnClickListener(this::onTopicCenterClick);
    }

    private void onNotifyClick(View view){
        DynamicNotifyCenterActivity.start(getContext());
    }

    private void onLoveStoryClick(View view){
        getContext().startActivity(LoveStoryActivity.newIntent(getContext()));
    }

    private void onTopicCenterClick(View view){
        TopicCenterActivity.start(getContext());
    }

    private void onMsgTipBgClick(View view){
        DynamicNotifyCenterActivity.start(getContext());
    }

    private void onTopicTitleClick(View view){
        TopicCenterActivity.start(getContext());
    }

    @Override
    public void setBanner(List<BannerBean> bannerList) {

    }

    // Pads the list with default images so that at least three banners are shown
    public final List<BannerBean> fillBanners(List<BannerBean> bannerList) {
        // Lists of three or more come back untouched; shorter ones are mutated in place and
        // returned, so the list must be mutable. An empty list gains three default-image entries,
        // and a list of two gains one.
        if (bannerList.size() > 2) {
            return bannerList;
        }
        // The size is captured first because adding grows the list; with size() in the loop
        // condition an empty list would stop after two entries.
        int len = bannerList.size();
        for (int i=0;i<3-len;i++){
            BannerBean bannerBean = new BannerBean();
            bannerBean.setImageRes(R.drawable.cp_defualt);
            bannerList.add(bannerBean);
        }
        return bannerList;
    }

    /**
     * Hides the tip for null, empty or "0"; otherwise shows msg with a fixed suffix and loads
     * headImage untransformed into the avatar.
     */
    public void updateMsgTip(String msg, String headImage){
        // Returns quietly if the layout had no such group.
        if (msgTipGroup == null) return;
        if ("0".equals(msg) || StringUtils.isEmpty(msg)){
            msgTipGroup.setVisibility(GONE);
        } else {
            msgTipGroup.setVisibility(VISIBLE);
            msgTipText.setText(msg + "条未读消息");
            GlideImageLoader.loadNoTransform(getContext(), headImage, userHeadImage);
        }
    }

    public final void initTopicRecycler(){
        topicRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        topicAdapter = new CloseFriendsView();
        topicRecyclerView.setAdapter(topicAdapter);
        topicAdapter.setOnItemClickListener(this::onTopicClick);
    }

    private void onTopicClick(BaseQuickAdapter adapter, View view, int position){
        // Reads from the adapter's data, the list setTalkTagData hands it, so position indexes
        // what is on screen.
        TopicBean topicBean = (TopicBean) topicAdapter.getData().get(position);
        TopicDetailsActivity.start(getContext(), topicBean);
    }

    @Override
    public void setCPData(List<LoveStoryResponse.LoveStory> response) {
        List<BannerBean> bannerDataList = new ArrayList<>();
        // Only a null response is padded to three default images; an empty or imageless list
        // yields zero banners.
        if (response == null) {
            bannerDataList = fillBanners(bannerDataList);
        } else {
            for (int i=0;i<response.size();i++){
                LoveStoryResponse.LoveStory loveStoryData = response.get(i);
                // Stories without images are skipped, and only the first image of each becomes a
                // cover.
                if (loveStoryData.getLoveImages() == null || loveStoryData.getLoveImages().isEmpty()){
                    continue;
                }
                BannerBean bannerBean = new BannerBean();
                bannerBean.setCoverImageUrl((String) loveStoryData.getLoveImages().get(0));
                bannerDataList.add(bannerBean);
                // Caps the list at six, e.g. ten stories with images give six banners.
                if (bannerDataList.size() >= 6 ) break;
            }
        }

        // Shown in every case, even when the banner list is empty.
        cpGroup.setVisibility(View.VISIBLE);
        cpBanner.setAdapter(new BannerAdapter(bannerDataList, 6));
    }

    @Override
    public void setTalkTagData(List<TopicBean> topicList) {
        // Null or empty input leaves the group's visibility and the current grid items unchanged.
        if (topicList == null || topicList.size() <= 0) return;
        talkTagGroup.setVisibility(View.VISIBLE);
        topicAdapter.setList(topicList);
    }

    /**
     * Exposes the bound looping text view, which this class never configures itself.
     */
    public TVLoopView getTvLoopView() {
        return loopView;
    }

}
