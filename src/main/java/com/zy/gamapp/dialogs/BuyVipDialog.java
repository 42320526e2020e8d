/*
 * Shows a centered popup where the user picks a VIP price plan and a payment channel (Alipay or
 * WeChat Pay), then buys membership for themselves or gifts it to another user. onCreate binds the
 * views, registers on EventBus, preselects WeChat and fetches the plan list, whose default entry
 * fills the selected-plan fields (sellingPrice, vipPriceId, vipExpire, rewardDiamond, title).
 * Tapping a plan overwrites those fields. The buy button checks the channel and price, then
 * submitRecharge creates an order and handlePayResponse sends it to startPay (Alipay) or
 * startWxPay. A successful Alipay payment is posted as a RECHARGE MessageEvent, which
 * onMessageEvent turns into a success dialog or toast before dismissing; static PaymentState
 * fields carry amount, channel and trade number to the tracking report.
 */
package com.zy.gamapp.dialogs;

import indicator.BannerIndicatorStyle;

import adapter.PrivilegeAdapter;

import app.dialog.LoadingDialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.ArrayMap;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import pay.PayManager;
import pay.WxPayRequest;

import kotlin.jvm.functions.Function1;

import payment.PaymentState;

import com.widget.banner.listener.IndicatorListener;

import app.vip.VipPriceAdapter;

import com.alipay.sdk.app.PayTask;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.JsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cy.yuetian.R;
import com.google.gson.Gson;
import com.lxj.xpopup.core.CenterPopupView;
import com.tencent.liteav.login.UserInfo;
import com.tencent.qcloud.tim.uikit.eventbus.MessageEvent;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.widget.banner.Banner;
import com.zy.banner.indicator.CircleIndicator;
import com.zy.gamapp.base.FamilyViewKt;
import com.zy.gamapp.databinding.DialogBuyVipBinding;
import com.zy.gamapp.helper.DialogHelper;
import com.zy.gamapp.manager.TrackingManager;
import com.zy.gamapp.model.responseBean.AliPayResponse;
import com.zy.gamapp.model.responseBean.PayResult;
import com.zy.gamapp.model.responseBean.VipResponse;
import com.zy.gamapp.model.responseBean.WxPayResponse;
import com.zy.gamapp.network.HttpCallback;
import com.zy.gamapp.network.NetUtils;
import com.zy.gamapp.network.H5Urls;
import com.zy.gamapp.network.model.responseBean.BaseResponse;
import com.zy.gamapp.ui.mine.web.WebActivity;
import com.zy.gamapp.utils.AppLogger;
import com.zy.gamapp.utils.BackgroundExecutor;
import com.zy.gamapp.utils.ThreadUtils;
import com.zy.gamapp.utils.TimeFormatUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;
import java.util.Map;

import kotlin.Unit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;

/**
 * The public fields hold the currently selected plan and are read by every later payment step, so
 * they must be filled before the buy button is used.
 */
public class BuyVipDialog extends CenterPopupView {

    /**
     * Kept as the server's string; an empty or null value makes the buy button refuse with a
     * toast, and it is also parsed for the daily price and PaymentState.amount.
     */
    public String sellingPrice;
    /**
     * Sent to the server as rechargeConfigId when the order is created.
     */
    public int vipPriceId;

    public DialogBuyVipBinding binding;
    public Banner banner;
    public CircleIndicator indicator;
    public RecyclerView priceRecyclerView;
    public TextView buyVipBtn;
    public TextView tipsTv, protocolTv;

    /**
     * Read in initView for the button label and in both payment paths for the "giveVip"/"buyVip"
     * action, so it must be set before the popup is created.
     */
    public boolean giveVip;// 是否是赠送的 true 赠送 false 开通
    /**
     * When empty at submit time it is replaced with the current user's id, and that value then
     * stays in the field.
     */
    public String targetUserId;// vip赠送类型的目标用户id

    /**
     * Parsed as the divisor of the per-day price and forwarded in the payment payload.
     */
    public String vipExpire;// 会员时长天数
    public String rewardDiamond;// 赠送钻石数量
    public String title;// 标题


    /**
     * Call before the popup is shown, because initView reads giveVip only once, in onCreate.
     */
    public void setGiveVip(boolean giveVip) {
        this.giveVip = giveVip;
    }

    public void setTargetUserId(String targetUserId) {
        this.targetUserId = targetUserId;
    }

