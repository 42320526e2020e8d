/*
 * Bottom popup shown before a call starts. It shows the per-minute price and the call type from
 * callData, and lets the user start the call, buy VIP, or open the community rules and anti-fraud
 * pages. setCallData and setTargetUserId must be called before creation, since onCreate reads
 * callData once. When callData carries a dial tip, starting the call opens a DeleteDialog with
 * that tip instead, and its button leads to the chat with targetUserId; otherwise the base class
 * click callback receives null and the popup closes.
 */
package com.zy.gamapp.dialogs;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.StringUtils;
import com.cy.yuetian.R;
import com.lxj.xpopup.XPopup;
import com.tencent.qcloud.tim.uikit.utils.ColorTextUtils;
import com.zy.gamapp.CallMoneyDataBing;
import com.zy.gamapp.helper.DialogHelper;
import com.zy.gamapp.model.responseBean.CallBeforeResponse;
import com.zy.gamapp.network.H5Urls;
import com.zy.gamapp.ui.chat.chat.ChatActivity;
import com.zy.gamapp.ui.mine.web.WebActivity;

public class CallMoneyDialog extends BaseBottomPopWindow<CallMoneyDataBing, String> {
    public Context context;
    public DeleteDialog deleteDialog;
    public String targetUserId;
    public CallBeforeResponse callData;

    public CallMoneyDialog(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_call_money;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // 点击发起通话
        dataBinding.rlCallType1.setOnClickListener(view -> {
            // A non-empty dial tip replaces the direct call with the tip dialog, and this popup
            // stays open beneath it.
            if (callData != null && !TextUtils.isEmpty(callData.getDialTip())) {
                showDialTipDialog(callData.getDialTip());
            } else {
                getClickCallBack().onSuccess(null);
                dismiss();
            }
        });

        // 点击开通VIP
        dataBinding.llBuyVip.setOnClickListener(view -> {
            // Opens the VIP purchase dialog with an empty second argument, then closes this popup.
            DialogHelper.getInstance().showBuyVipDialog(getContext(),"");
            dismiss();
        });

        // 点击协议
        SpannableStringBuilder stringBuilder = ColorTextUtils.setSpanClick("请阅读《社区公约》《防骗指南》", R.color.text_click2, this::openProtocol, new String[]{"《社区公约》", "《防骗指南》"});
        // Without LinkMovementMethod the click spans would not receive taps.
        dataBinding.tvProtocol.setMovementMethod(LinkMovementMethod.getInstance());
        dataBinding.tvProtocol.setText(stringBuilder);

        if (callData != null) {
            // 话费金额
            if (!StringUtils.isEmpty(callData.getDiamond())) {
                dataBinding.tvMoney1.setVisibility(View.VISIBLE);
                // Joins price, unit and per-minute suffix, so diamond "10" with unit "U" shows
                // "10U/分钟"; an empty diamond hides the price line.
                dataBinding.tvMoney1.setText(callData.getDiamond() + callData.getConsumeUnit() + "/分钟");
            } else {
                dataBinding.tvMoney1.setVisibility(View.GONE);
            }

            // 通话类型
            if (callData.getCallType() == 0) {
                dataBinding.tvCallType1.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_call_voice_dialog, 0, 0, 0);
            } else {
                dataBinding.tvCallType1.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_call_video_dialog, 0, 0, 0);
            }
            dataBinding.tvCallType1.setText("发起" + (callData.getCallType() == 0 ? "语音" : "视频") + "通话");
        }
    }

    private void openProtocol(String text) {
        // Any other text opens nothing.
        if (text.equals("《社区公约》")) {
            WebActivity.launchWithTitle(context, H5Urls.withCommonParams(H5Urls.communityBannerUrl), "社区公约");
        } else if (text.equals("《防骗指南》")) {
            WebActivity.launchWithTitle(context, H5Urls.withCommonParams(H5Urls.integrityBannerUrl), "防骗指南");
        }
    }

    // 跳转聊天
    private void gotoChat() {
        // If the chat screen is already on top, only the keyboard is shown instead of opening
        // another chat.
        if (ActivityUtils.getTopActivity() instanceof ChatActivity) {
            KeyboardUtils.showSoftInput();
        } else {
            // An empty target id returns before dismiss, so this popup stays open.
            if (TextUtils.isEmpty(targetUserId)) return;
            ChatActivity.startChatSimple(getContext(), 1, targetUserId, "");
        }
        dismiss();
    }

    public final void showDialTipDialog(String dialTip) {
        // Prevents stacking a second tip dialog while one is still showing.
        if (deleteDialog != null && deleteDialog.isShow()) {
            return;
        }
        deleteDialog = new DeleteDialog(context);
        deleteDialog.setTitle("温馨提示");
        deleteDialog.setContent(dialTip);
        deleteDialog.setSureTxt("去聊天");
        // The confirm button calls gotoChat, which also dismisses this popup.
        deleteDialog.setCallBack(() -> {
            gotoChat();
        });

        new XPopup.Builder(context)
                .navigationBarColor(Color.BLACK)
                .asCustom(deleteDialog)
                .show();
    }

    public void setCallData(CallBeforeResponse callData) {
        this.callData = callData;
    }

    public void setTargetUserId(String targetUserId) {
        this.targetUserId = targetUserId;
    }

}
