/*
 * Shows a bottom sheet with the anchor's avatar, an optional title and content, and a follow
 * button. Callers set the avatar, the listener and the optional SVGA url and title before the
 * popup is created, because onCreate reads them only once. A tap on the button flips the followed
 * flag, updates the button, reports the new state to the listener and closes the sheet. Every
 * dismiss also notifies the listener.
 */
package com.zy.gamapp.ui.live.dialog;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.cy.yuetian.R;
import com.lxj.xpopup.core.BottomPopupView;
import com.tencent.qcloud.tim.uikit.component.svga.AvatarPanel;
import com.tencent.qcloud.tuicore.view.RadiusTextView;

import me.jessyan.autosize.utils.AutoSizeUtils;

/**
 * 关注主播弹窗
 */
public class FollowAnchorDialog extends BottomPopupView {

    public AvatarPanel avatarPanel;
    public String       anchorAvatar;
    public RadiusTextView followBtn;
    //是否已关注主播
    public boolean followed;
    public String svgaUrl;
    public String titleText;
    public String contentText;
    public TextView titleView;
    public TextView contentView;
    /**
     * Must be set before the dialog is shown, since both dismiss and the follow tap call it
     * directly.
     */
    public FollowListener listener;

    @Override
    public void dismiss() {
        super.dismiss();
        // Runs after the popup's own dismiss, so the listener hears about every close, including
        // the one the follow tap triggers.
        listener.onDismiss();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        avatarPanel = findViewById(R.id.headIv);
        avatarPanel.loadAvatar(anchorAvatar);
        followBtn = findViewById(R.id.followBtn);
        titleView = findViewById(R.id.titleTv);
        contentView = findViewById(R.id.contentTv);
        followBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The flag toggles rather than being set, so the same button both follows and
                // unfollows; it starts from whatever the caller left in the public field, false by
                // default.
                followed = !followed;
                if (followed) {
                    //关注了
                    followBtn.setText(getContext().getResources().getString(R.string.showlive_already_followed));
                } else {
                    followBtn.setText(getContext().getResources().getString(R.string.showlive_follow));
                    //未关注
                    followBtn.setBackgroundColor(Color.parseColor("#40000000"));
                }
                listener.onFollowChanged(followed);
                dismiss();
            }
        });
        // An empty or null title or content leaves the text from the layout in place.
        if (!TextUtils.isEmpty(titleText)) {
            titleView.setText(titleText);
        }
        if (!TextUtils.isEmpty(contentText)) {
            contentView.setText(contentText);
        }
        // With an SVGA url the avatar panel plays that animation; without one it gets a plain
        // white stroke 2dp wide instead.
        if (!TextUtils.isEmpty(svgaUrl)) {
            avatarPanel.play(svgaUrl);
        } else {
            avatarPanel.setStroke(ColorStateList.valueOf(Color.WHITE), AutoSizeUtils.dp2px(getContext(), 2));
        }
    }

    public FollowAnchorDialog(Context context) {
        super(context);
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.showlive_follow_anchor_dialog;
    }

    public void setAnchorAvatar(String anchorAvatar) {
        this.anchorAvatar = anchorAvatar;
    }

    public void setListener(FollowListener listener) {
        this.listener = listener;
    }

    public FollowAnchorDialog setSvgaUrl(String svgaUrl) {
        this.svgaUrl = svgaUrl;
        return this;
    }

    public FollowAnchorDialog setTitle(String titleText) {
        this.titleText = titleText;
        return this;
    }

    public interface FollowListener {
        void onFollowChanged(boolean isFollowed);
        void onDismiss();
    }
}