    public BuyVipDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public int getMaxWidth() {
        // With a 1080 px wide screen this gives (int)(1080 × 0.84) = 907 px.
        return (int) (ScreenUtils.getScreenWidth() * 0.84);
    }

    public VipPriceAdapter adapter;// 会员价格列表适配器

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_buy_vip;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Must run before selectPayType, which reads the pay views through binding.
        binding = DialogBuyVipBinding.bind(getPopupImplView());
        // Paired with unregister in onDismiss, so onMessageEvent only receives events while the
        // popup is open.
        EventBus.getDefault().register(this);


        // Creates the price adapter that applyVipConfig fills when loadVipInfo's callback returns.
        initView();
        // 默认选中微信支付
        selectPayType(2);

        // The request result arrives later through the callback; until then the plan fields stay
        // empty.
        loadVipInfo();
        // Every touch event on the text, not only the final up, calls performClick; returning
        // false lets the view keep its normal touch handling.
        binding.aliPayTv.setOnTouchListener((view, event) -> {
            binding.aliPayTv.performClick();
            return false;
        });
        binding.wxPayTv.setOnTouchListener((view, event) -> {
            binding.wxPayTv.performClick();
            return false;
        });
        // Routes taps on the close icon, both payment rows and the buy button into onClick; the
        // returned null satisfies the Kotlin Unit return type.
        FamilyViewKt.setClickListeners(getPopupImplView(), new int[]{R.id.close_iv, R.id.wx_pay_ll, R.id.ali_pay_ll, R.id.buy_vip_btn}, new Function1<View, Unit>() {
            @Override
            public Unit invoke(View view) {
                onClick(view);
                return null;
            }
        });
    }


    @Override
    public void onDismiss() {
        super.onDismiss();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        // The payload is a GsonUtils JSON of WxPayRequestBuilder, as built in startPay; an empty
        // payload is ignored.
        if (event.getType() == MessageEvent.RECHARGE) {
            String json = event.getStringValue();
            if (StringUtils.isEmpty(json)) {
                return;
            }
            WxPayRequest.WxPayRequestBuilder wxPayRequest = GsonUtils.fromJson(json, WxPayRequest.WxPayRequestBuilder.class);
            // A "buyVip" action shows the success dialog and stores sp_is_vip = true in the
            // SPUtils store named by the current user id.
            if (wxPayRequest.getAction().equals("buyVip")) {// 开通会员成功
                DialogHelper.getInstance().showBuyVipSuccessDialog(getContext(), wxPayRequest);
                SPUtils.getInstance(UserInfo.getInstance().getUserId()).put("sp_is_vip", true);
            }
            if (wxPayRequest.getAction().equals("giveVip")) {// 赠送会员成功
                ToastUtil.toastShortMessage("赠送成功");
            }

            // Dismisses for every RECHARGE event with a payload, whatever its action.
            dismiss();
        }
    }

    public final void loadVipInfo() {
        // The context must be a LifecycleOwner or this cast throws; the response bean is passed to
        // applyVipConfig and failures only show the server message.
        NetUtils.fetchApiData((LifecycleOwner) getContext(), 98, VipResponse.class, new HttpCallback<VipResponse>() {
            @Override
            public void onSuccess(@NonNull VipResponse vipResponse) {
                applyVipConfig(vipResponse.getResponseBean());
            }

            @Override
            public void onFailure(int i, @NotNull String str) {
                ToastUtil.toastShortMessage(str);
            }
        });
    }

    /**
     * 应用VIP配置数据到UI。
     *
     * @param vipResponse 包含VIP信息的响应对象
     */
    public void applyVipConfig(VipResponse vipResponse) {
        // A null bean leaves the current list, selection and banner unchanged.
        if (vipResponse == null) {
            return;
        }
        // 处理VIP价格配置
        if (vipResponse.getVipPriceConfigList() != null) {
            // Replaces the grid data with the server list before the default plan is searched for.
            adapter.setList(vipResponse.getVipPriceConfigList()); // 设置价格列表
            // 遍历查找默认的VIP价格项
            for (int i = 0; i < vipResponse.getVipPriceConfigList().size(); i++) {
                // Every entry with isDefault == 1 overwrites the selection, so with several
                // defaults the last one wins; with none the fields keep their previous values.
                if (vipResponse.getVipPriceConfigList().get(i).getIsDefault() == 1) {
                    // 更新产品相关信息
                    sellingPrice = vipResponse.getVipPriceConfigList().get(i).getSellingPrice();
                    vipPriceId = vipResponse.getVipPriceConfigList().get(i).getId();
                    rewardDiamond = vipResponse.getVipPriceConfigList().get(i).getRewardDiamond();
                    vipExpire = vipResponse.getVipPriceConfigList().get(i).getVipExpire();
                    title = vipResponse.getVipPriceConfigList().get(i).getTitle();

                    if (vipResponse.getVipPriceConfigList().get(i).getIsDefault() == 1) {
                        // 计算并显示平均每日价格
                        try {
                            float price = Float.parseFloat(sellingPrice);
                            float expire = Float.parseFloat(vipExpire);
                            if (expire != 0) {  // 检查除数是否为零
                                // For example price "68" over expire "90" gives 0.7555…, which
                                // HALF_UP at two places rounds to 0.76 and shows "低至0.76元/天";
                                // floatValue drops trailing zeros, so 30/30 shows "1.0".
                                float dailyPrice = price / expire;
                                BigDecimal bd = new BigDecimal(dailyPrice).setScale(2, RoundingMode.HALF_UP);
                                tipsTv.setText("低至" + bd.floatValue() + "元/天");
                                tipsTv.setVisibility(View.VISIBLE);
                            } else {
                                tipsTv.setVisibility(View.GONE);  // 当除数为零时隐藏提示文本
                            }
                        } catch (Exception e) {
                            // 当价格或者到期天数格式化错误，避免程序崩溃
                            tipsTv.setVisibility(View.GONE);
                        }
                    }
                }
            }
        }
        // 处理VIP功能特权
        if (vipResponse.getVipEquityContentList() != null) {
            initBanner(vipResponse.getVipEquityContentList()); // 初始化或更新特权显示
        }
    }

    /**
     * 初始化Banner轮播设置。
     *
     * @param privilegeList VIP特权列表
     */
    public void initBanner(List<VipResponse.VipPrivilege> privilegeList) {
        // This local adapter is separate from the price-grid adapter field.
        PrivilegeAdapter adapter = new PrivilegeAdapter(getContext(), privilegeList); // 创建特权适配器
        // The banner is rebuilt with a new adapter on each call.
        banner.setAdapter(adapter, true); // 设置Banner的适配器和循环模式
        banner.setAutoLoop(true); // 设置自动播放
        banner.setIndicator(indicator, false); // 设置指示器
        banner.setIndicatorStyle(new BannerIndicatorStyle()); // 设置指示器样式
        banner.addOnPageChangeListener(new IndicatorListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }


    private void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // The adapter keeps the tapped position for its own highlight; the lines below copy the
        // same five plan fields that applyVipConfig copies for the default plan.
        this.adapter.setPosition(position);// 使用adapter记录本地选中的position
        vipPriceId = this.adapter.getData().get(position).getId();
        sellingPrice = this.adapter.getData().get(position).getSellingPrice();
        rewardDiamond = this.adapter.getData().get(position).getRewardDiamond();
        vipExpire = this.adapter.getData().get(position).getVipExpire();
        title = this.adapter.getData().get(position).getTitle();

        // 计算并显示平均每日价格
        try {
            // Same per-day calculation as in applyVipConfig: a null or non-numeric price or
            // duration throws here and hides the tip, and a zero duration also hides it.
            float price = Float.parseFloat(sellingPrice);
            float expire = Float.parseFloat(vipExpire);
            if (expire != 0) {  // 检查除数是否为零
                float dailyPrice = price / expire;
                BigDecimal bd = new BigDecimal(dailyPrice).setScale(2, RoundingMode.HALF_UP);
                tipsTv.setText("低至" + bd.floatValue() + "元/天");
                tipsTv.setVisibility(View.VISIBLE);
            } else {
                tipsTv.setVisibility(View.GONE);  // 当除数为零时隐藏提示文本
            }
        } catch (Exception e) {
            // 当价格或者到期天数格式化错误，避免程序崩溃
            tipsTv.setVisibility(View.GONE);
        }


    }

    public void initView() {
        banner = findViewById(R.id.guide_banner);
        indicator = findViewById(R.id.guide_indicator);
        priceRecyclerView = findViewById(R.id.price_rcv);
        tipsTv = findViewById(R.id.tvTips);
        buyVipBtn = findViewById(R.id.buy_vip_btn);
        protocolTv = findViewById(R.id.protocol_tv);
        // The label is fixed at creation; changing giveVip afterwards does not update it.
        buyVipBtn.setText(giveVip ? "立即赠送" : "立即开通");


        // The span range 8 to 16 covers the whole bracketed agreement name, brackets included, in
        // this 16-character string, so editing the text requires new indices.
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder("开通会员代表接受《增值服务协议》");
        spannableStringBuilder.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // Draws the link in the given blue without an underline.
                ds.setColor(Color.parseColor("#0079AB"));
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(@NonNull View widget) {
                // Opens the membership agreement page with the common URL parameters added.
                WebActivity.launchWithTitle(getContext(), H5Urls.withCommonParams(H5Urls.memberProtocolUrl), "增值服务协议");
            }
        }, 8, 16, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        protocolTv.setText(spannableStringBuilder);
        // Without LinkMovementMethod the TextView would not deliver taps to the ClickableSpan.
        protocolTv.setMovementMethod(LinkMovementMethod.getInstance());


        adapter = new VipPriceAdapter();
        // Lays the price plans out in a vertical grid of three columns.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 3, GridLayoutManager.VERTICAL, false);
        priceRecyclerView.setLayoutManager(gridLayoutManager);
        priceRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener((adapter, view, position) -> onItemClick(adapter, view, position));


    }

    private void closeDialog() {
        dismiss();
    }

    /**
     * Both toasts are posted through ThreadUtils.runOnMain by startPay, because its result arrives
     * on a background thread.
     */
    public static void showPayFailToast() {
        ToastUtils.showShort("充值失败");
    }

    public static void showCancelToast() {
        ToastUtils.showShort("充值取消");
    }


    public final void startPay(final String orderInfo) {

        // payV2 blocks until the Alipay flow returns, so it runs off the main thread; PayTask
        // needs the context to be an Activity.
        BackgroundExecutor.execute(() -> {
            // 构造PayTask 对象
            PayTask alipay = new PayTask((Activity) getContext());
            // 调用支付接口，获取支付结果
            Map<String, String> result = alipay.payV2(orderInfo, true);
            PayResult payResult = new PayResult(result);

            payResult.getResult();
            String resultStatus = payResult.getResultStatus();
            // 判断resultStatus 为9000则代表支付成功
            if (TextUtils.equals(resultStatus, "9000")) {
                AppLogger.logInfo("/支付成功/" + payResult);
                TrackingManager.getInstance().reportEvent(PaymentState.outTradeNo, PaymentState.payChannel, "CNY", PaymentState.amount);
                WxPayRequest.WxPayRequestBuilder wxPayRequest=new WxPayRequest.WxPayRequestBuilder();
                wxPayRequest.setRewardDiamond(rewardDiamond);
                wxPayRequest.setTitle(title);
                // Type 1 marks the payload as Alipay, while startWxPay uses type 2.
                wxPayRequest.setType(1);// 支付宝支付 type=1
                wxPayRequest.setVipExpire(vipExpire);
                wxPayRequest.setAction(giveVip ? "giveVip" : "buyVip");// 赠送会员或买会员
                EventBus.getDefault().post(new MessageEvent(MessageEvent.RECHARGE, GsonUtils.toJson(wxPayRequest)));

            } else {
                // 判断resultStatus 为非"9000"则代表可能支付失败
                if (TextUtils.equals(resultStatus, "6001")) {
                    //取消支付
                    ThreadUtils.runOnMain(() -> {
                        showCancelToast();
                    });
                } else {
                    //支付失败
                    AppLogger.logInfo("/支付失败/" + payResult);
                    ThreadUtils.runOnMain(() -> {
                        showPayFailToast();
                    });

                }
            }
            // Runs after every outcome, whether the payment succeeded, was cancelled or failed.
            ThreadUtils.runOnMain(() -> {
                closeDialog();
            });
        });


    }


    /**
     * @param requestHost      请求宿主
     * @param rechargeConfigId 充值配置id
     * @param payType          1支付宝 2微信支付
     */
    public void submitRecharge(final LifecycleOwner requestHost, int rechargeConfigId, final int payType) {
        // The price is sent as the raw sellingPrice string together with the selected plan id and
        // payment type.
        Map<String, Object> param = new ArrayMap<>();
        param.put("userId", UserInfo.getInstance().getUserId());
        param.put("rechargeConfigId", rechargeConfigId);
        param.put("rechargeType", payType);
        param.put("rechargePrice", sellingPrice);

        // A missing target means the current user buys for themselves.
        if (TextUtils.isEmpty(targetUserId)) {
            targetUserId = UserInfo.getInstance().getUserId();
        }
        param.put("businessType", 2);// 2 VIP
        param.put("targetUserId", targetUserId);

        // Both success and failure callbacks hide the loading dialog that onClick showed.
        NetUtils.postApiResponse(requestHost, 99, "userRechargeRecord", param, new HttpCallback<BaseResponse>() {
            @Override
            public void onSuccess(@NonNull BaseResponse baseResponse) {
                // The data string is parsed into the channel's response class; a payType other
                // than 1 or 2 leaves responseBean null and only shows resultInfo.
                String data = baseResponse.getData();
                Gson gson = new Gson();
                BaseResponse responseBean = null;
                if (payType == 1) {
                    responseBean = gson.fromJson(data, AliPayResponse.class);
                    PaymentState.payChannel = "alipay";
                }

                if (payType == 2) {
                    responseBean = gson.fromJson(data, WxPayResponse.class);
                    PaymentState.payChannel = "weixinpay";
                }

                hideLoading();
                // The check reads resultCode from the parsed channel bean, not from the outer
                // response.
                if (responseBean == null || responseBean.getResultCode() != 0) {
                    ToastUtil.toastShortMessage(baseResponse.getResultInfo());
                    return;
                }
                // Sets the tracking switch from the order response before payment starts, so the
                // later reportEvent follows it.
                boolean userReport = JsonUtils.getBoolean(data, "userReport");
                TrackingManager.getInstance().setEnabled(userReport);
                handlePayResponse(responseBean, payType);

            }

            @Override
            public void onServerFailure(int code, @NonNull String message) {
                // Server-side failures get the base handling plus hiding the loading dialog.
                super.onServerFailure(code, message);
                hideLoading();
            }

            @Override
            public void onFailure(int code, @NonNull String message) {
                hideLoading();
                // Code 120210 shows its message in a tip dialog, 120218 runs the certification
                // check and also toasts, and every other code just toasts the message.
                if (code == 120210) {
                    DialogHelper.getInstance().showTipMessageDialog(getContext(), message);
                } else if (code == 120218) {
                    TimeFormatUtils.checkCertificationDialog(getContext());
                    ToastUtil.toastShortMessage(message);
                } else if (code == 1013) {
                    ToastUtil.toastShortMessage(message);
                } else {
                    ToastUtil.toastShortMessage(message);
                }
            }
        });
    }


    /**
     * 提取两个指定字符串之间的子字符串。
     *
     * @param str 原始字符串，从中提取子字符串
     * @param a   开始标记字符串
     * @param b   结束标记字符串
     * @return 提取到的子字符串，如果找不到任一标记则返回空字符串
     */
    public String extractBetween(String str, String a, String b) {
        // 检查是否存在开始标记
        if (str.indexOf(a) < 0) {
            return "";
        }
        // 检查是否存在结束标记
        if (str.indexOf(b) < 0) {
            return "";
        }
        // 返回两个标记之间的子字符串
        return str.substring(str.indexOf(a) + a.length(), str.indexOf(b));
    }


    public final void showLoading() {
        // Dismissing any earlier dialog first keeps repeated calls from leaving an older loading
        // dialog on screen.
        hideLoading();
        loadingDialog = new LoadingDialog((Activity) getContext());
        loadingDialog.setMessage("正在获取订单信息");
        loadingDialog.show();
    }

    public LoadingDialog loadingDialog;

    public void hideLoading() {
        // The reference is kept after dismissing, so calling this again dismisses the same dialog
        // once more.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    // 选择支付类型
    public final void selectPayType(int type) {
        // payType is stored before the icons change; values other than 1 or 2 update payType but
        // leave both icons as they were.
        payType = type;
        if (type == 1) {
            // 设置支付宝选中状态的图标
            binding.aliPayTv.setBackgroundResource(R.mipmap.ic_hobby_selected);
            binding.wxPayTv.setBackgroundResource(R.mipmap.ic_hobby_unselected);
        } else if (type == 2) {
            // 设置微信支付选中状态的图标
            binding.aliPayTv.setBackgroundResource(R.mipmap.ic_hobby_unselected);
            binding.wxPayTv.setBackgroundResource(R.mipmap.ic_hobby_selected);
        }
    }


    /**
     * Starts at 0 and is set to 2 in onCreate, so the "no payment method" branch applies only if
     * selectPayType gets another value.
     */
    public int payType; // 表示支付类型，0无，1表示支付宝，2表示微信

    // 点击事件的处理方法
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.ali_pay_ll) {
            // 选择支付宝支付
            selectPayType(1);
        } else if (id == R.id.wx_pay_ll) {
            // 选择微信支付
            selectPayType(2);
        } else if (id == R.id.close_iv) {
            // 关闭对话框
            dismiss();
        } else if (id == R.id.buy_vip_btn) {
            // 处理购买会员按钮的逻辑
            if (payType == 0) {
                ToastUtil.toastShortMessage("没有选择支付方式");
                return;
            }
            if (payType == 2) {
                if (!PayManager.getInstance().isWxInstalled()) {
                    ToastUtils.showShort("请安装微信");
                    return;
                }
            }
            showLoading();
            if (TextUtils.isEmpty(sellingPrice)) {
                hideLoading();
                ToastUtil.toastShortMessage("请选择金额");
                return;
            }
            // Stored for the tracking report sent after a successful Alipay payment.
            PaymentState.amount = Float.parseFloat(sellingPrice);
            // 提交充值请求
            submitRecharge((LifecycleOwner) getContext(), vipPriceId, payType);
        }
    }

    /**
     * 处理充值响应结果的独立方法
     *
     * @param responseBean 支付响应的Bean
     * @param payType      支付方式类型
     */
    public void handlePayResponse(BaseResponse responseBean, int payType) {
        if (payType == 1) {
            AliPayResponse aliPayResponse = (AliPayResponse) responseBean;
            AppLogger.logWarn(aliPayResponse.getOrderInfo());
            // The trade number is the text between the two markers in orderInfo, or empty if
            // either marker is missing; the full orderInfo is then handed to startPay.
            PaymentState.outTradeNo = extractBetween(aliPayResponse.getOrderInfo(), "out_trade_no%22%3A%22", "%22%2C%22subject");
            startPay(aliPayResponse.getOrderInfo());
        }
        if (payType == 2) {
            WxPayResponse wxPayResponse = (WxPayResponse) responseBean;
            // WeChat orders carry the trade number as a separate field.
            PaymentState.outTradeNo = wxPayResponse.getOrderInfoBean().getOutTradeNo();
            startWxPay(wxPayResponse.getOrderInfoBean());
        }
    }

    /**
     * 启动微信支付流程
     *
     * @param w 包含支付信息的WxPay对象
     */
    public final void startWxPay(WxPayResponse.OrderInfoBean w) {
        // Copies the server's signed order fields unchanged into the request for PayManager.
        WxPayRequest wxPayRequest = new WxPayRequest();
        // 设置微信支付所需参数
        wxPayRequest.setAppId(w.getAppid()); // 设置应用ID
        wxPayRequest.setNonceStr(w.getNonceStr()); // 设置随机字符串
        wxPayRequest.setPrepayId(w.getPrepayId()); // 设置预支付交易会话标识
        wxPayRequest.setPartnerId(w.getPartnerid()); // 设置商户ID
        wxPayRequest.setPaySign(w.getPaySign()); // 设置签名
        wxPayRequest.setTimeStamp(w.getTimeStamp()); // 设置时间戳
        wxPayRequest.setPackageValue(w.getPackageX()); // 设置包值

        // 设置类型为微信支付
        WxPayRequest.WxPayRequestBuilder payExtra = new WxPayRequest.WxPayRequestBuilder();
        payExtra.setType(2);
        payExtra.setVipExpire(vipExpire);
        payExtra.setRewardDiamond(rewardDiamond);
        payExtra.setTitle(title);
        payExtra.setAction(giveVip ? "giveVip" : "buyVip");// 赠送会员或买会员

        wxPayRequest.setExtra(GsonUtils.toJson(payExtra));

        // 启动微信支付流程
        PayManager.getInstance().startWxPay(wxPayRequest);
        // 关闭当前对话框
        dismiss();
    }

}
