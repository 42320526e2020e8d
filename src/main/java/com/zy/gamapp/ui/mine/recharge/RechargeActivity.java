/*
 * Drives the recharge screen for buying 绵币: it shows the balance, a grid of recharge packages, the
 * payment methods, an optional voucher and the agreement text, then creates an order and runs the
 * Alipay or WeChat SDK payment. The presenter fetches the data, and each fetch comes back through
 * showRechargeList, which refreshes the voucher state, the package list and the payment-type list.
 * On the first load, and again after reloadRechargeInfo, the voucher and package choice comes from
 * the server; later fetches keep the user's choices. The payment order number, channel and amount
 * pass through the static PaymentState so that the Alipay result handler and the success event can
 * report the payment. Voucher selection and WeChat payment results arrive as EventBus
 * MessageEvents.
 */
package com.zy.gamapp.ui.mine.recharge;

import app.recharge.RechargePresenter;
import app.recharge.RechargeTypeAdapter;
import app.recharge.RechargeView;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.view.DebouncedClickListener;

import pay.PayManager;
import pay.WxPayRequest;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import kotlin.jvm.functions.Function1;

import payment.PaymentState;

import decoration.SpacingItemDecoration;

import com.alipay.sdk.app.PayTask;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cy.yuetian.R;
import com.gyf.immersionbar.ImmersionBar;
import com.lxj.xpopup.XPopup;
import com.tencent.liteav.login.UserInfo;
import com.tencent.qcloud.tim.uikit.eventbus.MessageEvent;
import com.tencent.qcloud.tim.uikit.utils.ColorTextUtils;
import com.tencent.qcloud.tim.uikit.utils.DoubleClickUtils;
import com.tencent.qcloud.tim.uikit.utils.TimerDispatchHelper;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.zy.gamapp.App;
import com.zy.gamapp.base.BaseActivity;
import com.zy.gamapp.databinding.RechargeDiamondDataBinding;
import com.zy.gamapp.dialogs.IllustrateDialog;
import com.zy.gamapp.dialogs.PropsDialog;
import com.zy.gamapp.dialogs.RechargeGiftBagDialog;
import com.zy.gamapp.dialogs.SignInSuccessDialog;
import com.zy.gamapp.manager.TrackingManager;
import com.zy.gamapp.model.responseBean.AliPayResponse;
import com.zy.gamapp.model.responseBean.BannerBean;
import com.zy.gamapp.model.responseBean.Knapsack;
import com.zy.gamapp.model.responseBean.PayResult;
import com.zy.gamapp.model.responseBean.RechargeResponse;
import com.zy.gamapp.model.responseBean.WxPayResponse;
import com.zy.gamapp.network.H5Urls;
import com.zy.gamapp.network.model.responseBean.BaseResponse;
import com.zy.gamapp.ui.mine.web.WebActivity;
import com.zy.gamapp.utils.AppLogger;
import com.zy.gamapp.utils.BackgroundExecutor;
import com.zy.gamapp.utils.PointReporter;
import com.zy.gamapp.utils.ThreadUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import kotlin.Unit;

import me.jessyan.autosize.AutoSizeCompat;
import me.jessyan.autosize.internal.CustomAdapt;
import me.jessyan.autosize.utils.AutoSizeUtils;

import org.greenrobot.eventbus.ThreadMode;

/**
 * 充值界面
 */

public class RechargeActivity extends BaseActivity<RechargeDiamondDataBinding, RechargePresenter> implements RechargeView, CustomAdapt {
    public static final String TAG = "RechargeActivity";

    /**
     * Holds the package list; its selected bean is what handleRechargeButtonClick buys, and its
     * selectedPosition is preset from the voucher on a first load.
     */
    public RechargeActivityAdapter rechargeAdapter;
    /**
     * Lists the payment methods; its position is an index into the server's type list, not a
     * pay-type code.
     */
    public RechargeTypeAdapter typeAdapter;
    /**
     * The package last picked or preselected; updateVoucherView and updateRechargeButton read its
     * price string.
     */
    public RechargeResponse.RechargeConfigListBean selectedConfig;
    /**
     * Pay-type code used throughout: 1 for Alipay, 2 for WeChat, as derived from the type names in
     * showRechargeList and onPayTypeSelected.
     */
    public int selectedPayType = 0; // 初始值0，表示未选中
    /**
     * Only one gift-bag popup is tracked; a new one replaces the reference, and the shared
     * "hide_dialog" timer dismisses whatever this field holds.
     */
    public RechargeGiftBagDialog giftBagDialog;
    /**
     * Last server response; the gift-bag popup, the success dialog's banner check and the voucher
     * event lookup all read it, so it is null until the first fetch returns.
     */
    public RechargeResponse rechargeResponse;
    /**
     * Package diamonds plus first-recharge bonus, set on each purchase click and shown in the
     * success dialog and carried in the WeChat extData.
     */
    public int rechargeDiamonds;

    // ================== 优惠券相关变量 ==================
    public Knapsack selectedVoucher;
    /**
     * True when the last response listed any user vouchers; it also controls whether the voucher
     * row is visible.
     */
    public boolean hasVoucher;
    /**
     * Set only by updateVoucherView, and true only when the selected voucher's fit types contain
     * the selected package price; it decides whether a coupon id is sent with the order.
     */
    public boolean voucherApplicable;
    /**
     * Count shown in the "您有N张优惠券" text; it is set only by the voucher-selection event (type 124),
     * so it stays 0 until that event arrives.
     */
    public int voucherCount;

    // 标记优惠券是否需要刷新
    public boolean needVoucherRefresh;

