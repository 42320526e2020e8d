/*
 * Presents recommended users one at a time for a video call, offering a normal or private call, a
 * say-hi, a skip to the next user, or closing. setUserInfo must run before the popup is created,
 * because onCreate reads userList to pick the first user. currentIndex and currentUser are shared
 * by every action: skipping advances the index, getUserAt wraps it back to 0, and removals keep
 * the index so the following user slides into place. Say-hi sends a network request behind a
 * loading dialog and branches on the failure code into toasts, removing the user, a recharge
 * prompt, a notice dialog, or an offer to lift a blacklist. Call choices go out through
 * CallTypeListener.
 */
package com.zy.gamapp.dialogs;

import recharge.RechargeConfig;

import app.dialog.LoadingDialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.cy.yuetian.R;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.tencent.liteav.login.UserInfo;
import com.tencent.qcloud.tim.uikit.modules.chat.C2CChatManagerKit;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.zy.gamapp.databinding.DialogVideoMatchBinding;
import com.zy.gamapp.helper.DialogHelper;
import com.zy.gamapp.model.responseBean.DeductionResponse;
import com.zy.gamapp.model.responseBean.PushCallResponse;
import com.zy.gamapp.model.responseBean.UserBaseInfoBean;
import com.zy.gamapp.model.responseBean.UserCoverVideo;
import com.zy.gamapp.network.NetUtils;
import com.zy.gamapp.network.HttpCallback;
import com.zy.gamapp.network.model.responseBean.BaseResponse;
import com.zy.gamapp.utils.GlideImageLoader;
import com.zy.gamapp.utils.PointReporter;
import com.zy.gamapp.utils.TimeFormatUtils;
import com.zy.gamlib.base.popmanager.BaseCenterPopDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class VideoMatchDialog extends BaseCenterPopDialog<String> {

    /**
     * Receives the chosen user's id with isFree set to 0 by the normal-call button and 1 by the
     * private-call button.
     */
    public interface CallTypeListener {
        void onCallTypeSelected(String userId, int isFree);
    }

    public static final String TAG = "VideoMatchDialog";

    public VideoMatchDialog(@NonNull Context context) {
        super(context);
    }

    /**
     * videoCost and freeDuration come from setUserInfo; showUser shows the free-time price when
     * freeDuration is above 0, otherwise videoCost.
     */
    public int videoCost;
    /**
     * Position in userList of the user on screen; getUserAt resets it to 0 once it reaches the
     * list size.
     */
    public int currentIndex = 0;
    public int freeDuration;

    public UserBaseInfoBean currentUser;

    public List<UserBaseInfoBean> userList = new ArrayList<>();

    public ArrayMap<String, Object> requestParams = new ArrayMap<>();

    public DialogVideoMatchBinding binding;
    public CallTypeListener callback;
    /**
     * Holds the most recent loading dialog; showLoading dismisses any previous one before
     * replacing it.
     */
    public LoadingDialog loadingDialog;

    /**
     * Kept so showRemoveBlacklistDialog does not open a second prompt while one is already
     * showing.
     */
    public DeleteDialog deleteDialog;



    /**
     * Posts a userLike request with likeType 4 for the target; only after the server succeeds is
     * the target removed from the local chat blacklist, and a failure just toasts the error.
     */
    public final void removeFromBlacklist(LifecycleOwner owner, long targetUserId) {
        ArrayMap<String, Object> paramMap = new ArrayMap<>();
        paramMap.put("userId", UserInfo.getInstance().getUserId());
        paramMap.put("targetUserId", targetUserId);
        paramMap.put("likeType", 4);
        NetUtils.postApiResponse(owner, 19, "userLike", paramMap, new HttpCallback<BaseResponse>() {
                    @Override public void onSuccess(BaseResponse responseBean) {
                        C2CChatManagerKit.getInstance().deleteBlack(String.valueOf(targetUserId));
                    }

                    @Override public void onFailure(int code, String errMsg) {
                        ToastUtil.toastShortMessage(errMsg);
                    }
                }
        );
    }

    public void showRemoveBlacklistDialog(Context context, long targetUserId) {
        if (deleteDialog != null && deleteDialog.isShow()) {
            return;
        }
        deleteDialog = new DeleteDialog(context);
        deleteDialog.setTitle("温馨提示");
        deleteDialog.setContent("您已将对方拉入黑名单，是否将对方移出黑名单");
        deleteDialog.setCancelTxt("否");
        deleteDialog.setSureTxt("是");
        // Confirming the prompt sends the removal request for the same target id.
        deleteDialog.setCallBack(()->{
            // The context given to showRemoveBlacklistDialog must also be a LifecycleOwner, or this
            // cast throws.
            this.removeFromBlacklist((LifecycleOwner) context, targetUserId);
        });
        new XPopup.Builder(context).navigationBarColor(Color.BLACK)
                                   .asCustom(deleteDialog).show();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Binding must be created before showUser, which writes into the bound views.
        this.binding = DialogVideoMatchBinding.bind(getPopupImplView());
        // Every creation restarts at the first user in the list.
        currentIndex = 0;
        currentUser = getUserAt(currentIndex);
        showUser(currentUser);
        bindClickListeners();
        PointReporter.INSTANCE.recordEventDup("videotuijian_popup_show");
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Drops the helper dialogs when the popup leaves the window, so they are not held
        // afterwards.
        loadingDialog = null;
        deleteDialog = null;
    }

    @Override
    public String getKey() {
        return TAG;
    }

    @Override
    public void showPopup() {
        new XPopup.Builder(getContext()).navigationBarColor(Color.BLACK)
                                          .asCustom(this).show();
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_video_match;
    }

    @Override
    public int getMaxWidth() {
        // Caps the popup width at 295dp converted to pixels for the current screen.
        return AutoSizeUtils.dp2px(getContext(), 295);
    }

    @Override
    public int getShadowBgColor() {
        return Color.parseColor("#99000000");
    }

    public void setCallback(CallTypeListener callback) {
        this.callback = callback;
    }

    public void setUserInfo(PushCallResponse response) {
        videoCost = response.getVideoCost();
        freeDuration = response.getFreeDuration();
        userList = response.getUserBaseList();
    }

    public final void showUser(UserBaseInfoBean user) {
        // With an empty list currentUser is null, and the views keep whatever they last showed.
        if (user == null)
            return;
        UserCoverVideo coverVideo = user.getUserCoverVideo();
        binding.tvName.setText(user.getNickName());
        if (user.isSayHi()) {
            binding.tvSayHi.setText("已搭讪");
        } else {
            binding.tvSayHi.setText("打招呼");
        }
        // The subtitle joins the age, a zodiac sign and the city with " · "; the sign is added
        // only when the birthday parses as yyyy-MM-dd, and the city only when it is non-empty. For
        // example, age "25" with no birthday or city gives "25岁".
        String age = TextUtils.isEmpty(user.getAge()) ? "未知" : user.getAge() + "岁";
        String constellation = TextUtils.isEmpty(user.getBirthday()) || TimeUtils.string2Date(user.getBirthday(), "yyyy-MM-dd") == null
                ? "" : TimeUtils.getZodiac(user.getBirthday(), new SimpleDateFormat("yyyy-MM-dd"));
        String city = user.getLastCity();
        StringBuffer buffer = new StringBuffer();
        buffer.append(age);
        if (!TextUtils.isEmpty(constellation)) {
            buffer.append(" · " + constellation);
        }
        if (!TextUtils.isEmpty(city)) {
            buffer.append(" · " + city);
        }
        binding.tvAge.setText(buffer.toString());
        // Strikes through the original price, which is shown only in the paid case below.
        binding.tvOriginPrice1.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        binding.tvOriginPrice1.getPaint().setAntiAlias(true);
        // For example, freeDuration 5 hides the original price and shows "限时免费5分钟"; with
        // freeDuration 0, videoCost is shown as the price and the user's own video cost as the
        // struck-through original.
        if (freeDuration > 0) { // 显示限时免费
            binding.tvOriginPrice1.setVisibility(View.GONE);
            binding.tvPrice1.setText(String.format("限时免费%s分钟", freeDuration));
        } else { // 显示原价
            binding.tvOriginPrice1.setVisibility(View.VISIBLE);
            binding.tvPrice1.setText(String.format("%s钻/分钟", videoCost));
            binding.tvOriginPrice1.setText(String.format("%s钻/分钟", user.getVideoCost()));
        }
        // With a cover video, the head image is made invisible rather than gone, and the video
        // plays muted and looped, using the head image as its cover.
        if (coverVideo == null) { //封面视频为空显示头像
            binding.emptyControlVideo.setVisibility(GONE);
            binding.videoTipTv.setVisibility(View.GONE);
            binding.ivHead.setVisibility(VISIBLE);
            GlideImageLoader.loadRoundedAll(getContext(), user.getHeadImgUrl(), binding.ivHead, 16);
        } else { //显示封面视频
            binding.ivHead.setVisibility(INVISIBLE);
            binding.videoTipTv.setVisibility(View.VISIBLE);
            binding.emptyControlVideo.setVisibility(View.VISIBLE);
            binding.emptyControlVideo.playMuted(coverVideo.getVideoUrl(),
                    true, null);
            binding.emptyControlVideo.setCanClickStop(false);
            binding.emptyControlVideo.loadCoverImage(user.getHeadImgUrl(),
                    R.drawable.bg_placeholder_radius10);
            binding.emptyControlVideo.setIfCurrentIsFullscreen(true);
            binding.emptyControlVideo.setLooping(true);
            binding.emptyControlVideo.reloadVideo();
        }
        // The small circular head image is loaded in both cases.
        GlideImageLoader.loadCircleSmall(getContext(), user.getHeadImgUrl(), binding.ivSmallHead);
    }

    public final void bindClickListeners() {
        binding.btnNorCall.setOnClickListener(v -> {
            onNormalCallClick(v);
        });

        binding.btnPrivateCall.setOnClickListener(v -> {
            onPrivateCallClick(v);
        });

        binding.llSayHi.setOnClickListener(v -> {
            onSayHiClick(v);
        });

        binding.llNext.setOnClickListener(v -> {
            onNextClick(v);
        });

        binding.ivClose.setOnClickListener(v -> {
            onCloseClick(v);
        });
    }

    private void onNormalCallClick(View v) {
        if (this.callback != null && currentUser != null) {
            callback.onCallTypeSelected(currentUser.getUserId(), 0);
        }
    }

    private void onPrivateCallClick(View v) {
        if (this.callback != null && currentUser != null) {
            callback.onCallTypeSelected(currentUser.getUserId(), 1);
        }
    }

    private void onSayHiClick(View v) {
        if (currentUser == null) {
            return;
        }
        sendSayHi(getContext(), currentUser.getUserId());
    }

    private void onNextClick(View v) {
        // Skipping past the end wraps around; for example, with 3 users, index 2 becomes 3, which
        // getUserAt resets to 0.
        currentIndex = currentIndex + 1;
        currentUser = getUserAt(currentIndex);
        showUser(currentUser);
        PointReporter.INSTANCE.recordEvent("videotuijian_popup_next_click");
    }

    private void onCloseClick(View v) {
        this.dismiss();
    }

    public final void removeCurrentAndShowNext() {
        // currentIndex is kept, so the user after the removed one moves into its slot. If the
        // removed user was last, getUserAt wraps to 0, and an emptied list yields null, leaving
        // the views unchanged.
        userList.remove(currentUser);
        currentUser = getUserAt(currentIndex);
        showUser(currentUser);
    }

    /**
     * Returns the entry at currentIndex, first resetting currentIndex to 0 when it is at or past
     * the end; a null or empty list gives null.
     */
    public final UserBaseInfoBean getUserAt(int index) {
        if (userList == null || userList.isEmpty()) {
            return null;
        }
        if (currentIndex >= userList.size()) {
            currentIndex = 0;
        }
        return userList.get(currentIndex);
    }

    /**
     * The context is cast to LifecycleOwner for the request, so it must be one. The loading dialog
     * opened first is closed in both callbacks.
     */
    public final void sendSayHi(Context context, String toUserId) { //打招呼
        showLoading();
        ArrayMap<String, Object> paramMap = new ArrayMap<>();
        paramMap.put("formUserId", UserInfo.getInstance().getUserId());
        paramMap.put("toUserId", toUserId);
        paramMap.put("isSayHello", 1);
        NetUtils.postChatData((LifecycleOwner) context, 3, "sendIM", paramMap, DeductionResponse.class, new HttpCallback<DeductionResponse>() {
            @SuppressLint("SetTextI18n") @Override public void onSuccess(DeductionResponse responseBean) {
                hideLoading();
                binding.tvSayHi.setText("已搭讪");
                // Marks the user so showUser shows the greeted label if they come round again.
                currentUser.setSayHi(true);
                // A non-empty free-message tip is shown in a notice dialog.
                if (!TextUtils.isEmpty(responseBean.getResponseBean().getFreeMsgTips())) {
                    showNoFreeDialog(responseBean.getResponseBean().getFreeMsgTips());
                }
                ToastUtil.toastShortMessage("恭喜搭讪成功，趁热打铁打个视频吧~");

                Map<String, String> data = new HashMap<>();
                data.put("result", "success");
                PointReporter.INSTANCE.recordEventDup("videotuijian_popup_heart_click", data);
            }

            @Override public void onFailure(int code, String errMsg) {
                hideLoading();
                // Codes 1001 and 10 only toast. Code 9 opens the recharge prompt, 102001 shows
                // errMsg in a notice dialog, and 100 offers to lift the blacklist for toUserId
                // parsed as a long. Code 11 and any other code toast and drop the current user.
                // Every failure records the event with result "fail" and errMsg.
                if (code == 1001) {
                    ToastUtils.showShort(errMsg);
                } else if (code == 11) { //对方拉黑，直接切下一个
                    ToastUtil.toastShortMessage("您已被拉黑");
                    removeCurrentAndShowNext();
                } else if (code == 9) {
                    moneyNotEnough();
                } else if (code == 102001) {
                    showNoFreeDialog(errMsg);
                } else if (code == 100) {
                    showRemoveBlacklistDialog(context, TimeFormatUtils.parseLong(toUserId));
                } else if (code == 10) {
                    ToastUtil.toastShortMessage(errMsg);
                } else {
                    ToastUtil.toastShortMessage(errMsg);
                    removeCurrentAndShowNext();
                }
                Map<String, String> data = new HashMap<>();
                data.put("result", "fail");
                data.put("result_detail", errMsg);

                PointReporter.INSTANCE.recordEventDup("videotuijian_popup_heart_click", data);
            }
        });
    }

    /**
     * The message is set only when exactly one string is passed. The dialog attaches to the top
     * activity, not to this popup's context.
     */
    public final void showLoading(String... msg) {
        hideLoading();
        loadingDialog = new LoadingDialog(ActivityUtils.getTopActivity());
        if (msg != null && msg.length == 1) {
            loadingDialog.setMessage(msg[0]);
        }
        loadingDialog.show();
    }

    public final void hideLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    public final void showNoFreeDialog(String msg) {
        DialogHelper.getInstance().showCommonCenterDialog(getContext(), msg);
    }

    public final void moneyNotEnough() {
        ToastUtil.toastShortMessage("绵币不足");
        // Opens the recharge sheet for the chat scene, asking for the amount RechargeConfig holds.
        RechargeBottomDialog dialog = new RechargeBottomDialog(getContext());
        dialog.setScene("CHAT");
        dialog.setRequireDiamond(RechargeConfig.INSTANCE.getRequiredDiamond());
        new XPopup.Builder(getContext()).navigationBarColor(Color.BLACK)
                                          .asCustom(dialog).show();
    }

    @Override
    public void setPriority(int priority) {
        super.setPriority(2);
    }

    @Override
    public BasePopupView show() {
        return super.show();
    }
}
