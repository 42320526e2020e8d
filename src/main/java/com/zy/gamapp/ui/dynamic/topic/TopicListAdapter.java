/*
 * Binds each TopicBean into item_topic_center: a rounded icon loaded through GlideImageLoader, the
 * title prefixed with "#", the moment count followed by 条动态, and the description. Implementing
 * LoadMoreModule lets the owner page the list through getLoadMoreModule.
 */
package com.zy.gamapp.ui.dynamic.topic;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cy.yuetian.R;
import com.tencent.qcloud.tim.uikit.modules.bean.TopicBean;
import com.zy.gamapp.utils.GlideImageLoader;

/**
 * The topic centre's list: icon, title, how many moments and the description of each topic.
 */
public class TopicListAdapter extends BaseQuickAdapter<TopicBean, BaseViewHolder> implements LoadMoreModule {

    public TopicListAdapter() {
        super(R.layout.item_topic_center);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, TopicBean item) {
        GlideImageLoader.loadRoundedAll(getContext(), item.getIconUrl(), (ImageView) helper.getView(R.id.iv_topic_icon), 10);
        helper.setText(R.id.tv_topic_title, "#" + item.getTitle());
        helper.setText(R.id.tv_topic_num, item.getMomentNum() + "条动态");
        helper.setText(R.id.tv_topic_desc, item.getDescription());
    }

    @Override
    public BaseLoadMoreModule addLoadMoreModule(BaseQuickAdapter baseQuickAdapter) {
        return new BaseLoadMoreModule(baseQuickAdapter);
    }
}