    /**
     * Maps pay-type code (1 or 2) to that type's index in the server's payment list, so a
     * remembered code can be turned back into an adapter position after a refetch.
     */
    public Map<Integer, Integer> typeIndexMap = new HashMap<>();

    /**
     * Static accessors let the anonymous Runnable and timer listener in showGiftBagPopup reach the
     * dialog and response fields.
     */
    public static void setGiftBagDialog(RechargeActivity rechargeActivity, RechargeGiftBagDialog rechargeGiftBagDialog) {
        rechargeActivity.giftBagDialog = rechargeGiftBagDialog;
    }

    public static RechargeGiftBagDialog getGiftBagDialog(RechargeActivity rechargeActivity) {
        return rechargeActivity.giftBagDialog;
    }

    public static RechargeResponse getRechargeResponse(RechargeActivity rechargeActivity) {
        return rechargeActivity.rechargeResponse;
    }

    /**
     * Returns null for a null context, so callers must check the result before starting the
     * activity.
     */
    public static Intent newIntent(Context context) {
        if (context != null) {
            return new Intent(context, RechargeActivity.class);
        }
        return null;
    }

    /**
     * The whole activity is rebuilt on any configuration change, so the AutoSize density from
     * getResources is applied again to the new configuration.
     */
    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        recreate();
    }

    /**
     * Sets up the transparent status bar and toolbar, registers for EventBus, builds the agreement
     * spans and lists, and wires the clicks; data itself is loaded by onResume, which always
     * follows onCreate.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ImmersionBar.setStatusBarView(this, binding.topView);
        ImmersionBar.with(this)
                .statusBarDarkFont(true, 0.2f)
                .fitsSystemWindows(false)
                .transparentStatusBar()
                .init();

        // Makes the first showRechargeList call choose a default voucher and preselect the package
        // it fits.
        needVoucherRefresh = true;

        binding.toolBar.baseToolBar.setBackgroundResource(R.color.transparent);
        binding.toolBar.toolbarTitle.setText("绵币余额");
        binding.toolBar.toolbarIvMenu.setImageResource(R.drawable.ic_recharge_record);
        binding.toolBar.toolbarIvMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(ExpenditureDetailsActivity.getStartIntent(RechargeActivity.this));
            }
        });

        // Must be paired with the unregister in onDestroy; the @Subscribe method receives payment
        // and voucher events.
        EventBus.getDefault().register(this);

        //初始化协议文本
        initAgreementText();
        // 初始化RecyclerView
        initRecyclerViews();
        //监听点击
        setOnClickListeners(new int[]{R.id.toolbar_tv_menu, R.id.toolbar_back_all, R.id.recharge_btn, R.id.faq_iv, R.id.ll_voucher});

        //上报页面埋点
        PointReporter.INSTANCE.recordEventDup("rechargepage");

        // The tip text and the FAQ icon both open the same props dialog; the 500 passed to
        // DebouncedClickListener limits repeated opens.
        binding.tvPropTip.setOnClickListener(new DebouncedClickListener(500, new Function1<View, Unit>() {
            @Override
            public Unit invoke(View view) {
                PropsDialog propsDialog = new PropsDialog(RechargeActivity.this);
                new XPopup.Builder(RechargeActivity.this).navigationBarColor(Color.BLACK)
                        .asCustom(propsDialog).show();
                return null;
            }
        }));
        binding.ivFaq.setOnClickListener(new DebouncedClickListener(500, new Function1<View, Unit>() {
            @Override
            public Unit invoke(View view) {
                PropsDialog propsDialog = new PropsDialog(RechargeActivity.this);
                new XPopup.Builder(RechargeActivity.this).navigationBarColor(Color.BLACK)
                        .asCustom(propsDialog).show();
                return null;
            }
        }));
    }

    /**
     * Unregisters before super so no events reach a destroyed activity, and cancels the
     * "hide_dialog" timer so it cannot dismiss a popup after the screen is gone.
     */
    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        TimerDispatchHelper.getInstance().removeValueKeyOrCancelTimerKey("hide_dialog");
        super.onDestroy();
    }

    /**
     * Handles the view ids passed to setOnClickListeners in onCreate.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.faq_iv:
                showVoucherIntro();
                break;
            case R.id.toolbar_tv_menu: // 跳转到支出明细
                startActivity(ExpenditureDetailsActivity.getStartIntent(this));
                break;
            case R.id.toolbar_back_all:
                finish();
                break;
            case R.id.recharge_btn:
                handleRechargeButtonClick();
                break;
            case R.id.ll_voucher:
                // 跳转到优惠券页面
                int selectVoucherId = 0;
                // With no voucher selected, id 0 is passed to the voucher page.
                if(selectedVoucher != null){
                    selectVoucherId = selectedVoucher.getId();
                }
                LogUtils.d("fk:","voucher url:" + H5Urls.withVoucherParams(H5Urls.voucherUrl,selectVoucherId));
                WebActivity.launchWithTitle(this, H5Urls.withVoucherParams(H5Urls.voucherUrl,selectVoucherId),"优惠券");
                break;
            default:
                break;
        }
    }

    /**
     * Checks run in a fixed order: package, pay type, agreement box, WeChat installed, then
     * debounce, so the first missing item is the one reported. Only after they all pass does it
     * create the order and show a loading state.
     */
    private void handleRechargeButtonClick() {
        final RechargeResponse.RechargeConfigListBean bean = rechargeAdapter.getSelectedBean();
        if (bean == null) {
            showMessage("请选择商品");
            return;
        }
        if (selectedPayType == 0) {
            showMessage("请选择支付方式");
            return;
        }
        if (!binding.neverRemindCb.isChecked()) {
            showMessage("请同意用户充值协议");
            return;
        }
        if (selectedPayType == 2) {
            // 检测到微信未安装
            if (!PayManager.getInstance().isWxInstalled()) {
                ToastUtils.showShort("请安装微信");
                return;
            }
        }

        // 防抖
        if (DoubleClickUtils.isFastDoubleClick()) {
            return;
        }

        // The amount is stored before the order exists because the Alipay success path reports it
        // to tracking.
        PaymentState.amount = Float.parseFloat(bean.getRechargePrice());
        // If either string is not an integer the exception is swallowed and rechargeDiamonds keeps
        // its previous value; empty strings count as 0. Example: reward "10" and amount "60" give
        // 70.
        try {
            String bonusAmount = "0";
            if (!TextUtils.isEmpty(bean.getFirstRechargeReward())) {
                bonusAmount = bean.getFirstRechargeReward();
            }
            String rechargeAmount = "0";
            if (!TextUtils.isEmpty(bean.getRechargeAmount())) {
                rechargeAmount = bean.getRechargeAmount();
            }
            rechargeDiamonds = Integer.parseInt(bonusAmount) + Integer.parseInt(rechargeAmount);
        } catch (Exception ignored) {
        }
        // A selected voucher that does not fit the package is not sent; 0 means no coupon.
        int couponId = 0;
        if (selectedVoucher != null && voucherApplicable) {
            couponId = selectedVoucher.getId();
        }

        // The presenter replies through showPayResult with the chosen pay type.
        presenter.createRechargeOrder(this, bean.getRechargeConfigId(),
                selectedPayType, couponId, "OTHER");
        showLoading("获取订单信息");
    }

    // ================== 优惠券相关方法 ==================
    public final void updateVoucherView() {

        // Nothing changes when the user has no vouchers, and voucherApplicable keeps its last
        // value in that case. With vouchers but none selected, the row prompts for a choice and
        // counts the vouchers. A selected voucher applies only when its fit-type list contains the
        // exact package price string; for fit types ["30","68"], price "30" applies, while price
        // "6" greys the row and shows "充值30元可用" built from the first entry.
        if (hasVoucher) {
            if (selectedVoucher == null) {
                // 没有可用优惠券
                binding.llVoucher.setBackgroundResource(R.drawable.shape_voucher_bg);
                binding.ivVoucher.setImageResource(R.drawable.ic_voucher);
                binding.tvVoucherTime.setText("点击选择");
                binding.tvVoucherName.setText("您有" + voucherCount + "张优惠券");
                binding.tvVoucherName.setTextColor(Color.parseColor("#FF2143"));
                voucherApplicable = false;
            } else {
                // 更新优惠券信息并验证
                List<String> fitTypes = selectedVoucher.getFitType();
                String currentRechargeType = selectedConfig.getRechargePrice();

                if (fitTypes != null && !fitTypes.isEmpty() && fitTypes.contains(currentRechargeType)) {
                    // 可用优惠券
                    binding.llVoucher.setBackgroundResource(R.drawable.shape_voucher_bg);
                    binding.ivVoucher.setImageResource(R.drawable.ic_voucher);
                    binding.tvVoucherTime.setText(selectedVoucher.getExpireTimeStr());
                    binding.tvVoucherName.setText(selectedVoucher.getName());
                    binding.tvVoucherName.setTextColor(Color.parseColor("#FF2143"));
                    voucherApplicable = true;
                } else {
                    // 不可用优惠券
                    binding.llVoucher.setBackgroundResource(R.drawable.shape_voucher_disable_bg);
                    binding.ivVoucher.setImageResource(R.drawable.ic_voucher_gary);

                    // 获取最小可用金额
                    if (fitTypes == null || fitTypes.isEmpty()) {
                        binding.tvVoucherTime.setText("不可用");
                    } else {
                        binding.tvVoucherTime.setText(String.format("充值%s元可用", fitTypes.get(0)));
                    }
                    binding.tvVoucherName.setText(selectedVoucher.getName());
                    binding.tvVoucherName.setTextColor(Color.parseColor("#66020202"));
                    voucherApplicable = false;
                }
            }
        }
    }

    /**
     * Order matters: selectedConfig is set first because updateVoucherView reads it, and
     * updateVoucherView sets voucherApplicable before updateRechargeButton reads it.
     */
    private void onConfigSelected(View view, int position, RechargeResponse.RechargeConfigListBean bean) {
        selectedConfig = bean;
        showGiftBagPopup(view, bean);
        // 更新优惠券显示
        updateVoucherView();

        // 更新充值按钮文本
        updateRechargeButton();

    }

    /**
     * Without an applicable voucher the button shows the plain package price and the discount line
     * is cleared; otherwise both texts come from updateDiscountInfo.
     */
    public final void updateRechargeButton() {
        if (!hasVoucher || !voucherApplicable) {
            binding.tvDiscountsInfo.setText("");
            binding.rechargeBtn.setText(String.format("确认充值 %s元", selectedConfig.getRechargePrice()));
        } else {
            // 更新支付优惠信息
            updateDiscountInfo();
        }
    }

    /**
     * BigDecimal keeps the money values exact. useMode 10 and 11 each compute their own values;
     * any other mode leaves both values at zero.
     */
    public final void updateDiscountInfo() {
        BigDecimal discount = BigDecimal.ZERO;
        BigDecimal originalAmount = BigDecimal.ZERO;
        BigDecimal payAmount = BigDecimal.ZERO;

        int useMode = selectedVoucher.getUseMode();
        originalAmount = new BigDecimal(selectedConfig.getRechargePrice());

        // 计算优惠金额
        if (useMode == 10) {
            // 面额券：直接减免指定金额
            BigDecimal couponValue = selectedVoucher.getValue() == null ?
                    BigDecimal.ZERO :
                    new BigDecimal(String.valueOf(selectedVoucher.getValue()));

            // Branches on whether the coupon value reaches the package price; the equal case goes
            // to the first branch.
            if (couponValue.compareTo(originalAmount) >= 0) {
                // 优惠金额大于等于商品金额，按最低0.01元计算
                discount = new BigDecimal("0.01");
                payAmount = originalAmount.subtract(discount);
            } else {
                discount = originalAmount.subtract(couponValue);
                payAmount = couponValue;
            }
        } else if (useMode == 11) {
            // 折扣券：按百分比折扣
            int discountPercent = selectedVoucher.getValue() == null ?
                    0 :
                    selectedVoucher.getValue().intValue();

            // Dividing a whole percentage by 100 always gives a terminating decimal, so divide
            // without a scale or rounding mode cannot throw. A value of null is treated as 0
            // percent.
            BigDecimal discountRate = BigDecimal.valueOf(discountPercent)
                    .divide(BigDecimal.valueOf(100));

            discount = originalAmount.multiply(discountRate);
            payAmount = originalAmount.subtract(discount);
        }

        binding.tvDiscountsInfo.setText(String.format(
                "支付%s元，优惠%s元",
                discount.toString(),
                payAmount.toString()
        ));
        binding.rechargeBtn.setText(String.format("确认充值 %s元", discount.toString()));
    }


    // ================== 其他原有方法 ==================
    @Override
    public void initPresenter() {
        // Reuses an existing presenter if one is already set, then attaches this view so presenter
        // callbacks reach it.
        if (presenter == null) {
            presenter = new RechargePresenter();
        }
        presenter.onAttach(this);
    }

    /**
     * Called for every fetch, including the ones from onResume, after a payment and from
     * reloadRechargeInfo. A null response is ignored.
     */
    @Override
    public void showRechargeList(RechargeResponse t) {
        if (t != null) {
            this.rechargeResponse = t;
            binding.diamondBalanceTv.setText("" + t.getDiamond());
            binding.tvRollNum.setText("" + t.getVideoNum());
            binding.tvChatCardNum.setText("" + t.getChatNum());

            // The flag is cleared before use so only this load applies server defaults.
            // selectedPosition is set before setData so the list first draws with the preselected
            // package; -1 when no package matches.
            if (needVoucherRefresh) {
                needVoucherRefresh = false;
                updateVoucherList(t, true);
                rechargeAdapter.selectedPosition = findMatchingConfigIndex(t);
            } else {
                updateVoucherList(t, false);
            }

            rechargeAdapter.setData(t.getRechargeConfigList());
            binding.lotteryIv.setVisibility(t.getShowPrizeTips() == 1 ? View.VISIBLE : View.GONE );
            // Records which index holds WeChat and Alipay by name, and picks the default code from
            // the entry flagged isDefault. A default entry whose name matches neither leaves the
            // default at 0.
            List<RechargeResponse.RechargeTypeListBean> rechargeTypeList = t.getRechargeTypeList();
            if (rechargeTypeList != null && !rechargeTypeList.isEmpty()) {
                int defaultPosition = 0;
                for (int i = 0; i < rechargeTypeList.size(); i++) {
                    RechargeResponse.RechargeTypeListBean data = rechargeTypeList.get(i);
                    String name = data.getName();
                    if (name.contains("微信")) {
                        typeIndexMap.put(2, i);
                    }
                    if (name.contains("支付宝")) {
                        typeIndexMap.put(1, i);
                    }
                    if (data.getIsDefault() == 1) {
                        if (name.contains("微信")) {
                            defaultPosition = 2;
                        }
                        if (name.contains("支付宝")) {
                            defaultPosition = 1;
                        }
                    }
                }
                // 如果第一次按照是默认选择，如果是重新请求保证用户选择的不变
                if (selectedPayType == 0) {
                    selectedPayType = defaultPosition;
                }

                // Reapplies the pay type the user already chose, translated to its index in the
                // new list, so a refetch that reorders types keeps the same method selected.
                typeAdapter.setPosition(typeIndexMap.get(selectedPayType));
                typeAdapter.setList(rechargeTypeList);
            }

            // An empty or missing banner list leaves the previous banners in place.
            if (t.getAppBannerList() != null && !t.getAppBannerList().isEmpty()) {
                binding.bannerView.setData(t.getAppBannerList());
            }
        }
    }

    /**
     * On a first load the first voucher in the list becomes the selection, or the selection is
     * cleared if there are none. On later loads only visibility and hasVoucher change, so a
     * voucher the user picked survives refetches.
     */
    public final void updateVoucherList(RechargeResponse response, boolean isFirstLoad) {
        if (response.getUserKnapsackList() != null && !response.getUserKnapsackList().isEmpty()) {
            if (isFirstLoad) {
                selectedVoucher = response.getUserKnapsackList().get(0);
            }
            binding.llVoucher.setVisibility(View.VISIBLE);
            hasVoucher = true;
        } else {
            if (isFirstLoad) {
                selectedVoucher = null;
            }
            binding.llVoucher.setVisibility(View.GONE);
            hasVoucher = false;
        }
    }

    /**
     * Returns the index of the first package whose price equals the first of the voucher's fit
     * types that any package offers, and stores that package in selectedConfig as a side effect.
     * Example: fit types ["68","30"] against prices ["6","30","68"] keep ["68","30"], so "68" is
     * used and index 2 is returned. It returns -1 when there are no vouchers, no selection, no fit
     * types or no match.
     */
    public final int findMatchingConfigIndex(RechargeResponse response) {

        if (!hasVoucher) return -1;
        if (selectedVoucher == null) return -1;
        if (selectedVoucher.getFitType() == null || selectedVoucher.getFitType().isEmpty()) return -1;

        List<String> fitConfigList = getMatchingFitTypes(response);

        if (fitConfigList.isEmpty()) return -1;

        String minAmount = fitConfigList.get(0);
        LogUtils.d("fk:","minAmount:" + minAmount);
        List<RechargeResponse.RechargeConfigListBean> configs = response.getRechargeConfigList();
        for (int i = 0; i < configs.size(); i++) {
            if (Objects.equals(configs.get(i).getRechargePrice(), minAmount)) {
                selectedConfig = configs.get(i);
                return i;
            }
        }
        return -1;
    }

    /**
     * Works on a copy so retainAll does not change the voucher's own list; the result keeps the
     * voucher's order and any duplicates.
     */
    public final List<String> getMatchingFitTypes(RechargeResponse response) {
        if (selectedVoucher.getFitType() == null || selectedVoucher.getFitType().isEmpty()) return new ArrayList<>();

        List<String> fitTypes = new ArrayList<>(selectedVoucher.getFitType());
        List<String> configAmounts = new ArrayList<>();

        for(RechargeResponse.RechargeConfigListBean config : response.getRechargeConfigList()){
            configAmounts.add(config.getRechargePrice());
        }
        fitTypes.retainAll(configAmounts);

        LogUtils.d("fk:","retainAll:" + fitTypes);

        return fitTypes;
    }

    /**
     * Pay type 1 carries an Alipay order string and type 2 a WeChat order bean; other values do
     * nothing. The order number goes to PaymentState before payment starts because the success
     * paths report it.
     */
    @Override
    public void showPayResult(BaseResponse result, int payType) {
        switch (payType) {
            case 1: // 支付宝
                AliPayResponse resultBean = (AliPayResponse) result;
                AppLogger.logWarn(resultBean.getOrderInfo());
                PaymentState.outTradeNo = extractBetween(resultBean.getOrderInfo(),"out_trade_no%22%3A%22","%22%2C%22subject");
                startAliPay(resultBean.getOrderInfo());
                break;
            case 2: // 微信
                WxPayResponse responseBean = (WxPayResponse) result;
                PaymentState.outTradeNo = responseBean.getOrderInfoBean().getOutTradeNo();
                startWxPay(responseBean.getOrderInfoBean());
                break;
        }
    }

    /**
     * Returns the text between the first occurrence of each marker, or "" if either is absent.
     * Example: key1 + "ABC" + key2 returns "ABC".
     */
    public String extractBetween(String rawData, String key1, String key2) {
        if (rawData.indexOf(key1) < 0) return "";
        if (rawData.indexOf(key2) < 0) return "";
        int begin = rawData.indexOf(key1) + key1.length();
        int end = rawData.indexOf(key2);
        return rawData.substring(begin, end);
    }

    /**
     * Declared by the view interface; an order or list error produces no reaction here.
     */
    @Override
    public void showRechargeError() { /* 接口需要，可忽略 */ }

    // 重新拉取充值数据，并刷新优惠券选择
    @Override
    public void reloadRechargeInfo() {
        // Marks the next response as a first load so voucher and package defaults are chosen
        // again.
        needVoucherRefresh = true;
        presenter.fetchRechargeList(this);
    }

    /**
     * PayTask.payV2 blocks until the Alipay flow ends, so it runs on the background executor
     * rather than the main thread.
     */
    public final void startAliPay(String orderInfo) {
        BackgroundExecutor.execute(() -> {
            handleAliPayResult(orderInfo);
        });
    }

    /**
     * Runs off the main thread; every UI step is posted back with ThreadUtils.runOnUiThread.
     * Alipay status "9000" is success and "6001" is user cancel; any other status is shown as
     * failure.
     */
    private void handleAliPayResult(String orderInfo) {
        PayTask alipay = new PayTask(this);
        Map<String, String> result = alipay.payV2(orderInfo, true);
        AppLogger.logInfo(TAG + result.toString());
        PayResult payResult = new PayResult(result);

        String resultInfo = payResult.getResult();
        String resultStatus = payResult.getResultStatus();

        if (TextUtils.equals(resultStatus, "9000")) {
            AppLogger.logInfo(TAG + "/支付成功/" + payResult);

            // Reports the order number, channel and amount stored in PaymentState before the order
            // was created.
            TrackingManager.getInstance().reportEvent(PaymentState.outTradeNo,
                    PaymentState.payChannel, "CNY", PaymentState.amount);

            ThreadUtils.runOnUiThread(this::onRechargeSuccess);
        } else if (TextUtils.equals(resultStatus, "6001")) {
            ThreadUtils.runOnUiThread(RechargeActivity::showCancelToast);
        } else {
            AppLogger.logInfo(TAG + "/支付失败/" + payResult);
            ThreadUtils.runOnUiThread(RechargeActivity::showPayFailToast);
        }
    }

    public static void showCancelToast() {
        ToastUtils.showShort("充值取消");
    }

    public static void showPayFailToast() {
        ToastUtils.showShort("充值失败");
    }

    /**
     * Reports the order, refetches balance and list so they show the new amounts, then shows the
     * toast and the success dialog; the Alipay path runs this on the main thread.
     */
    private void onRechargeSuccess() {
        // 上报充值凭证
        presenter.reportRechargeVoucher(this, PaymentState.outTradeNo);

        // 刷新充值相关数据
        presenter.fetchRechargeList(this);

        ToastUtils.showShort("充值成功");

        // 显示充值成功弹窗
        showRechargeSuccessDialog();
    }

    /**
     * Only users for whom isMan() is true get the dialog; others get a toast only. The lottery
     * prompt appears only when the stored invalid-mode flag is off and a banner of type 6 exists.
     */
    public final void showRechargeSuccessDialog() {

        if (!UserInfo.getInstance().isMan()) {
            ToastUtil.toastShortMessage("充值成功");
            return;
        }

        // The preference file is keyed by the user id, so the flag is per user.
        boolean invalidMode = SPUtils.getInstance(UserInfo.getInstance().getUserId()).getBoolean("sp_is_invalid_mode");

        // 判断一下幸运转盘有没有
        boolean haveWheel = false;
        if (rechargeResponse != null && rechargeResponse.getAppBannerList() != null && !rechargeResponse.getAppBannerList().isEmpty()) {
            for (BannerBean rechargeContentBean : rechargeResponse.getAppBannerList()) {
                if (rechargeContentBean.getType() == 6) {
                    haveWheel = true;
                    break;
                }
            }
        }

        String subtitle;
        if (invalidMode || !haveWheel) {
            subtitle = "";
        } else {
            subtitle = "获得免费抽奖次数，去抽奖";
        }

        SignInSuccessDialog signInSuccessDialog = new SignInSuccessDialog(this);
        signInSuccessDialog.setRewardIconSource(R.mipmap.ic_fate_red_unit)
                .setRewardName("x" + rechargeDiamonds)
                .setSubtitle(subtitle)
                .setTitleResId(R.mipmap.ic_pay_success)
                .setSignDayText(ColorTextUtils.setSignalSpanClick(rechargeDiamonds + "绵币已放入钱包",
                        rechargeDiamonds + "绵币", "#7843FF", null))
                .setTaskText("关闭弹窗")
                .setCallback(new SignInSuccessDialog.SignInSuccessCallback() {
                    @Override
                    public void confirm() {

                    }

                    @Override
                    public void onBuyVip() {
                        // In invalid mode the button does nothing, matching the empty subtitle set
                        // above.
                        if (invalidMode) {
                            return;
                        }
                        WebActivity.launchWithTitle(RechargeActivity.this, H5Urls.withCommonParams(H5Urls.lotteryUrl), "幸运转盘");
                    }
                });

        new XPopup.Builder(this)
                .navigationBarColor(0xFF000000)
                .asCustom(signInSuccessDialog)
                .show();
    }

    /**
     * Copies the server's signed order fields into the request unchanged. The extData JSON carries
     * the diamond count and the action "buyDiamond"; onMessageEvent parses the event string as
     * this same builder type.
     */
    public final void startWxPay(WxPayResponse.OrderInfoBean responseBean) {
        WxPayRequest request = new WxPayRequest();

        request.setAppId(responseBean.getAppid());
        request.setNonceStr(responseBean.getNonceStr());
        request.setPrepayId(responseBean.getPrepayId());
        request.setPartnerId(responseBean.getPartnerid());
        request.setPaySign(responseBean.getPaySign());
        request.setTimeStamp(responseBean.getTimeStamp());
        request.setPackageValue(responseBean.getPackageX());

        WxPayRequest.WxPayRequestBuilder builder = new WxPayRequest.WxPayRequestBuilder();
        builder.setDiamondNum("" + rechargeDiamonds);
        builder.setAction("buyDiamond");
        request.setExtData(GsonUtils.toJson(builder));

        PayManager.getInstance().pay(request);
    }

    // 调整页面大小为系数*原型大小
    @Override
    public Resources getResources() {
        // Rewrites the display density to a 375dp design width on every call from the main thread,
        // matching isBaseOnWidth and getSizeInDp; calls from other threads get the resources
        // without that conversion.
        if (ThreadUtils.isMainThread()) {
            AutoSizeCompat.autoConvertDensityOfGlobal(super.getResources());
            AutoSizeCompat.autoConvertDensity(super.getResources(), 375, true);
        }

        return super.getResources();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_recharge_diamond;
    }

    /**
     * Packages use a three-column grid with 8dp spacing, pay types a two-column grid; both
     * adapters report clicks back to this activity.
     */
    public final void initRecyclerViews() {
        // 初始化充值列表
        rechargeAdapter = new RechargeActivityAdapter(this);
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3, RecyclerView.VERTICAL, false);
        binding.rechargeListRv.setLayoutManager(layoutManager);
        binding.rechargeListRv.setAdapter(rechargeAdapter);
        binding.rechargeListRv.addItemDecoration(new SpacingItemDecoration(ConvertUtils.dp2px(8)));
        rechargeAdapter.setListener((v, position, bean) -> RechargeActivity.this.onConfigSelected(v, position, bean));

        // 初始化支付类型列表
        typeAdapter = new RechargeTypeAdapter();
        GridLayoutManager layoutManager2 = new GridLayoutManager(this, 2, RecyclerView.VERTICAL, false);
        binding.rechargeTypeRcv.setLayoutManager(layoutManager2);
        binding.rechargeTypeRcv.setAdapter(typeAdapter);
        typeAdapter.setOnItemClickListener((adapter, view, position) -> RechargeActivity.this.onPayTypeSelected(adapter, view, position));
    }

    /**
     * Any type whose name does not contain "微信" is treated as Alipay (code 1).
     */
    private void onPayTypeSelected(@NonNull BaseQuickAdapter adapter, View view, int position) {
        typeAdapter.setPosition(position);
        selectedPayType = (typeAdapter.getData().get(position)).getName().contains("微信")
                ? 2
                : 1;
        typeAdapter.notifyDataSetChanged();
    }

    /**
     * Both agreement lines are built from string resources with ClickableSpans; LinkMovementMethod
     * is needed for those spans to receive taps.
     */
    @SuppressLint("ResourceAsColor")
    public final void initAgreementText() {
        // 协议说明文本
        String text1 = getString(R.string.recharge_agreement1);
        SpannableString spanString1 = new SpannableString(text1);
        // The span covers "《" through "》" inclusive, hence the +1 on end.
        int start = text1.indexOf("《");
        int end = text1.indexOf("》") + 1;

        spanString1.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(@androidx.annotation.NonNull TextPaint ds) {
                ds.setColor(Color.parseColor("#222222"));
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(@androidx.annotation.NonNull View widget) {
                WebActivity.launchWithTitle(RechargeActivity.this,
                        H5Urls.withCommonParams(H5Urls.rechargeProtocolUrl), "用户充值协议");
            }
        }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        binding.agreementText1.setText(spanString1);
        binding.agreementText1.setMovementMethod(LinkMovementMethod.getInstance());

        // 协议说明文本2
        String text2 = getString(R.string.recharge_agreement2);
        SpannableString spanString2 = new SpannableString(text2);
        // The second span runs from "在线客服" to the end of the text.
        start = text2.indexOf("在线客服");
        end = text2.length();

        spanString2.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(@androidx.annotation.NonNull TextPaint ds) {
                ds.setColor(Color.parseColor("#222222"));
                ds.setUnderlineText(true);
            }

            @Override
            public void onClick(@androidx.annotation.NonNull View widget) {
                WebActivity.launchWithTitle(RechargeActivity.this, H5Urls.getChatServiceUrl(), "客服");
            }
        }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        binding.agreementText2.setText(spanString2);
        binding.agreementText2.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Type 1 is a payment success event, and its string value is parsed as the WeChat extData
     * builder; a refetch happens only when that builder's type is 1. Type 124 carries the voucher
     * chosen on the voucher web page.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        if (event.getType() == 1) {

            // 上报充值凭证
            presenter.reportRechargeVoucher(this, PaymentState.outTradeNo);

            ToastUtils.showShort("充值成功");
            String objValue = event.getStringValue();
            // With no extData the order is still reported and the toast shown, but neither the
            // refetch nor the success dialog happens.
            if (StringUtils.isEmpty(objValue))
                return;
            WxPayRequest.WxPayRequestBuilder builder = GsonUtils.fromJson(objValue, WxPayRequest.WxPayRequestBuilder.class);
            if (builder.getType() == 1) {
                presenter.fetchRechargeList(RechargeActivity.this);
            }

            showRechargeSuccessDialog();

        } else if (event.getType() == 124) {
            LogUtils.d("fk:", "RECHARGE_VOUCHER_ID");
            Object objValue = event.getObjValue();
            // The map values must be Integers for the casts below; a voucherId of -1, or an id not
            // in the last response, leaves selectedVoucher null.
            Map map = (Map)objValue;
            if(map.containsKey("voucherId") && map.containsKey("voucherNum")){
                selectedVoucher = null;
                int voucherId = (int)map.get("voucherId");
                LogUtils.d("fk:", "RECHARGE_VOUCHER_ID:"+voucherId);
                voucherCount = (int) map.get("voucherNum");
                if (voucherId != -1 && rechargeResponse != null && rechargeResponse.getUserKnapsackList() != null && !rechargeResponse.getUserKnapsackList().isEmpty()) {
                    for (int i = 0; i < rechargeResponse.getUserKnapsackList().size(); i++) {
                        if (rechargeResponse.getUserKnapsackList().get(i).getId() == voucherId) {
                            selectedVoucher = rechargeResponse.getUserKnapsackList().get(i);
                            break;
                        }
                    }
                }
            }else{
                LogUtils.d("fk:", "RECHARGE_VOUCHER_ID illegality");
            }

        }
    }

    /**
     * Refetches each time the screen returns, including after the voucher page and after a
     * payment; later loads keep the user's voucher and pay-type choices.
     */
    @Override
    public void onResume() {
        super.onResume();
        // 更新余额以及数据
        presenter.fetchRechargeList(this);
    }

    /**
     * Together with getSizeInDp, tells AutoSize to scale by width against a 375dp design.
     */
    @Override
    public boolean isBaseOnWidth() {
        return true;
    }

    @Override
    public float getSizeInDp() {
        return 375;
    }

    /**
     * Skipped on a fast double click; otherwise builds the four question-and-answer TextViews in
     * code and shows them in an IllustrateDialog.
     */
    public final void showVoucherIntro() {
        //连续点击 防抖
        if (DoubleClickUtils.isFastDoubleClick()) {
            return;
        }
        IllustrateDialog illustrateDialog = new IllustrateDialog(this);
        //标题1
        TextView title1 = new TextView(this);
        title1.setText("1.什么是赠送绵币？");
        title1.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD);//设置加粗
        title1.setTextColor(Color.BLACK);
        title1.setLineSpacing(12, 1f);
        title1.setTextSize(15);
        LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        params1.topMargin = ConvertUtils.dp2px(25);
        title1.setLayoutParams(params1);

        TextView content1 = new TextView(this);
        content1.setText("答:赠送绵币是您通过签到、任务、充值等获得的由平台赠送的绵币。");
        content1.setTextColor(Color.parseColor("#CC000000"));
        content1.setTextSize(12);
        content1.setLineSpacing(12, 1f);
        LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        params2.topMargin = ConvertUtils.dp2px(14);
        content1.setLayoutParams(params2);


        TextView title2 = new TextView(this);
        title2.setText("2.赠送绵币能做什么？");
        title2.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD);//设置加粗
        title2.setTextColor(Color.BLACK);
        title2.setLineSpacing(12, 1f);
        title2.setTextSize(15);
        LinearLayout.LayoutParams params3 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        params3.topMargin = ConvertUtils.dp2px(34);
        title2.setLayoutParams(params3);

        TextView content2 = new TextView(this);
        content2.setText("答:和充值绵币价值是相同的，可用于文字聊天，在消耗时会优先消耗赠送绵币。");
        content2.setTextColor(Color.parseColor("#CC000000"));
        content2.setTextSize(12);
        content2.setLineSpacing(12, 1f);
        LinearLayout.LayoutParams params4 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        params4.topMargin = ConvertUtils.dp2px(14);
        content2.setLayoutParams(params4);

        illustrateDialog.setTitleMarginTop(46)
                .setTitle("关于赠送绵币")
                .addContentView(title1)
                .addContentView(content1)
                .addContentView(title2)
                .addContentView(content2);

        new XPopup.Builder(this)
                .navigationBarColor(0xFF000000)
                .asCustom(illustrateDialog)
                .show();

    }

    /**
     * Posting to the anchor view runs the code after pending layout, so its position and measured
     * size are available. Any open popup is closed first; a new one is shown only for a
     * first-recharge package with a reward id and a non-empty gift-bag list.
     */
    public final void showGiftBagPopup(View anchorView, RechargeResponse.RechargeConfigListBean rechargeConfigListBean) {

        anchorView.post(new Runnable() {
            @Override
            public void run() {
                if (getGiftBagDialog(RechargeActivity.this) != null && getGiftBagDialog(RechargeActivity.this).isShow()) {
                    getGiftBagDialog(RechargeActivity.this).dismiss();
                }

                String rewardId = rechargeConfigListBean.getRewardId();
                if (TextUtils.isEmpty(rewardId)
                        || getRechargeResponse(RechargeActivity.this) == null
                        || getRechargeResponse(RechargeActivity.this).getGiftBagList() == null
                        || getRechargeResponse(RechargeActivity.this).getGiftBagList().isEmpty() || !rechargeConfigListBean.isFirstRechargeFlag()) {
                    return;
                }
                // The loop stops at the gift bag whose id, as text, equals the reward id.
                RechargeResponse.GiftBagListBean giftBagListBean = null;
                for (int i = 0; i < getRechargeResponse(RechargeActivity.this).getGiftBagList().size(); i++) {
                    giftBagListBean = getRechargeResponse(RechargeActivity.this).getGiftBagList().get(i);
                    if (rewardId.equals("" + giftBagListBean.getId())) {
                        break;
                    }
                }
                if (giftBagListBean == null || giftBagListBean.getGiftBagMembers() == null || giftBagListBean.getGiftBagMembers().isEmpty()) {
                    return;
                }

                int[] locationOnScreen = {0, 0};
                if (anchorView != null) {
                    anchorView.getLocationInWindow(locationOnScreen);
                }
                setGiftBagDialog(RechargeActivity.this, new RechargeGiftBagDialog(RechargeActivity.this));

                getGiftBagDialog(RechargeActivity.this).setData(giftBagListBean.getGiftBagMembers());
                getGiftBagDialog(RechargeActivity.this).setName(giftBagListBean.getTips());

                // The popup sits above the anchor by its height plus 20dp. If the anchor's right
                // edge plus a 20dp gap passes the screen width it shifts left by one anchor width
                // and flips its arrow image; for x 250, width 100 and a 20px gap on a 360px
                // screen, 370 > 360 gives x 150.
                int y = locationOnScreen[1] - anchorView.getMeasuredHeight() - AutoSizeUtils.dp2px(App.getContext(), 20);
                int x = locationOnScreen[0];
                int gapWithRight = AutoSizeUtils.dp2px(App.getContext(), 20);
                if ((x + anchorView.getMeasuredWidth() + gapWithRight) > ScreenUtils.getAppScreenWidth()) {
                    // 移动到视图左侧
                    x = x - anchorView.getMeasuredWidth();
                    getGiftBagDialog(RechargeActivity.this).setMoveImg(true);
                }
                new XPopup.Builder(RechargeActivity.this)
                        .offsetX(x)
                        .offsetY(y)
                        .isCenterHorizontal(true)
                        .hasShadowBg(Boolean.FALSE)
                        .isClickThrough(true)
                        .isTouchThrough(true)
                        .navigationBarColor(0xFF000000)
                        .asCustom(getGiftBagDialog(RechargeActivity.this))
                        .show();

                // Auto-dismisses through the shared "hide_dialog" key with a value of 5, which
                // onDestroy cancels; the listener checks isShow so an already closed popup is left
                // alone.
                TimerDispatchHelper.getInstance().addTimer("hide_dialog", 5, new TimerDispatchHelper.OnTimerDispatchListener() {
                    @Override
                    public void onTimeEnd(String key) {
                        if (getGiftBagDialog(RechargeActivity.this) != null && getGiftBagDialog(RechargeActivity.this).isShow()) {
                            getGiftBagDialog(RechargeActivity.this).dismiss();
                        }
                    }
                });
            }
        });


    }
}
