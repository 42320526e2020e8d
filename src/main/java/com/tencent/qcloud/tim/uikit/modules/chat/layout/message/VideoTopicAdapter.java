/*
 * Binds each answer option of a topic card to one item_video_topic row. convert sets the text
 * colour and the row alpha from the answer's uid and two flags that every row shares. Each setter
 * redraws the whole list.
 */
package com.tencent.qcloud.tim.uikit.modules.chat.layout.message;

import android.graphics.Color;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.tencent.liteav.login.UserInfo;
import com.tencent.qcloud.tim.uikit.R;
import com.tencent.qcloud.tim.uikit.modules.bean.CloudCustomDataBean;

/**
 * The answers of an interactive topic card. Once the user has answered or the topic has expired,
 * the answers can no longer be picked and show dimmed; the user's own answer stays highlighted.
 */
public class VideoTopicAdapter extends BaseQuickAdapter<CloudCustomDataBean.Answer, BaseViewHolder> {

    /**
     * Set once the current user has answered. Together with expired, it dims every row except the
     * user's own.
     */
    private boolean answer;
    private boolean expired;

    public VideoTopicAdapter() {
        super(R.layout.item_video_topic);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, CloudCustomDataBean.Answer item) {
        TextView content = holder.getView(R.id.tvContent);
        content.setText(item.getContent());
        String userId = UserInfo.getInstance().getUserId();
        // An answer counts as mine only when both ids are non-empty and equal, so a blank uid
        // never matches a blank user id.
        boolean mine = !TextUtils.isEmpty(item.getUid()) && !TextUtils.isEmpty(userId) && item.getUid().equals(userId);
        content.setTextColor(mine ? Color.parseColor("#F9648E") : Color.parseColor("#222222"));
        // Rows that are not mine drop to half opacity once the topic is answered or expired. For
        // example, after answering, the user's own option stays at alpha 1 in the highlight colour
        // and each other option shows at 0.5.
        holder.itemView.setAlpha(!mine && (answer || expired) ? 0.5f : 1f);
    }

    public boolean isAnswer() {
        return answer;
    }

    public void setAnswer(boolean answer) {
        this.answer = answer;
        // The flag changes the look of every row, so the whole list is rebound rather than one
        // item.
        notifyDataSetChanged();
    }

    public boolean isExpired() {
        return expired;
    }

    public void setExpired(boolean expired) {
        this.expired = expired;
        notifyDataSetChanged();
    }
}
