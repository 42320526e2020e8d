/*
 * Binds a live room invitation card from the message's custom tip: cover picture, title, room
 * name, description and a "去看看" button. Only the button passes taps on, to the list's click
 * listener, with this row's position and message.
 */
package com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder;

import android.view.View;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;
import com.bumptech.glide.Glide;
import com.tencent.qcloud.tim.uikit.R;
import com.tencent.qcloud.tim.uikit.component.picture.imageEngine.impl.GlideEngine;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.modules.message.TipCustomMessage;

/**
 * A live room invitation: the room's cover, name and description and a "go" button. Taps reach
 * the list's click listener, which enters the room (the message's id).
 */
public class MessageLiveHolder extends MessageContentHolder {

    /**
     * Views of the live card, found once in initVariableViews.
     */
    private ImageView ivLive;
    private TextView tvTitle;
    private TextView tvLiveName;
    private TextView tvDes;
    private TextView tvGoLive;

    public MessageLiveHolder(View itemView) {
        super(itemView);
    }

    @Override
    public int getVariableLayout() {
        return R.layout.message_adapter_live;
    }

    @Override
    public void initVariableViews() {
        ivLive = rootView.findViewById(R.id.ivLive);
        tvTitle = rootView.findViewById(R.id.tvTitle);
        tvLiveName = rootView.findViewById(R.id.tvLiveName);
        tvDes = rootView.findViewById(R.id.tvDes);
        tvGoLive = rootView.findViewById(R.id.tvGoLive);
    }

    @Override
    public void layoutVariableViews(MessageInfo msg, int position) {
        // Without a tip the method returns at once and changes no view.
        TipCustomMessage tip = tipOf(msg);
        if (tip == null) {
            return;
        }
        // The tip message is the title; when it is null or empty, the fixed "直播邀请" is shown
        // instead.
        tvTitle.setText(TextUtils.isEmpty(tip.getTipMessage()) ? "直播邀请" : tip.getTipMessage());
        tvLiveName.setText(tip.getContent());
        tvDes.setText(tip.getDescribe());
        tvGoLive.setText("去看看");
        // With a URL the cover is loaded. Without one, Glide.clear cancels any pending request for
        // this view and drops the image it held, so the cover of an earlier room is not left
        // behind.
        if (!TextUtils.isEmpty(tip.getUrl())) {
            GlideEngine.loadImage(ivLive, tip.getUrl());
        } else {
            Glide.with(ivLive.getContext()).clear(ivLive);
        }
        // A new listener is made on each bind so it captures this bind's position and message. The
        // outer listener is looked up at tap time, so one set after binding still receives the
        // tap.
        tvGoLive.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onMessageClick(v, position, msg);
            }
        });
    }
}
