/*
 * Presents a bottom sheet with three share targets for one link: send to a friend, post to
 * moments, or copy to the clipboard. Callers set link and the optional texts and thumbnail through
 * the constructor or setters before the popup is shown, because onCreate reads the display texts
 * once; empty share titles and descriptions are then replaced with fixed defaults. The two share
 * buttons go through the PayManager singleton, which must report the messaging app as installed,
 * and every button that completes its action closes the sheet.
 */
package com.zy.gamapp.dialogs;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import pay.PayManager;

import com.blankj.utilcode.util.ClipboardUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.cy.yuetian.R;
import com.lxj.xpopup.core.BottomPopupView;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;

public class ShareLinkDialog extends BottomPopupView {

    public LinearLayout friendButton;
    public LinearLayout linkButton;
    public LinearLayout spaceButton;
    public String link;
    public String content;
    public String description;
    public String friendTitle;
    public String friendDescription;
    public String spaceTitle;
    public String spaceDescription;
    public Bitmap bitmap;
    public TextView contentView;
    public TextView descriptionView;

    public ShareLinkDialog(Context context) {
        super(context);
    }

    public ShareLinkDialog(Context context, String link) {
        super(context);
        this.link = link;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        friendButton = findViewById(R.id.friend_btn);
        linkButton = findViewById(R.id.link_btn);
        spaceButton = findViewById(R.id.space_btn);
        contentView = findViewById(R.id.tvContent);
        descriptionView = findViewById(R.id.tvDescription);
        // Leaving contentView untouched when content is empty keeps whatever text the layout
        // supplies.
        if (!TextUtils.isEmpty(content)) {
            contentView.setText(content);
        }
        // The description row is hidden rather than left blank when no description was set, so the
        // sheet collapses that row.
        if (!TextUtils.isEmpty(description)) {
            descriptionView.setText(description);
            descriptionView.setVisibility(VISIBLE);
        } else {
            descriptionView.setVisibility(GONE);
        }

        if (!TextUtils.isEmpty(description)) {
            descriptionView.setText(description);
            descriptionView.setVisibility(VISIBLE);
        } else {
            descriptionView.setVisibility(GONE);
        }

        // Defaults are written back into the fields, and the click handlers read the fields at
        // click time, so a setter called after onCreate still changes what the next tap shares.
        if (TextUtils.isEmpty(friendTitle)) {
            friendTitle = "上悦甜，一起见一面吧";
        }

        if (TextUtils.isEmpty(friendDescription)) {
            friendDescription = "真实靠谱的单身男女交友平台";
        }

        if (TextUtils.isEmpty(spaceTitle)) {
            spaceTitle = "上悦甜，一起见一面吧";
        }

        if (TextUtils.isEmpty(spaceDescription)) {
            spaceDescription = "真实靠谱的单身男女交友平台";
        }

        findViewById(R.id.iv_close).setOnClickListener(v -> this.dismiss());

        friendButton.setOnClickListener(v -> {
            // Without the app installed the sheet stays open after the toast, letting the user
            // pick another target.
            if (!PayManager.getInstance().isWxInstalled()) {
                ToastUtils.showShort("请安装微信");
                return;
            }
            // A thumbnail set through setBitmap selects the WithThumb variant; otherwise the link
            // is shared with text only.
            if(bitmap!=null){
                PayManager.getInstance().shareLinkToFriendWithThumb(friendTitle, friendDescription, link, bitmap);
            }else{
                PayManager.getInstance().shareLinkToFriend(friendTitle, friendDescription, link);

            }
            this.dismiss();
        });
        
        linkButton.setOnClickListener(v -> {
            // Copies only the link itself; the titles and descriptions are not used here.
            ClipboardUtils.copyText(link);
            ToastUtil.toastShortMessage("复制成功");
            this.dismiss();
        });
        spaceButton.setOnClickListener(v -> {
            if (!PayManager.getInstance().isWxInstalled()) {
                ToastUtils.showShort("请安装微信");
                return;
            }
            // Mirrors the friend button but sends spaceTitle and spaceDescription to the moments
            // share calls.
            if(bitmap!=null){
                PayManager.getInstance().shareLinkToMomentsWithThumb(spaceTitle, spaceDescription, link, bitmap);
            }else{
                PayManager.getInstance().shareLinkToMoments(spaceTitle, spaceDescription, link);
            }
            this.dismiss();
        });
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_share_link;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setShareFriendDescription(String friendDescription) {
        this.friendDescription = friendDescription;
    }

    public void setShareFriendTitle(String friendTitle) {
        this.friendTitle = friendTitle;
    }

    public void setShareSpaceDescription(String spaceDescription) {
        this.spaceDescription = spaceDescription;
    }

    public void setShareSpaceTitle(String spaceTitle) {
        this.spaceTitle = spaceTitle;
    }
}
