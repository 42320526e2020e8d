/*
 * Bottom sheet that lets the current user start a guard pairing with a target user, or renew one
 * that already exists. The caller sets lovers, targetUserId, loversId, toUserName and optionally
 * dayType before it is shown, because onCreate reads them to pick the layout and build its
 * requests. loadData fetches the price tiers, and for existing pairs also the task info. Those
 * results fill the tier list, which in turn sets dayType, diamond and days. A guard click then
 * either asks for confirmation and sends the guard request, or sends an invitation at once,
 * depending on whether UserInfo reports the current user as a man.
 */
package com.zy.gamapp.ui.home.guard;

import app.lover.ApplyMoneyAdapter;

import recharge.RechargeConfig;

import android.content.Context;
import android.graphics.Color;
import android.util.ArrayMap;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ScreenUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cy.yuetian.R;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BottomPopupView;
import com.tencent.liteav.login.UserInfo;
import com.tencent.qcloud.tim.uikit.utils.ColorTextUtils;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.zy.gamapp.dialogs.BaseXpopup;
import com.zy.gamapp.dialogs.PrivilegeGuideDialog;
import com.zy.gamapp.helper.ImageLoader2;
import com.zy.gamapp.helper.DialogHelper;
import com.zy.gamapp.model.responseBean.LoverResponse;
import com.zy.gamapp.model.responseBean.LoverTaskResponse;
import com.zy.gamapp.network.HttpCallback;
import com.zy.gamapp.network.NetUtils;
import com.zy.gamapp.network.model.responseBean.BaseResponse;
import com.zy.gamapp.utils.MediaUtils;
import com.zy.gamapp.utils.GlideImageLoader;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class GuardApplyDialog extends BottomPopupView {
    
    public ImageView leftHeadView;
    public ImageView rightHeadView;
    public ConstraintLayout headLayout;
    public TextView guardButton;
    public TextView renewButton;
    public TextView tipText;
    public RecyclerView moneyList;
    public TextView nickText;
    public TextView descText;
    public ImageView backgroundImage;
    public ImageView flyIcon;
    public TextView loveDetailsText;//亲密详情
    public TextView timeText;
    public ImageView privilege1Icon;
    public ImageView privilege2Icon;
    public Group loversGroup;
    public Group notLoversGroup;
    
    /**
     * Recreated in each initView call; it holds the tiers built by applyLoverInfo and tracks the
     * highlighted row through setPosition.
     */
    public ApplyMoneyAdapter moneyAdapter;
    
    /**
     * Optional receiver of the success text; when it is null, a successful request just dismisses
     * the dialog.
     */
    public MessageCallback callback;
    
    /**
     * Tier type sent as "type". It is 1-based: the matching list row is dayType - 1, so the
     * default of 2 preselects the second row.
     */
    public int dayType = 2;
    
    /**
     * Price and length of the chosen tier, used only in the confirmation text. They stay 0 until
     * applyLoverInfo finds the dayType row or the user taps a tier.
     */
    public int diamond;
    public int days;
    
    public String targetUserId;//目标用户的 id
    
    /**
     * Chooses between the renew layout with the extra task request (true) and the first-time guard
     * layout (false). It must be set before onCreate runs.
     */
    public boolean lovers = false;
    public String toUserName;//被守护者名称
    /**
     * Sent as "id" with the task request, which is made only when lovers is true.
     */
    public String loversId;//相依id
    
    public GuardApplyDialog(Context context) {
        super(context);
    }
    
    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_guard_apply;
    }
    
    @Override
    public void onCreate() {
        // Views must be bound before initView and the listeners use them; loadData runs last, so
        // its callbacks find the adapter already created.
        super.onCreate();
    
        bindViews();
        initView();
        setClickListeners();
        loadData();
    }
    
    public final void bindViews() {
        rightHeadView = (ImageView) findViewById(R.id.right_head);
        leftHeadView = (ImageView) findViewById(R.id.left_head);
        headLayout = (ConstraintLayout) findViewById(R.id.head_cl);
        guardButton = (TextView) findViewById(R.id.guard_btn);
        renewButton = (TextView) findViewById(R.id.tv_renew);
        timeText = (TextView) findViewById(R.id.tv_time);
        moneyList = (RecyclerView) findViewById(R.id.money_rcv);
        tipText = (TextView) findViewById(R.id.tvTip2);
        nickText = (TextView) findViewById(R.id.nick);
        descText = (TextView) findViewById(R.id.desc_tv);
        backgroundImage = (ImageView) findViewById(R.id.clBg);
        flyIcon = (ImageView) findViewById(R.id.iv_fly);
        loveDetailsText = (TextView) findViewById(R.id.love_details_tv);
        // loveInfoText is declared further down the class but is bound here with the other views.
        loveInfoText = (TextView) findViewById(R.id.love_info_tv);
        privilege1Icon = (ImageView) findViewById(R.id.iv_privilege1);
        privilege2Icon = (ImageView) findViewById(R.id.iv_privilege2);
        loversGroup = (Group) findViewById(R.id.group_is_lovers);
        notLoversGroup = (Group) findViewById(R.id.group_not_lovers);
    }
    
    public void initView() {
        // The two branches swap top margins: an existing pair gets a background at 0dp and the fly
        // icon at 47dp, while a new pair gets a background at 48dp and the icon at 0dp. Each
        // branch also shows one of the two view groups and hides the other.
        if (lovers) {
            ImageLoader2.loadImage(backgroundImage, "https://files.example/resource/bg_apply_dialog2.webp");
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) backgroundImage.getLayoutParams();
            layoutParams.topMargin = MediaUtils.dpToPx(0.0F);
            backgroundImage.setLayoutParams(layoutParams);
            ConstraintLayout.LayoutParams layoutParams2 = (ConstraintLayout.LayoutParams) flyIcon.getLayoutParams();
            layoutParams2.topMargin = MediaUtils.dpToPx(47.0F);
            flyIcon.setLayoutParams(layoutParams2);
            // Men get a renew-now label and women an invite-to-renew label. Both labels lead to
            // onGuardClick, which repeats the same gender split.
            if (UserInfo.getInstance().isMan()) {
                renewButton.setText("立即续费");
            } else {
                renewButton.setText("邀请续费");
            }
            // In this layout the guard button is left blank, and the renew button (sharing the
            // same handler) takes its role.
            guardButton.setText("");
            loversGroup.setVisibility(View.VISIBLE);
            notLoversGroup.setVisibility(View.GONE);
        } else {
            backgroundImage.setImageResource(R.drawable.bg_guard_dialog2);
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) backgroundImage.getLayoutParams();
            layoutParams.topMargin = MediaUtils.dpToPx(48.0F);
            backgroundImage.setLayoutParams(layoutParams);
            ConstraintLayout.LayoutParams layoutParams2 = (ConstraintLayout.LayoutParams) flyIcon.getLayoutParams();
            layoutParams2.topMargin = MediaUtils.dpToPx(0.0F);
            flyIcon.setLayoutParams(layoutParams2);
            
            if (UserInfo.getInstance().isMan()) {
                guardButton.setText("守护她");
                descText.setText("是否成为她的守护伴侣？将为你们\n绑定伴侣关系");
            } else {
                guardButton.setText("邀请他守护");
                descText.setText("是否成为他的守护伴侣？将为你们\n绑定伴侣关系");
            }
            loversGroup.setVisibility(View.GONE);
            notLoversGroup.setVisibility(View.VISIBLE);
        }
    
        moneyAdapter = new ApplyMoneyAdapter();
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        moneyList.setLayoutManager(layoutManager);
        moneyList.setAdapter(moneyAdapter);
    
        // Tapping a tier row copies that row's type, price and days into the dialog fields; see
        // onMoneyItemClick.
        moneyAdapter.setOnItemClickListener((adapter, view, position) -> onMoneyItemClick(adapter, view, position));
    
    }
    
    public void setClickListeners() {
        tipText.setOnClickListener(this::onTipClick);
        privilege1Icon.setOnClickListener(this::onPrivilege1Click);
        privilege2Icon.setOnClickListener(this::onPrivilege2Click);
        // Guard and renew share one handler, so both follow the same confirm or invite path.
        guardButton.setOnClickListener(this::onGuardClick);
        renewButton.setOnClickListener(this::onGuardClick);
    }
    
    public void loadData() {
        // 档位
        ArrayMap<String, Object> hashMap = new ArrayMap<>();
        // userId always holds the man's side and toUserId the woman's side. When the current user
        // is not a man, the two ids swap places so the server sees the same pair either way.
        if (UserInfo.getInstance().isMan()) {
            hashMap.put("userId", UserInfo.getInstance().getUserId());
            hashMap.put("toUserId", targetUserId);
        } else {
            hashMap.put("toUserId", UserInfo.getInstance().getUserId());
            hashMap.put("userId", targetUserId);
        }
        // The dialog's Context must be a LifecycleOwner, or this cast throws ClassCastException;
        // the requests are tied to that lifecycle.
        NetUtils.postImData((androidx.lifecycle.LifecycleOwner) getContext(),
                80, "guardLovers", hashMap, LoverResponse.class, new HttpCallback<LoverResponse>() {
                    @Override
                    public void onSuccess(LoverResponse baseResponse) {
                        applyLoverInfo(baseResponse.getResponseBean());
                    }

                    @Override
                    public void onFailure(int ret, String msg) {
                        ToastUtil.toastShortMessage(msg);
                    }
                });
        if (lovers) {
            // 心动守护 任务信息
            hashMap.put("id", loversId);
            NetUtils.postImData((androidx.lifecycle.LifecycleOwner) getContext(),
                    79, "guardLovers", hashMap, LoverTaskResponse.class, new HttpCallback<LoverTaskResponse>() {
                        @Override
                        public void onSuccess(LoverTaskResponse loverTaskResponse) {
                            updateTaskInfo(loverTaskResponse.getResponseBean());
                        }

                        @Override
                        public void onFailure(int ret, String msg) {
                            ToastUtil.toastShortMessage(msg);
                        }
                    });
        }
        
    }
    
    private void onPrivilege1Click(View view) {
        showPrivilegeGuide(1);
    }
    
    private void onPrivilege2Click(View view) {
        showPrivilegeGuide(2);
    }
    
    private void onTipClick(View view) {
        showPrivilegeGuide(0);
    }
    
    /**
     * A man must confirm spending diamond for days before the request is sent; anyone else sends
     * the invitation straight away. For example, with diamond 520 and days 30 the prompt reads
     * "确认花费520绵币守护她30天？".
     */
    private void onGuardClick(View view) {
        if (UserInfo.getInstance().isMan()) {
            showConfirmDialog("确认花费" + diamond + "绵币守护她" + days + "天？");
        } else {
            sendGuardRequest();
        }
    }
    
    /**
     * Reads the tapped row from the adapter's own data, so the position must index the list that
     * applyLoverInfo set.
     */
    private void onMoneyItemClick(BaseQuickAdapter adapter, View view, int position) {
        dayType = moneyAdapter.getData().get(position).getType();
        diamond = moneyAdapter.getData().get(position).getDiamond();
        days = moneyAdapter.getData().get(position).getDays();
        moneyAdapter.setPosition(position);
    
    }
    
    public void sendGuardRequest() {
    
        ArrayMap<String, Object> hashMap = new ArrayMap<>();
        // The tier type is sent as a string, for example "2" for the default dayType.
        hashMap.put("type", "" + dayType);
        if (UserInfo.getInstance().isMan()) {
            hashMap.put("userId", UserInfo.getInstance().getUserId());
            hashMap.put("toUserId", targetUserId);
            // Only the man's path sends state "1", and it uses request code 75. The other path
            // uses code 84 without a state.
            hashMap.put("state", "1");
            NetUtils.postImResponse((androidx.lifecycle.LifecycleOwner) getContext(),
                    75, "guardLovers", hashMap, new HttpCallback<BaseResponse>() {
                        @Override
                        public void onSuccess(BaseResponse baseResponse) {
                            if (callback != null) {
                                callback.onResult("守护开通成功");
                            }
                            dismiss();
                        }

                        @Override
                        public void onFailure(int ret, String msg) {
                            // Failure code 9 opens the recharge dialog with the configured default
                            // amount and still toasts the message. Codes 120210 through 120217
                            // show the message in a tip dialog, and any other code only toasts it.
                            if (ret == 9) {
                                DialogHelper.getInstance().showRechargeDialog(getContext(), "CHAT", RechargeConfig.instance.getDefaultAmount());
                                ToastUtil.toastShortMessage(msg);
                            } else if (ret >= 120210 && ret <= 120217) {
                                // 弹出提示弹框
                                DialogHelper.getInstance().showTipMessageDialog(getContext(), msg);
                            } else {
                                ToastUtil.toastShortMessage(msg);
                            }
                        }
                    });
        } else {
            // Ids are swapped as in loadData: the current user goes in toUserId and the target in
            // userId, with no type-independent state field.
            hashMap.put("toUserId", UserInfo.getInstance().getUserId());
            hashMap.put("userId", targetUserId);
            NetUtils.postImResponse((androidx.lifecycle.LifecycleOwner) getContext(),
                    84, "guardLovers", hashMap, new HttpCallback<BaseResponse>() {
                        @Override
                        public void onSuccess(BaseResponse baseResponse) {
                            if (callback != null) {
                                callback.onResult("邀请成功");
                            }
                            dismiss();
                        }

                        @Override
                        public void onFailure(int ret, String msg) {
                            ToastUtil.toastShortMessage(msg);
                        }
                    });
        }
    
    }
    
    /**
     * The index is handed to PrivilegeGuideDialog as its starting page: the tip text opens 0, and
     * the two privilege icons open 1 and 2.
     */
    public void showPrivilegeGuide(int selectPosition) {
        PrivilegeGuideDialog dialog = new PrivilegeGuideDialog(getContext());
        dialog.setCurrentPosition(selectPosition);
        new XPopup.Builder(getContext())
                .asCustom(dialog)
                .show();
    }
    
    public void showConfirmDialog(String content) {
        BaseXpopup dialog = new BaseXpopup(getContext());
        dialog.setCancelText("取消");
        dialog.setConfirmText("确认");
        dialog.setContent(content);
        dialog.setPaddingTop(15);
        dialog.setPaddingBottom(10.0F);
        // Cancel only closes the popup; only confirm calls sendGuardRequest, so no request is sent
        // without it.
        dialog.setOnBtnClickListener(new BaseXpopup.OnBtnClickListener() {
            @Override
            public void cancel() {
            }
            
            @Override
            public void confirm() {
                sendGuardRequest();
            }
        });
        new XPopup.Builder(getContext())
                .navigationBarColor(Color.BLACK)
                .asCustom(dialog)
                .show();
    }
    
    
    public interface MessageCallback {
        void onResult(String msg);
    }
    
    /**
     * Overrides the popup's width cap so the sheet spans the full screen width.
     */
    @Override
    public int getMaxWidth() {
        return ScreenUtils.getScreenWidth();
    }
    
    /**
     * Called from the tier request's success callback. It fills the name, the tier list, both
     * avatars and the pair summary text.
     */
    public final void applyLoverInfo(LoverResponse loverResponse) {
        
        nickText.setText(toUserName);
        if (loverResponse.getLoversConfig() != null) {
            List<LoverResponse.ApplyMoney> applyMoneyList = new ArrayList<>();
            // Each map key is parsed as the tier type and stored on its entry. A key that is not
            // an integer throws NumberFormatException, and the list follows the map's own
            // iteration order.
            for (Map.Entry<String, LoverResponse.ApplyMoney> stringBeanEntry : loverResponse.getLoversConfig().entrySet()) {
                String key = stringBeanEntry.getKey();
                LoverResponse.ApplyMoney value = stringBeanEntry.getValue();
                value.setType(Integer.parseInt(key));
                applyMoneyList.add(value);
            }
            moneyAdapter.setList(applyMoneyList);
            // The row dayType - 1 is read only when the list is long enough. For example, with
            // three tiers and dayType 2, size 3 > 1, so row 1 is selected and its diamond and days
            // are copied in; with one tier nothing is copied and the fields keep their old values.
            if (applyMoneyList.size() > dayType - 1) {
                moneyAdapter.setPosition(dayType - 1);
                diamond = applyMoneyList.get(dayType - 1).getDiamond();
                days = applyMoneyList.get(dayType - 1).getDays();
            }
            moneyAdapter.setPosition(dayType - 1);
        }
        GlideImageLoader.loadCircleSmall(getContext(), loverResponse.getUserHeadImg(), leftHeadView);
        GlideImageLoader.loadCircleSmall(getContext(), loverResponse.getToUserHeadImg(), rightHeadView);
        // An expired pairing hides the avatar header; otherwise the header is shown.
        if (loverResponse.isLoversExpire()) {
            headLayout.setVisibility(View.GONE);
        } else {
            headLayout.setVisibility(View.VISIBLE);
        }
        
        String content1 = "相恋" + loverResponse.getLoversDay() + "天";
        String content2 = loverResponse.getCloseNum() + "心动值";
        // The two lines become one string, for example "相恋12天\n300心动值". The second line is passed
        // again on its own, with the colour and size 12, to ColorTextUtils.setSignalSpanClick,
        // with no click handler.
        loveInfoText.setText(ColorTextUtils.setSignalSpanClick(content1 + "\n" + content2, content2, "#E4296B", 12, null));
    }
    
    public TextView loveInfoText;
    
    public void setCallback(MessageCallback callback) {
        this.callback = callback;
    }
    
    public void setTargetUserId(String targetUserId) {
        this.targetUserId = targetUserId;
    }
    
    /**
     * Filled from the task request, so it runs only for existing pairs. The day count and heart
     * value share one line, and the expiry time is shown as the server sends it.
     */
    public final void updateTaskInfo(LoverTaskResponse loverTaskResponse) {
        String content1 = "已守护" + loverTaskResponse.getLoversDay() + "天";
        String content2 = loverTaskResponse.getCloseNum() + "心动值";
        loveDetailsText.setText(content1 + " | " + content2);
        timeText.setText("守护到期时间：" + loverTaskResponse.getExpireTime());
    }
    
    /**
     * Setting dayType before showing changes which tier is preselected and what type is sent if
     * the user does not tap a row.
     */
    public void setDayType(int dayType) {
        this.dayType = dayType;
    }
    
    public void setLovers(boolean lovers) {
        this.lovers = lovers;
    }
    
    public void setLoversId(String loversId) {
        this.loversId = loversId;
    }
    
    public void setToUserName(String toUserName) {
        this.toUserName = toUserName;
    }
}
