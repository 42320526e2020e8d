/*
 * Drives a bottom-sheet recharge screen. It has two panels: a first-recharge gift-bag offer and a
 * normal price list with payment types and an optional voucher. onCreate registers the dialog on
 * EventBus, builds the views and asks a RechargePresenter for recharge info; the presenter answers
 * through the RechargeView callbacks, and showRechargeList picks the panel and fills the lists. A
 * purchase starts from onRechargeClick, which asks the presenter for an order, or from the
 * gift-bag button, which opens a cashier dialog. showPayResult then launches Alipay on a
 * background thread or WeChat through PayManager, and success returns as a MessageEvent handled on
 * the main thread. Selection state (payType, selectedConfig, voucher, hasVoucher, voucherSelected,
 * pendingObject) is shared across these steps, and PaymentState carries the order number and
 * amount between them.
 */
package com.zy.gamapp.dialogs;

import app.recharge.FirstRechargeTabAdapter;
import app.recharge.DialogRechargeTypeAdapter;
import app.recharge.GiftBagContentAdapter;
import app.recharge.RechargePresenter;
import app.recharge.RechargeView;

import app.view.DebouncedClickListener;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.ArrayMap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import pay.PayManager;
import pay.WxPayRequest;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.EventBus;

import payment.PaymentState;

import com.alipay.sdk.app.PayTask;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cy.yuetian.R;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BottomPopupView;
import com.tencent.liteav.login.UserInfo;
import com.tencent.qcloud.tim.uikit.eventbus.MessageEvent;
import com.tencent.qcloud.tim.uikit.utils.DoubleClickUtils;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.tencent.qcloud.tuicore.util.DateTimeUtil;
import com.zy.gamapp.helper.ImageLoader2;
import com.zy.gamapp.manager.TrackingManager;
import com.zy.gamapp.model.responseBean.AliPayResponse;
import com.zy.gamapp.model.responseBean.BannerBean;
import com.zy.gamapp.model.responseBean.Knapsack;
import com.zy.gamapp.model.responseBean.PayResult;
import com.zy.gamapp.model.responseBean.RechargeResponse;
import com.zy.gamapp.model.responseBean.WxPayResponse;
import com.zy.gamapp.network.H5Urls;
import com.zy.gamapp.network.model.responseBean.BaseResponse;
import com.zy.gamapp.ui.daily.DailyTaskActivity;
import com.zy.gamapp.ui.mine.recharge.RechargeDialogAdapter;
import com.zy.gamapp.ui.mine.web.WebActivity;
import com.zy.gamapp.utils.AppLogger;
import com.zy.gamapp.utils.BackgroundExecutor;
import com.zy.gamapp.utils.LogUtils2;
import com.zy.gamapp.utils.PointReporter;
import com.zy.gamapp.utils.ThreadUtils;
import com.zy.gamapp.utils.TimeFormatUtils;
import com.zy.gamapp.widgets.BannerView;

import java.math.BigDecimal;
import com.blankj.utilcode.util.NetworkUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.greenrobot.eventbus.ThreadMode;

public class RechargeBottomDialog extends BottomPopupView implements RechargeView {

    /**
     * Sent with every recharge-info request and order, and copied into trackingParams as "source";
     * setScene must be called before the dialog is created, because onCreate reads it.
     */
    public String scene;
    /**
     * Heading of the gift-bag panel; selectGiftBag fills it with the styled price and benefit
     * text.
     */
    public TextView titleTextView;

    public DialogRechargeTypeAdapter rechargeTypeAdapter;

    public TextView rechargeButton;


    /**
     * 0 means no payment type chosen yet and blocks onRechargeClick, 1 means Alipay and 2 means
     * WeChat. A type whose name contains "微信" maps to 2; every other name maps to 1.
     */
    public int payType;
    /**
     * Consent box for the recharge agreement; onRechargeClick refuses to create an order while it
     * is unchecked.
     */
    public CheckBox neverRemindCheckBox;
    public TextView presentedDiamondText;

    public RecyclerView rechargeTypeRecyclerView;

    /**
     * Number of vouchers the user owns, taken from the RECHARGE_VOUCHER_ID event and shown when no
     * voucher is chosen.
     */
    public int voucherCount;
    public LinearLayoutCompat rightNowRechargeContainer;

    // 优惠券相关
    public ImageView voucherIcon;
    /**
     * Voucher currently applied. updateKnapsack defaults it to the first knapsack entry, and the
     * voucher event replaces or clears it.
     */
    public Knapsack voucher;
    public TextView requestTextView;
    public RecyclerView firstRechargeRecyclerView;
    public ProgressBar progressBar;
    public RechargeDialogAdapter rechargeAdapter;

    public RechargeResponse rechargeResponse;
    public RechargePresenter paymentPresenter;
    /**
     * True only when the chosen voucher fits the selected price. It decides whether a voucher id
     * goes into the order and whether the button shows the discounted price.
     */
    public boolean voucherSelected;
    public TextView voucherTimeText;
    public TextView originPriceText;
    public GiftBagContentAdapter giftMemberAdapter = new GiftBagContentAdapter();
    public TextView voucherNameText;
    /**
     * Stays null until a price item is tapped. updateVoucherState (with a voucher present) and
     * updateConfirmButtonText both dereference it, so callers check it first.
     */
    public RechargeResponse.RechargeConfigListBean selectedConfig;
    /**
     * Whether the last loaded knapsack list had any entry; while false, updateVoucherState changes
     * nothing.
     */
    public boolean hasVoucher;

    public TextView balanceText;

    public ConstraintLayout chargeLayout;
    public ConstraintLayout chargeGiftLayout;
    public TextView lackDiamondText;
    public ConstraintLayout voucherLayout;
    public RecyclerView priceRecyclerView;
    public FirstRechargeTabAdapter giftBagAdapter; // 首充礼包Adapter
    /**
     * Item behind the purchase in progress: a gift bag from the gift-bag button or a price config
     * from onRechargeClick. On success the gift-bag success dialog appears only when this holds a
     * gift bag.
     */
    public Object pendingObject;

