package com.tencent.qcloud.tim.uikit.modules.view;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.tencent.qcloud.tim.uikit.databinding.LayoutChatTitlebarBinding;
import com.tencent.qcloud.tuicore.view.RadiusTextView;

/**
 * The chat screen's title bar (layout_chat_titlebar): back, the other user's name, avatars and
 * badges, the intimacy value, the follow button, the unread count of other chats and the menu.
 */
public class ChatTitleBarView extends FrameLayout {

    public final LayoutChatTitlebarBinding binding;
    public final TextView mUserName;
    public final ImageView mIvInfo;
    public final TextView titleSmallCenter;
    public final RadiusTextView followBtn;
    public final View icAvatar;
    public final ImageView iv_lovers_fly;
    public final TextView tv_lovers_day;

    public ChatTitleBarView(Context context) {
        this(context, null);
    }

    public ChatTitleBarView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        binding = LayoutChatTitlebarBinding.inflate(LayoutInflater.from(context), this, true);
        mUserName = binding.tvUserName;
        mIvInfo = binding.ivInfo;
        titleSmallCenter = binding.titleSmallCenter;
        followBtn = binding.followBtn;
        icAvatar = binding.icAvatarPanel;
        iv_lovers_fly = binding.ivLoversFly;
        tv_lovers_day = binding.tvLoversDay;
    }

    public void setIvInfoGone() {
        mIvInfo.setVisibility(GONE);
    }

    public void setMaskTvVisible(int visibility) {
        binding.maskTv.setVisibility(visibility);
    }

    /**
     * The follow button shows only while this user doesn't follow the other.
     */
    public void isFollow(boolean followed) {
        followBtn.setVisibility(followed ? GONE : VISIBLE);
    }

    public void setLeftHead(String url) {
        loadHead(binding.ivLeftHead, url);
    }

    public void setRightHead(String url) {
        loadHead(binding.ivRightHead, url);
    }

    private void loadHead(ImageView view, String url) {
        view.setVisibility(VISIBLE);
        Glide.with(this).load(url).circleCrop().into(view);
    }

    /**
     * The unread messages of the other chats, on the back button; none hides the badge.
     */
    public void setVisibleUnreadNum(int unread) {
        binding.unreadTv.setVisibility(unread > 0 ? VISIBLE : GONE);
        binding.unreadTv.setText(unread > 99 ? "99+" : String.valueOf(unread));
    }

    public void setUserName(String name) {
        mUserName.setText(name);
    }

    public void setUserNameColor(String color) {
        mUserName.setTextColor(Color.parseColor(color));
    }

    public void setCloseNum(String closeNum) {
        binding.intimacyRl.setVisibility(VISIBLE);
        binding.intimacyTv.setText(closeNum);
        binding.tvCloseNum.setText(closeNum);
    }

    public void loadIntimacyImg(int resId) {
        binding.intimacyImg.setImageResource(resId);
    }

    /**
     * The city of the other user, under the name; none hides it.
     */
    public void setCity(String city) {
        titleSmallCenter.setVisibility(TextUtils.isEmpty(city) ? GONE : VISIBLE);
        titleSmallCenter.setText(city);
    }
}
