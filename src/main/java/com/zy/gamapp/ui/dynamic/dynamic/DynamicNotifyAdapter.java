/*
 * Binds each interaction notice to a row with the actor's round avatar, name, text, formatted time
 * and a thumbnail of the moment it concerns. The thumbnail is the video cover if there is one,
 * otherwise the first photo, and it is hidden when there is neither. The LoadMoreModule hook gives
 * the adapter its paging module.
 */
package com.zy.gamapp.ui.dynamic.dynamic;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cy.yuetian.R;
import com.zy.gamapp.model.responseBean.DynamicNotifyCenterResponse;
import com.zy.gamapp.utils.DateUtils;
import com.zy.gamapp.utils.GlideImageLoader;

/**
 * Rows of the interaction notices: who, what they did (or wrote), when, and the moment's first
 * picture.
 */
public class DynamicNotifyAdapter extends BaseQuickAdapter<DynamicNotifyCenterResponse.InteractNotice, BaseViewHolder> implements LoadMoreModule {

    public DynamicNotifyAdapter() {
        super(R.layout.item_dynamic_notify);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, DynamicNotifyCenterResponse.InteractNotice item) {
        GlideImageLoader.loadCircle(getContext(), item.getHeadImgUrl(), (ImageView) helper.getView(R.id.iv_notify_head));
        helper.setText(R.id.tv_notify_name, item.getNickName());
        helper.setText(R.id.tv_notify_content, item.getContent());
        helper.setText(R.id.tv_notify_time, DateUtils.formatMillisOrDateTime(item.getCreateTime()));
        // Stays null when there is no moment or it has neither a cover nor photos; this null
        // decides whether the thumbnail is hidden.
        String cover = null;
        if (item.getMoment() != null) {
            if (!TextUtils.isEmpty(item.getMoment().getVideoCoverUrl())) {
                cover = item.getMoment().getVideoCoverUrl();
            } else if (item.getMoment().getNewPhotos() != null && !item.getMoment().getNewPhotos().isEmpty()) {
                cover = item.getMoment().getNewPhotos().get(0).getUrl();
            }
        }
        // Runs on every bind, so a recycled row that showed a picture hides it again.
        helper.setGone(R.id.iv_notify_moment, cover == null);
        if (cover != null) {
            // Loads the thumbnail with all corners rounded by 6.
            GlideImageLoader.loadRoundedAll(getContext(), cover, (ImageView) helper.getView(R.id.iv_notify_moment), 6);
        }
    }

    @Override
    public BaseLoadMoreModule addLoadMoreModule(BaseQuickAdapter baseQuickAdapter) {
        return new BaseLoadMoreModule(baseQuickAdapter);
    }
}