    public RecyclerView rechargeRecyclerView;

    public Context context;

    public TextView agreement1TextView, agreement2TextView;

    public TextView rightNowRechargeText;
    public TextView goMoreRechargeButton;

    public BannerView bannerView;
    public ImageView firstRechargeBgImage;
    public ImageView faqImageView;
    public ImageView closeImageView;
    public View emptyView;

    public TextView titleText;
    /**
     * Banners keyed by gift-bag id as a string, rebuilt on every load; onPriceItemClick looks up
     * the tapped price's reward id here.
     */
    public final Map<String, BannerBean> bannerMap = new ArrayMap<>();
    /**
     * Diamonds the user still needs, passed with every info request and recorded as "num" for
     * tracking.
     */
    public int requireDiamond;
    public ArrayMap<String, Object> trackingParams = new ArrayMap<>();

    @Override
    public void reloadRechargeInfo() {
        // Re-requests with the same scene and requirement; the context must be a FragmentActivity
        // or the cast throws.
        paymentPresenter.requestRechargeInfo((FragmentActivity) getContext(), scene, requireDiamond);
    }

    // 首充礼包
    private void onGiftBagItemClick(BaseQuickAdapter adapter, View view, int position) {
        // 处理首充礼包项点击事件
        if (giftBagAdapter.getData().get(position).isAlreadyRecharged()) {
            ToastUtil.toastShortMessage("该档位限购一次，请选择其他档位购买");
            return;
        }
        selectGiftBag(giftBagAdapter.getItem(position));
    }


    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_recharge_bottom;// 自定义布局
    }

    @Override
    public void dismiss() {
        // Balances the register call in onCreate, so no recharge events reach a dismissed dialog.
        super.dismiss();
        EventBus.getDefault().unregister(this);
    }

    public void setRequireDiamond(int requireDiamond) {
        this.requireDiamond = requireDiamond;
    }

    public void setScene(String scene) {
        this.scene = scene;
    }

    public RechargeBottomDialog(Context context) {
        super(context);
        this.context = context;
    }



    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onCreate() {
        // Order matters here. initView creates the presenter and the adapters that bindListeners
        // wires, initAgreementText needs the agreement TextViews, and the request must follow the
        // presenter's attach.
        super.onCreate();
        EventBus.getDefault().register(this);
        initView();
        bindListeners();
        initAgreementText();
        paymentPresenter.requestRechargeInfo((FragmentActivity) getContext(), scene, requireDiamond);
        trackingParams.put("num", requireDiamond);
        trackingParams.put("source", scene);
    }





    /**
     * Marks only the given bag as selected by clearing every flag first, then refreshes the
     * heading, the member grid and the price texts. For example, a price of 6 and a value of 30
     * give "充值6元，享30元福利", "6元立即抢购" and a struck-through "原价30元".
     */
    public final void selectGiftBag(RechargeResponse.GiftBagListBean giftBag) {
        SpannableStringBuilder specialString = SpanUtils.with(null).append("充值").setForegroundColor(Color.WHITE).append(giftBag.getRechargePrice()).setForegroundColor(Color.parseColor("#FFF45C")).append("元，享").setForegroundColor(Color.WHITE).append(giftBag.getValue()).setForegroundColor(Color.parseColor("#FFF45C")).append("元福利").setForegroundColor(Color.WHITE).create();
        titleTextView.setText(specialString);
        List<RechargeResponse.GiftBagListBean> currentList = giftBagAdapter.getData();
        int count = 0;
        for (int i = 0; i < currentList.size(); i++) {
            currentList.get(i).isSelect = false;
        }
        giftBag.isSelect = true;
        giftBagAdapter.notifyDataSetChanged();
        List<RechargeResponse.GiftBagMember> dataToSet = giftBag.getGiftBagMembers();
        // A bag with no member list counts as 0 members, which setGiftBagColumns lays out in 3
        // columns.
        if (dataToSet != null) count = dataToSet.size();
        setGiftBagColumns(count);
        // 更新礼包详情列表
        giftMemberAdapter.setList(dataToSet);

        // 更新精确规则显示
        rightNowRechargeText.setText(String.format("%s元立即抢购", giftBag.getRechargePrice()));
        originPriceText.setText(String.format("原价%s元", giftBag.getValue()));
        // Draws a line through the original price so it reads as crossed out.
        originPriceText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
    }


    /**
     * 初始化协议文本，设置点击事件
     */
    public final void initAgreementText() {
        // 构建包含可点击文本的协议文本
        String agreementText = getResources().getString(R.string.recharge_agreement1);
        // The resource text must contain "《" and "》". The span runs from the first "《" through the
        // first "》", brackets included, so the whole quoted title is tappable.
        SpannableString agreement1_1 = new SpannableString(agreementText);

        int startIndex = agreementText.indexOf("《");
        int endIndex = agreementText.indexOf("》") + 1;
        agreement1_1.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // 设置文本颜色
                ds.setColor(Color.parseColor("#03A9F4")); // 设置为 #03A9F4
                // 取消默认的下划线
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(View widget) {
                WebActivity.launchWithTitle(getContext(), H5Urls.withCommonParams(H5Urls.rechargeProtocolUrl), "用户充值协议");
            }
        }, startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);


        // 设置 TextView
        agreement1TextView.setText(agreement1_1);
        // Without LinkMovementMethod the TextView does not route taps to ClickableSpan, and the
        // links would not open.
        agreement1TextView.setMovementMethod(LinkMovementMethod.getInstance());


        // 构建包含可点击文本的协议文本
        String agreementText1 = getResources().getString(R.string.recharge_agreement2);
        SpannableString agreement1_2 = new SpannableString(agreementText1);

        // 文本 "在线客服"
        startIndex = agreementText1.indexOf("在线客服");
        // The customer-service link runs from "在线客服" to the end of the string, so the resource
        // must contain that phrase.
        endIndex = agreementText1.length();
        agreement1_2.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // 设置文本颜色
                ds.setColor(Color.parseColor("#03A9F4")); // 设置为 #03A9F4
                // 设置下划线
                ds.setUnderlineText(true);
            }

            @Override
            public void onClick(View widget) {
                WebActivity.launchWithTitle(getContext(), H5Urls.getChatServiceUrl(), "客服");
            }
        }, startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // 设置 TextView
        agreement2TextView.setText(agreement1_2);
        agreement2TextView.setMovementMethod(LinkMovementMethod.getInstance());
    }


    /**
     * Sizes the member grid to its content: exactly 4 members use 2 columns (a 2×2 block), and any
     * other count uses 3.
     */
    public final void setGiftBagColumns(int count) {
        // 计算新的宽度
        ViewGroup.LayoutParams layoutParams = firstRechargeRecyclerView.getLayoutParams();
        int newColumn = count == 4 ? 2 : 3;

        // 如果列数不匹配，就重新设置
        RecyclerView.LayoutManager layoutManager = firstRechargeRecyclerView.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
            if (gridLayoutManager.getSpanCount() != newColumn) {
                gridLayoutManager.setSpanCount(newColumn);
            }
        }
        // Each column is a 73dp cell plus 5dp on both sides, so 83dp per column: 166dp for 2
        // columns and 249dp for 3.
        layoutParams.width = (ConvertUtils.dp2px(73) + ConvertUtils.dp2px(5) * 2) * newColumn;

        // 重要的一步：应用新的LayoutParams到RecyclerView
        firstRechargeRecyclerView.setLayoutParams(layoutParams);

        // 强制重新布局，确保宽度变化立即生效
        firstRechargeRecyclerView.requestLayout();
    }


    /**
     * Runs on the main thread, so it can touch views even when the event is posted from the Alipay
     * worker thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent messageEvent) {
        if (messageEvent.getType() == MessageEvent.RECHARGE) {
            // 支付响应
            SPUtils.getInstance(UserInfo.getInstance().getUserId()).put("sp_is_pay", true);
            // Reports the voucher use for the trade number saved by showPayResult for this order.
            paymentPresenter.reportRechargeVoucher(this, PaymentState.outTradeNo);
            String pObj = messageEvent.getStringValue();
            // An empty payload means a plain recharge. A non-empty one is parsed as a WeChat
            // request builder, and the action "giveVip" turns the toast into a gift message.
            if (TextUtils.isEmpty(pObj)) {
                ToastUtils.showShort("充值成功");
                if (pendingObject instanceof RechargeResponse.GiftBagListBean) {
                    showRechargeSuccessDialog((RechargeResponse.GiftBagListBean) pendingObject);
                }
                dismiss();
            } else {
                WxPayRequest.WxPayRequestBuilder wxPayRequest = GsonUtils.fromJson(pObj, WxPayRequest.WxPayRequestBuilder.class);
                if (!TextUtils.isEmpty(wxPayRequest.getAction()) && wxPayRequest.getAction().equals("giveVip")) {
                    ToastUtils.showShort("赠送成功");
                } else {
                    ToastUtils.showShort("充值成功");
                }
                dismiss();
            }
        } else if (messageEvent.getType() == MessageEvent.RECHARGE_VOUCHER_ID) {
            LogUtils.d("fk:", "RECHARGE_VOUCHER_ID");
            // The payload must be a map holding both "voucherId" and "voucherNum"; otherwise the
            // event is only logged and ignored.
            Map<String, Integer> t = (Map<String, Integer>) messageEvent.getObjValue();
            if (!t.containsKey("voucherId") || !t.containsKey("voucherNum")) {
                LogUtils.d("fk:", "RECHARGE_VOUCHER_ID illegality");
                return;
            }
            // Cleared first, so an id of -1, an id not in the knapsack or a missing response all
            // leave no voucher. updateVoucherState then shows "您有N张优惠券" with voucherCount.
            voucher = null;
            int id = t.get("voucherId");

            LogUtils.d("fk:", "RECHARGE_VOUCHER_ID:" + id);

            voucherCount = t.get("voucherNum");
            if (id != -1 && rechargeResponse != null && rechargeResponse.getUserKnapsackList() != null && !rechargeResponse.getUserKnapsackList().isEmpty()) {
                for (int i = 0; i < rechargeResponse.getUserKnapsackList().size(); i++) {
                    if (rechargeResponse.getUserKnapsackList().get(i).getId() == id) {
                        voucher = rechargeResponse.getUserKnapsackList().get(i);
                        break;
                    }
                }
            }
            // When a voucher is found and hasVoucher is true, updateVoucherState reads
            // selectedConfig. Until a price item is selected, the next price tap refreshes the
            // state instead.
            if (selectedConfig != null) {
                updateVoucherState();
                updateConfirmButtonText();
            }
        } else if (messageEvent.getType() == MessageEvent.BACK_TO_FIRST_RECHARGE_GIFT) {
            // Switches back to the gift-bag panel; this is the reverse of showRechargeLayout.
            chargeLayout.setVisibility(View.GONE);
            bannerView.setVisibility(View.GONE);
            chargeGiftLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showPayResult(BaseResponse response, int payType) {
        // Type 1 casts the response to Alipay's and 2 to WeChat's; other values start no payment.
        // The trade number is stored before payment starts so the success handlers can report it.
        if (payType == 1) {
            AliPayResponse r = (AliPayResponse) response;
            AppLogger.logWarn(r.getOrderInfo());
            // 根据支付类型启动支付
            PaymentState.outTradeNo = extractBetween(r.getOrderInfo(), "out_trade_no%22%3A%22", "%22%2C%22subject");
            startAliPay(r.getOrderInfo()); // 支付宝
        } else if (payType == 2) {
            WxPayResponse r = (WxPayResponse) response;
            PaymentState.outTradeNo = r.getOrderInfoBean().getOutTradeNo();
            startWxPay(r.getOrderInfoBean()); // 微信
        }
    }

    /**
     * Returns the text between the first start marker and the first end marker, or "" if either
     * marker is absent. For example, input "k=AB&x" with start "k=" and end "&" gives "AB"; the
     * end marker is expected to come after the start.
     */
    public String extractBetween(String input, String start, String end) {
        // 查找开始和结束的位置
        if (input.indexOf(start) < 0) {
            return "";
        }
        if (input.indexOf(end) < 0) {
            return "";
        }
        // 提取部分
        return input.substring(input.indexOf(start) + start.length(), input.indexOf(end));
    }
    //启动微信支付
    public final void startWxPay(WxPayResponse.OrderInfoBean wxpay) {
        // Copies the server-signed fields one to one into the request PayManager sends to WeChat;
        // this method does not wait for the outcome.
        WxPayRequest wxPayRequest = new WxPayRequest();
        wxPayRequest.setAppId(wxpay.getAppid());
        wxPayRequest.setNonceStr(wxpay.getNonceStr());
        wxPayRequest.setPrepayId(wxpay.getPrepayId());
        wxPayRequest.setPartnerId(wxpay.getPartnerid());
        wxPayRequest.setPaySign(wxpay.getPaySign());
        wxPayRequest.setTimeStamp(wxpay.getTimeStamp());
        wxPayRequest.setPackage(wxpay.getPackageX());
        PayManager.getInstance().sendRequest(wxPayRequest);
    }

    //启动支付宝支付，子线程支付
    public final void startAliPay(String orderInfo) {
        // payV2 blocks until the Alipay flow finishes, so it runs on a background executor instead
        // of the UI thread.
        BackgroundExecutor.execute(() -> payWithAlipay(orderInfo));
    }

    private void payWithAlipay(String orderInfo) {
        // The context must be an Activity, because Alipay's PayTask is built from one.
        PayTask alipay = new PayTask(((Activity) getContext()));
        Map<String, String> result = alipay.payV2(orderInfo, true);
        PayResult payResult = new PayResult(result);
        payResult.getResult();
        String resultStatus = payResult.getResultStatus();
        // 判断resultStatus 为9000则代表支付成功
        if (TextUtils.equals(resultStatus, "9000")) {
            AppLogger.logInfo("/支付成功/" + payResult);
            TrackingManager.getInstance().reportEvent(PaymentState.outTradeNo, PaymentState.payChannel, "CNY", PaymentState.amount
            );
            // The success event is also delivered to this dialog's onMessageEvent on the main
            // thread while it is still registered. That handler records sp_is_pay and reports the
            // voucher for PaymentState.outTradeNo.
            EventBus.getDefault().post(new MessageEvent(MessageEvent.RECHARGE));
            ThreadUtils.runOnUiThread(this::onRechargeSuccess);
        } else if (TextUtils.equals(resultStatus, "6001")) {
            // 用户中途取消支付操作
            ThreadUtils.runOnUiThread(RechargeBottomDialog::showCancelToast);
        } else {
            // 支付失败
            AppLogger.logInfo("/支付失败/" + payResult);
            ThreadUtils.runOnUiThread(RechargeBottomDialog::showPayFailToast);
        }
    }



    public void initView() {

        // The presenter is created and attached here, so initView must run before any
        // recharge-info request or order.
        paymentPresenter = new RechargePresenter();
        paymentPresenter.onAttach(this);

        voucherLayout = findViewById(R.id.ll_voucher);
        voucherIcon = findViewById(R.id.iv_voucher);
        voucherNameText = findViewById(R.id.tv_voucher_name);
        voucherTimeText = findViewById(R.id.tv_voucher_time);
        rechargeButton = findViewById(R.id.recharge_btn);
        progressBar = findViewById(R.id.progressBar);
        requestTextView = findViewById(R.id.tv_request);
        rechargeRecyclerView = findViewById(R.id.recyclerView);
        rechargeTypeRecyclerView = findViewById(R.id.recharge_type_rcv);
        agreement1TextView = findViewById(R.id.agreement_text1);
        agreement2TextView = findViewById(R.id.agreement_text2);
        priceRecyclerView = findViewById(R.id.price_rcv);
        chargeLayout = findViewById(R.id.charge_cl);
        chargeGiftLayout = findViewById(R.id.charge_gift_cl);
        firstRechargeBgImage = findViewById(R.id.iv_first_recharge_bg);
        // The first-recharge background image is loaded from a remote resource instead of the
        // layout.
        ImageLoader2.loadImage(firstRechargeBgImage,  "https://files.example/resource/ic_first_recharge_bg1.webp");
        goMoreRechargeButton = findViewById(R.id.go_more_recharge_btn);
        faqImageView = findViewById(R.id.faq_iv);
        closeImageView = findViewById(R.id.close3_iv);
        originPriceText = findViewById(R.id.originPriceBtn);
        neverRemindCheckBox = findViewById(R.id.never_remind_cb);
        presentedDiamondText = findViewById(R.id.tv_presented);
        balanceText = findViewById(R.id.tv_balance);
        lackDiamondText = findViewById(R.id.tv_lack);
        titleText = findViewById(R.id.tv_title);
        bannerView = findViewById(R.id.bannerView);
        emptyView = findViewById(R.id.v_empty);
        firstRechargeRecyclerView = findViewById(R.id.firstRechargeRecyclerview);

        rechargeAdapter = new RechargeDialogAdapter(getContext());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        rechargeRecyclerView.setLayoutManager(linearLayoutManager);
        rechargeRecyclerView.setAdapter(rechargeAdapter);
        // Adds 9dp before the first price card and after the last one only, so the horizontal list
        // has end padding without gaps between cards.
        rechargeRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State outSize) {
                int pos = parent.getChildAdapterPosition(view);
                int size = outSize.getItemCount();
                if (pos == 0) outRect.left = ConvertUtils.dp2px(9);
                else outRect.left = 0;
                if (pos == size - 1) outRect.right = ConvertUtils.dp2px(9);
                else outRect.right = 0;
            }
        });


        rechargeTypeAdapter = new DialogRechargeTypeAdapter();
        LinearLayoutManager typeLayoutManager = new LinearLayoutManager(getContext());
        rechargeTypeRecyclerView.setLayoutManager(typeLayoutManager);
        rechargeTypeRecyclerView.setAdapter(rechargeTypeAdapter);

        // 首充礼包初始化
        giftBagAdapter = new FirstRechargeTabAdapter();
        priceRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        priceRecyclerView.setAdapter(giftBagAdapter);

        // Starts at 3 columns; setGiftBagColumns changes the span count for each selected bag.
        firstRechargeRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        firstRechargeRecyclerView.setAdapter(giftMemberAdapter);
        rightNowRechargeText = findViewById(R.id.rightNowRecharge);
        rightNowRechargeContainer = findViewById(R.id.rightNowRechargeContainer);
        titleTextView = findViewById(R.id.title);
        // Debounced to 500 ms. The listener buys whichever bag carries the select flag, does
        // nothing when none is selected, and refuses bags already bought.
        rightNowRechargeContainer.setOnClickListener(new DebouncedClickListener(500, view -> {
            List<RechargeResponse.GiftBagListBean> currentList = giftBagAdapter.getData();
            RechargeResponse.GiftBagListBean giftBag = null;
            for (int i = 0; i < currentList.size(); i++) {
                if (currentList.get(i).isSelect) {
                    giftBag = currentList.get(i);
                    break;
                }
            }

            if (giftBag == null) {
                return null;
            }

            if (giftBag.isAlreadyRecharged()) {
                ToastUtil.toastShortMessage("该档位限购一次，请选择其他档位购买");
                return null;
            }
            // 跳转收银台
            this.pendingObject = giftBag;
            // The price becomes a string by concatenation, and the cashier dialog takes over
            // payment for gift bags.
            showCashierDialog(""+giftBag.getRechargePrice(), giftBag.getRechargeConfigId());
            return null;
        }));
    }

    /**
     * Must follow initView, because every adapter and view wired here is created there.
     */
    public void bindListeners() {
        rechargeTypeAdapter.setOnItemClickListener((adapter, view, i) -> { onRechargeTypeItemClick(adapter, view, i); });
        rechargeButton.setOnClickListener(this::onRechargeClick);
        voucherLayout.setOnClickListener(this::onVoucherClick);
        rechargeAdapter.setListener((view, i, price) -> { onPriceItemClick(view, i, price); });
        giftBagAdapter.setOnItemClickListener((adapter, view, i) -> { onGiftBagItemClick(adapter, view, i); });
        goMoreRechargeButton.setOnClickListener(this::showRechargeLayout);
        faqImageView.setOnClickListener(this::onFaqClick);
        closeImageView.setOnClickListener(this::onCloseButtonClick);
        emptyView.setOnClickListener(this::onEmptyAreaClick);
    }

    private void onVoucherClick(View view) {
        // 打开优惠券列表
        int voucherId = voucher != null ? voucher.getId() : 0;
        LogUtils.d("fk:", "voucher url:" + H5Urls.withVoucherParams(H5Urls.voucherUrl, voucherId));
        WebActivity.launchWithTitle(context, H5Urls.withVoucherParams(H5Urls.voucherUrl, voucherId), "优惠券");
    }

    private void onRechargeClick(View view) {
        // Checks run in a fixed order: payment type, agreement consent, WeChat installed (for type
        // 2), a selected price, then the double-click guard. Only after all pass is an order
        // requested.
        if (payType == 0) {
            ToastUtil.toastShortMessage("没有选择支付方式");
            return;
        }
        if (!neverRemindCheckBox.isChecked()) {
            showMessage("请同意用户充值协议");
            return;
        } else if (payType == 2 && !PayManager.getInstance().isWxInstalled()) {
            ToastUtils.showShort("请安装微信");
            return;
        }
        RechargeResponse.RechargeConfigListBean bean = rechargeAdapter.getSelectedBean();
        if (bean == null) {
            showMessage("请选择商品");
            return;
        }
        // 排除重复点击
        if (DoubleClickUtils.isFastDoubleClick()) {
            return;
        }

        // The price string must parse as a float, or this throws. The value is kept for the
        // success tracking report.
        PaymentState.amount = Float.parseFloat(bean.getRechargePrice());

        int voucherId = 0;
        // A voucher id is sent only when the voucher fits the selected price; otherwise 0.
        if (voucher != null && voucherSelected) {
            voucherId = voucher.getId();
        }

        // A price config, not a gift bag, so a successful recharge from here shows no gift-bag
        // success dialog.
        pendingObject = bean;

        paymentPresenter.createRechargeOrder((FragmentActivity) getContext(), bean.getRechargeConfigId(), payType, voucherId, scene);
    }

    private void onRechargeTypeItemClick(BaseQuickAdapter adapter, View view, int i) {
        rechargeTypeAdapter.setPosition(i);
        // The type is chosen by name: any name containing "微信" is WeChat (2), and every other name
        // is Alipay (1).
        payType = rechargeTypeAdapter.getData().get(i).getName().contains("微信") ? 2 : 1;
        rechargeTypeAdapter.notifyDataSetChanged();
    }

    @Override
    public void showRechargeList(RechargeResponse rechargeResponse) {
        // Kept so later voucher events and banner fallbacks can read the knapsack and the app
        // banners.
        this.rechargeResponse = rechargeResponse;

        updateKnapsack(rechargeResponse);

        List<RechargeResponse.GiftBagListBean> giftBagList = rechargeResponse.getGiftBagList();
        // -1 when the list is null or every bag is already bought.
        int firstGiftIndex = findFirstUnrechargedGift(giftBagList);

        // Users who have not made a first recharge see the gift-bag panel. Each branch records its
        // own popup-show event.
        if (!rechargeResponse.isFirstRecharged()) {
            chargeLayout.setVisibility(View.GONE);
            bannerView.setVisibility(View.GONE);
            chargeGiftLayout.setVisibility(View.VISIBLE);
            PointReporter.INSTANCE.recordEvent("recharge_bag_popup_show", trackingParams);
        } else {
            chargeLayout.setVisibility(View.VISIBLE);
            bannerView.setVisibility(View.VISIBLE);
            chargeGiftLayout.setVisibility(View.GONE);
            PointReporter.INSTANCE.recordEvent("recharge_popup_show", trackingParams);
        }

        progressBar.setVisibility(View.GONE);
        requestTextView.setVisibility(View.GONE);
        rechargeTypeRecyclerView.setVisibility(View.VISIBLE);
        rechargeRecyclerView.setVisibility(View.VISIBLE);
        List<RechargeResponse.RechargeTypeListBean> list = rechargeResponse.getRechargeTypeList();
        // Takes the first type flagged as default. If none is flagged, payType keeps its previous
        // value (0 on first load), so the user must pick a type before paying.
        if (list != null && !list.isEmpty()) {
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).getIsDefault() == 1) {
                    payType = list.get(i).getName().contains("微信") ? 2 : 1;
                    rechargeTypeAdapter.setPosition(i);
                    break;
                }
            }
            rechargeTypeAdapter.setList(list);
        }

        // Cleared on every load so banners of bags that are gone do not linger.
        bannerMap.clear();

        if (giftBagList != null && !giftBagList.isEmpty()) {
            giftBagAdapter.setList(giftBagList);

            // With every bag bought, no bag gets selected, and the buy-now button then does
            // nothing.
            if (firstGiftIndex >= 0) {
                selectGiftBag(giftBagList.get(firstGiftIndex));
                priceRecyclerView.scrollToPosition(firstGiftIndex);
            }

            for (RechargeResponse.GiftBagListBean bean : giftBagList) {
                bannerMap.put(String.valueOf(bean.getId()), new BannerBean(bean.getBannerUrl(), bean.getJumpUrl(),
                        bean.getId(), "go_back_to_first_recharge_gift"));
            }
        }

        // 初始化普通充值列表
        rechargeRecyclerView.setItemViewCacheSize(rechargeResponse.getRechargeConfigList().size());
        rechargeAdapter.setData(rechargeResponse.getRechargeConfigList());
        scrollToDefaultPrice(rechargeResponse.getRechargeConfigList());
        presentedDiamondText.setText(String.format("赠送绵币：%s绵币", rechargeResponse.getRewardDiamond()));
        balanceText.setText(String.format("余额：%s绵币", rechargeResponse.getDiamond()));
        // The shortfall and the low-balance title appear only when the required amount is present
        // and not "0"; the bonus line is then hidden.
        if (!(rechargeResponse.getRequiredDiamond() == null || rechargeResponse.getRequiredDiamond().isEmpty() || Objects.equals(rechargeResponse.getRequiredDiamond(), "0"))) {
            lackDiamondText.setText(String.format("(还需%s绵币)", rechargeResponse.getRequiredDiamond()));
            titleText.setText("余额不足请充值");
            presentedDiamondText.setVisibility(View.GONE);
        }
        if(rechargeResponse.getAppBannerList() != null && !rechargeResponse.getAppBannerList().isEmpty()) {
            bannerView.setData(rechargeResponse.getAppBannerList());
        }
    }

    /**
     * Mirrors the latest knapsack: a non-empty list shows the voucher row and defaults to its
     * first entry, and a null or empty list hides the row and clears the voucher.
     */
    public final void updateKnapsack(RechargeResponse rechargeResponse) {
        if (rechargeResponse.getUserKnapsackList() == null || rechargeResponse.getUserKnapsackList().isEmpty()) {
            voucher = null;
            // 隐藏
            voucherLayout.setVisibility(View.GONE);
            hasVoucher = false;
        } else {
            // 默认选择第一张优惠券
            voucher = rechargeResponse.getUserKnapsackList().get(0);
            voucherLayout.setVisibility(View.VISIBLE);
            hasVoucher = true;
        }
    }

    /**
     * 点击确认充值 弹出收银台dialog
     * @param money
     */
    public final void showCashierDialog(String money, int rechargeConfigId) {
        // A fast second tap is ignored so two cashier dialogs do not stack.
        if (DoubleClickUtils.isFastDoubleClick()) return;
        CashierDialog payTypeDialog = new CashierDialog(getContext());
        payTypeDialog.setMoney(money);
        payTypeDialog.setRechargeConfigId(rechargeConfigId);
        new XPopup.Builder(getContext())
                .navigationBarColor(Color.BLACK)
                .asCustom(payTypeDialog).show();
    }

    /**
     * Returns the index of the first bag not yet bought. For example, [bought, open, open] gives
     * 1, while a null list, an empty list or all bought gives -1.
     */
    public final int findFirstUnrechargedGift(List<RechargeResponse.GiftBagListBean> giftBagList) {
        if (giftBagList == null) return -1;
        for (int i = 0; i < giftBagList.size(); i++) {
            if (!giftBagList.get(i).isAlreadyRecharged()) {
                return i;
            }
        }
        return -1;
    }

    public final void updateVoucherState() {
        // Does nothing without a voucher list, leaving voucherSelected unchanged. Otherwise it
        // shows one of three states: no voucher chosen (prompt with the count), a fitting voucher
        // (selected) or a non-fitting voucher (greyed out).
        if (hasVoucher) {
            if (voucher == null) {
                voucherLayout.setBackgroundResource(R.drawable.shape_voucher_bg);
                voucherIcon.setImageResource(R.drawable.ic_voucher);
                LogUtils2.log("RechargeBottomDialog", "1：您有"+voucherCount+"张优惠券");
                voucherTimeText.setText("点击选择");
                voucherNameText.setText("您有"+voucherCount+"张优惠券");
                voucherNameText.setTextColor(Color.parseColor("#FF2143"));
                voucherSelected = false;
            } else {
                // 判断满足条件
                List<String> fitType = voucher.getFitType();
                String rechargePrice = selectedConfig.getRechargePrice();
                // 包含则为可用，否则为不可用
                if (fitType != null && !fitType.isEmpty() && fitType.contains(rechargePrice)) {
                    voucherLayout.setBackgroundResource(R.drawable.shape_voucher_bg);
                    voucherIcon.setImageResource(R.drawable.ic_voucher);
                    LogUtils2.log("RechargeBottomDialog", "2："+voucher.getName());
                    voucherTimeText.setText(voucher.getExpireTimeStr());
                    voucherNameText.setText(voucher.getName());
                    voucherNameText.setTextColor(Color.parseColor("#FF2143"));
                    voucherSelected = true;
                } else {
                    voucherLayout.setBackgroundResource(R.drawable.shape_voucher_disable_bg);
                    voucherIcon.setImageResource(R.drawable.ic_voucher_gary);
                    LogUtils2.log("RechargeBottomDialog", "3："+voucher.getName());
                    if (fitType != null && !fitType.isEmpty()) {
                        // Hints the first price the voucher applies to, for example "充值30元可用".
                        voucherTimeText.setText(String.format("充值%s元可用", fitType.get(0)));
                    } else {
                        voucherTimeText.setText("不可用");
                    }
                    voucherNameText.setText(voucher.getName());
                    voucherNameText.setTextColor(Color.parseColor("#66020202"));
                    voucherSelected = false;
                }
            }
        }
    }

    // 滚动到默认价格，当某个为默认价格时，滚动到该item的前一个，为首位或者最后一位时，直接滚动到该item
    public final void scrollToDefaultPrice(List<RechargeResponse.RechargeConfigListBean> rechargeConfigList) {
        // Scrolls so the default price shows with one neighbour before it. For example, a default
        // at index 3 of 6 scrolls to 2, while index 0 or 5 scrolls to itself; with no default the
        // list stays put.
        for (int i = 0; i < rechargeConfigList.size(); i++) {
            if (rechargeConfigList.get(i).getIsDefault() == 1) {
                // 如果item在首位或者末尾，则直接滚动，否则提前一个滚动
                if (i == 0 || i == rechargeConfigList.size() - 1) {
                    rechargeRecyclerView.scrollToPosition(i);
                    break;
                }
                rechargeRecyclerView.scrollToPosition(i - 1);
                break;
            }
        }
    }

    private void onPriceItemClick(View view, int i, RechargeResponse.RechargeConfigListBean rechargeConfigListBean) {
        // Stored before the two update calls, because both read selectedConfig.
        this.selectedConfig = rechargeConfigListBean;
        updateVoucherState();
        updateConfirmButtonText();

        // The price's reward id is matched against gift-bag ids. A matching banner with a cover
        // image wins; otherwise the app banners are shown, or an empty list clears the banner.
        BannerBean bannerBean = bannerMap.get(rechargeConfigListBean.getRewardId());

        if (bannerBean != null && !TextUtils.isEmpty(bannerBean.getCoverImageUrl())) {
            bannerView.setData(Collections.singletonList(bannerBean));
        } else if (rechargeResponse.getAppBannerList() != null && !rechargeResponse.getAppBannerList().isEmpty()) {
            bannerView.setData(rechargeResponse.getAppBannerList());
        } else {
            bannerView.setData(new ArrayList<>());
        }
    }

    // 回退键处理逻辑
    @Override
    public boolean onBackPressed() {
        // 处理 BottomPopupView 的操作

        if (shouldShowExitDialog()) {
            // The retention prompt appears at most once per window set by shouldShowExitDialog;
            // returning true keeps the back press from closing the sheet.
            showExitDialog(String.format("立即充值即可继续亲密互动，或完成任务也可获得免费%s哦~", "绵币"));
            return true;
        } else {
            // Other screens are told the recharge window closed before it goes away.
            EventBus.getDefault().post(new MessageEvent(MessageEvent.MESSAGE_RECHARGE_WINDOW_CLOSE));
            dismiss();
        }
        return super.onBackPressed();
    }

    // 关闭按钮
    private void onCloseButtonClick(View view) {
        // Same rule as the back key: retention prompt when due, otherwise announce the close and
        // dismiss.
        if (shouldShowExitDialog()) {
            showExitDialog(String.format("立即充值即可继续亲密互动，或完成任务也可获得免费%s哦~", "绵币"));
        } else {
            EventBus.getDefault().post(new MessageEvent(MessageEvent.MESSAGE_RECHARGE_WINDOW_CLOSE));
            dismiss();
        }
    }

    public final boolean shouldShowExitDialog() {
        // Stores the time of the last retention prompt in the default preferences, not the
        // per-user file. When DateTimeUtil reports it over 24 hours old, now is stored and true
        // returned, so the next close inside the window dismisses directly.
        long last12hour = SPUtils.getInstance().getLong("sp_recharge_retain_time", 0L);
        if (DateTimeUtil.isOver24Hours(last12hour)) {
            SPUtils.getInstance().put("sp_recharge_retain_time", System.currentTimeMillis());
            return true;
        }
        return false;
    }

    public void showExitDialog(String toastText) {
        // Ignores a fast second tap so two exit prompts do not open.
        if (DoubleClickUtils.isFastDoubleClick()) return;
        ChargeExitDialog chargeExitDialog = new ChargeExitDialog(getContext());
        chargeExitDialog.setTitle("放弃充值？");
        chargeExitDialog.setContent(toastText);

        // 设置监听器
        chargeExitDialog.setOnCloseListener(new ChargeExitDialog.ChargeExitListener() {
            @Override
            public void onTask() {
                // The sheet closes only if still shown. The task page then opens only when the
                // real-name check passes.
                if (isShown()) {
                    EventBus.getDefault().post(new MessageEvent(MessageEvent.MESSAGE_RECHARGE_WINDOW_CLOSE));
                    dismiss();
                }

                if (!TimeFormatUtils.checkRealNameOrCertified(getContext())) {
                    return;
                }
                DailyTaskActivity.start(getContext());
            }

            @Override
            public void close() {
                EventBus.getDefault().post(new MessageEvent(MessageEvent.MESSAGE_RECHARGE_WINDOW_CLOSE));
                dismiss();
            }

            @Override
            public void onRecharge() {
                // Choosing to recharge re-shows this same sheet.
                RechargeBottomDialog.this.show();
            }
        });

        new XPopup.Builder(getContext())
                .navigationBarColor(Color.BLACK)
                .asCustom(chargeExitDialog)
                .show();
    }


    @Override
    public void showMessage(String msg) {
        ToastUtil.toastShortMessage(msg);
    }

    @Override
    public void showRechargeError() {
        // Hides the spinner and turns the request text into a retry button.
        progressBar.setVisibility(View.GONE);
        requestTextView.setVisibility(View.VISIBLE);
        requestTextView.setOnClickListener(this::onRetryClick);
    }

    private void onRetryClick(View view) {
        // Restores the loading state before re-requesting, reversing showRechargeError.
        progressBar.setVisibility(View.VISIBLE);
        requestTextView.setVisibility(View.GONE);
        paymentPresenter.requestRechargeInfo((FragmentActivity) getContext(), scene, requireDiamond);
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public boolean isNetworkConnected() {
        // Reports the device's current connectivity from NetworkUtils.
        return NetworkUtils.isConnected();
    }

    /** The list's own progress bar stands for loading; the list or its error hides it. */
    @Override
    public void showLoading(String... str) {
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void onError(String message) {
        showMessage(message);
    }


    private void onRechargeSuccess() {
        // Runs on the main thread after an Alipay success; the RECHARGE event posted just before
        // it is handled separately by onMessageEvent.
        ToastUtils.showShort("充值成功");
        dismiss();
    }


    public void showRechargeSuccessDialog(RechargeResponse.GiftBagListBean config) {
        // Lists the bought bag's members, using the context given to the constructor.
        RechargeSuccessDialog dialog = new RechargeSuccessDialog(context);
        dialog.setData(config.getGiftBagMembers());
        new XPopup.Builder(context)
                .navigationBarColor(Color.BLACK)
                .asCustom(dialog)
                .show();
    }

    private void onEmptyAreaClick(View view) {
        // A tap outside the content closes the sheet without the retention prompt.
        EventBus.getDefault().post(new MessageEvent(MessageEvent.MESSAGE_RECHARGE_WINDOW_CLOSE));
        dismiss();
    }

    private void showRechargeLayout(View view) {
        // Reverse of the gift-bag view; it records a normal-popup show event.
        chargeLayout.setVisibility(View.VISIBLE);
        bannerView.setVisibility(View.VISIBLE);
        chargeGiftLayout.setVisibility(View.GONE);
        PointReporter.INSTANCE.recordEvent("recharge_popup_show", trackingParams);
    }

    /**
     * Static, so the Alipay worker can pass it as a method reference to runOnUiThread.
     */
    public static void showPayFailToast() {
        ToastUtils.showShort("充值失败");
    }

    public static void showCancelToast() {
        ToastUtils.showShort("充值取消");
    }

    public final void updateConfirmButtonText() {
        // Needs selectedConfig set. With a fitting voucher the discounted figures come from
        // updatePriceDisplay; otherwise the full price is shown, for example "确认充值30元".
        if (hasVoucher && voucherSelected) {
            updatePriceDisplay();
        } else {
            rechargeButton.setText(String.format("确认充值%s元", selectedConfig.getRechargePrice()));
        }
    }

    private void onFaqClick(View view) {
        showFirstPayNotice();
    }

    public final void showFirstPayNotice() {
        if (DoubleClickUtils.isFastDoubleClick()) return;
        FirstPayNoticeDialog firstPayNoticeDialog = new FirstPayNoticeDialog(getContext());
        new XPopup.Builder(getContext())
                .navigationBarColor(Color.BLACK)
                .asCustom(firstPayNoticeDialog)
                .show();
    }

    // 更新价格显示，计算减免金额
    public final void updatePriceDisplay() {
        // Called only with a fitting voucher, so voucher and selectedConfig are set. The button
        // shows the amount to pay and the voucher row shows the reduction; BigDecimal keeps cents
        // exact.
        int voucherType = voucher.getUseMode();
        BigDecimal voucherDenominations = BigDecimal.ZERO; // 实付金额
        BigDecimal rechargeAmount = new BigDecimal(selectedConfig.getRechargePrice()); // 充值金额，计算后为减免金额

        if (voucherType == 10) {
            // 现金券
            BigDecimal voucherValue = voucher.getValue() == null ? BigDecimal.ZERO : new BigDecimal(String.valueOf(voucher.getValue())); // 现金券面额

            // For a price of 30, a cash value of 50 charges 0.01 and shows 29.99 off, while a
            // value of 10 charges 20 and shows 10 off.
            if (voucherValue.compareTo(rechargeAmount) >= 0) {
                // 现金券面额大于或等于充值金额
                voucherDenominations = new BigDecimal("0.01");
                rechargeAmount = rechargeAmount.subtract(voucherDenominations);
            } else {
                // 现金券面额小于充值金额
                voucherDenominations = rechargeAmount.subtract(voucherValue);
                rechargeAmount = voucherValue;
            }
        } else if (voucherType == 11) {
            // 折扣券
            int voucherDiscount = voucher.getValue() == null ? 0 : voucher.getValue().intValue(); // 折扣
            // The value is divided by 100 and multiplied by the price. A value of 80 on a price of
            // 30 gives 24.0 to pay and 6.0 off.
            BigDecimal discountAmount = rechargeAmount.multiply(new BigDecimal(voucherDiscount).divide(BigDecimal.valueOf(100))); // 计算折扣后金额
            voucherDenominations = discountAmount;
            rechargeAmount = rechargeAmount.subtract(discountAmount);
        } else {
            // Any other use mode shows 0 both as the amount to pay and as the reduction.
            rechargeAmount = voucherDenominations;
        }

        rechargeButton.setText(String.format("确认充值%s元", voucherDenominations.toString()));
        voucherNameText.setText(String.format("优惠减免%s元", rechargeAmount.toString()));
        voucherNameText.setTextColor(Color.parseColor("#FF2143"));
    }

}
