/*
 * Declares a FrameLayout base for a header whose content arrives through three abstract setters:
 * banner entries, love-story items and topic items. The constructors only forward to FrameLayout,
 * so subclasses do their own inflation and view binding.
 */
package com.zy.gamapp.ui.dynamic.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.tencent.qcloud.tim.uikit.modules.bean.TopicBean;
import com.zy.gamapp.model.responseBean.BannerBean;
import com.zy.gamapp.model.responseBean.LoveStoryResponse;

import java.util.List;

public abstract class AbsDynamicHeaderView extends FrameLayout {

    public AbsDynamicHeaderView(Context context) {
        super(context);
    }

    public AbsDynamicHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AbsDynamicHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Each subclass chooses how null or empty lists are handled.
     */
    public abstract void setBanner(List<BannerBean> bannerList);
    public abstract void setCPData(List<LoveStoryResponse.LoveStory> loveStoryList);
    public abstract void setTalkTagData(List<TopicBean> topicList);
}
