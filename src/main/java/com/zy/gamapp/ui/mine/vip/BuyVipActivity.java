/*
 * Shows the VIP purchase screen: member privileges in three linked views, the user's membership
 * status, and a button that opens a buy dialog. onCreate builds the views in initView and then
 * asks VipPresenter to load data, which comes back through onVipLoaded to fill the adapters,
 * status texts and default price fields. A main-thread Handler runs a three-second auto-scroll
 * that keeps the ViewPager2 banner and the horizontal privilege strip on the same index, and taps
 * and swipes restart its timer. Payment results arrive as EventBus MessageEvents, which show a
 * success dialog and reload the data, and back presses by non-members open an exit dialog.
 */
package com.zy.gamapp.ui.mine.vip;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import pay.WxPayRequest;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.EventBus;

import app.vip.VipPrivilegeAdapter;
import app.vip.VipPrivilegeAdapter2;
import app.vip.VipFormAdapter;
import app.vip.VipPresenter;
import app.vip.VipView;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.cy.yuetian.R;
import com.gyf.immersionbar.ImmersionBar;
import com.lxj.xpopup.XPopup;
import com.tencent.liteav.login.UserInfo;
import com.tencent.qcloud.tim.uikit.eventbus.MessageEvent;
import com.tencent.qcloud.tim.uikit.utils.ColorTextUtils;
import com.zy.gamapp.base.BaseActivity;
import com.zy.gamapp.databinding.ActivityBuyVipBinding;
import com.zy.gamapp.dialogs.BuyVipExitDialog;
import com.zy.gamapp.dialogs.BuyVipSuccessDialog;
import com.zy.gamapp.helper.DialogHelper;
import com.zy.gamapp.model.responseBean.VipResponse;
import com.zy.gamapp.network.H5Urls;
import com.zy.gamapp.ui.mine.web.WebActivity;
import com.zy.gamapp.utils.PointReporter;
import com.zy.gamapp.utils.ThreadUtils;
import com.zy.gamapp.utils.GlideImageLoader;

import java.util.List;

import me.jessyan.autosize.AutoSizeCompat;
import me.jessyan.autosize.internal.CustomAdapt;

import org.greenrobot.eventbus.ThreadMode;

public class BuyVipActivity extends BaseActivity<ActivityBuyVipBinding, VipPresenter> implements CustomAdapt, VipView {

    public VipPrivilegeAdapter bannerAdapter;
    public VipFormAdapter privilegeItemAdapter;
    public VipPrivilegeAdapter2 privilegeAdapter;
    /**
     * Price fields copied from the first default entry of the price list in onVipLoaded; each is
     * filled only while still empty (or zero for priceId), so later reloads keep the first values.
     */
    public String sellingPrice;
    public int priceId;
    public String rewardDiamond;
    public String vipExpire;
    public String priceTitle;
    /**
     * Number of privileges used by autoScrollTask to wrap back to index 0; starts at 8 and is
     * replaced by the real list size once data loads.
     */
    public int privilegeCount = 8;
    /**
     * Membership flag from the last load; while false, back navigation shows the exit dialog
     * instead of closing.
     */
    public boolean vipChecked;
    /**
     * Kept so the exit dialog can show the same privileges as the page.
     */
    public List<VipResponse.VipPrivilege> privilegeList;

    /**
     * Shared by the auto-scroll task and the two listeners that restart it, all on the main
     * thread.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());

    public Runnable autoScrollTask = new Runnable() {
        @Override
        public void run() {
            // Advances the selection by one and wraps after the last item, e.g. with
            // privilegeCount 4 a selection of 3 goes to 0.
            int index = privilegeAdapter.selectedPosition == privilegeCount - 1 ? 0 : privilegeAdapter.selectedPosition + 1;
            privilegeAdapter.selectedPosition = index;
            // The strip highlight, its scroll position and the banner page are all set to the same
            // index so both views stay in step.
            privilegeAdapter.notifyDataSetChanged();
            binding.privilegeRcv.scrollToPosition(index);
            binding.vp2.setCurrentItem(index);
            // Reposts itself, so the rotation keeps going every 3000 ms until its callbacks are
            // removed.
            handler.postDelayed(this, 3000);
        }
    };

    @Override
    public void initPresenter() {
        if (presenter == null) {
            presenter = new VipPresenter();
        }
        presenter.onAttach(this);
    }

    @Override
    public Resources getResources() {
        // Density is only converted on the main thread; it is set globally first and then for this
        // screen's design width, so layouts scale by width.
        if (ThreadUtils.isMainThread()) {
            AutoSizeCompat.autoConvertDensityOfGlobal(super.getResources());
            AutoSizeCompat.autoConvertDensity(super.getResources(), getDesignWidth(), true);
        }
        return super.getResources();
    }

    @Override
    public boolean isBaseOnWidth() {
        // Tells AutoSize to scale by screen width, with getSizeInDp giving the design width in dp.
        return true;
    }

    @Override
    public float getSizeInDp() {
        return getDesignWidth();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_buy_vip;
    }

    public void initView() {
        // The span from index 8 to 16 covers the bracketed agreement title at the end of this
        // 16-character string, so only that part is clickable.
        SpannableStringBuilder ssb = new SpannableStringBuilder("开通会员代表接受《增值服务协议》");
        ssb.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(Color.parseColor("#0079AB"));
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(View widget) {
                WebActivity.launchWithTitle(BuyVipActivity.this, H5Urls.withCommonParams(H5Urls.memberProtocolUrl), "增值服务协议");
            }
        }, 8, 16, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.protocolTv.setText(ssb);
        // Without LinkMovementMethod the ClickableSpan would draw but not react to taps.
        binding.protocolTv.setMovementMethod(LinkMovementMethod.getInstance());

        bannerAdapter = new VipPrivilegeAdapter();
        privilegeItemAdapter = new VipFormAdapter();
        privilegeAdapter = new VipPrivilegeAdapter2();
        // A tap on the strip moves the banner and restarts the three-second timer, so auto-scroll
        // does not jump away right after the user picks an item.
        privilegeAdapter.setOnItemClickListener((adapter, view, position) -> {
            binding.vp2.setCurrentItem(position);
            privilegeAdapter.selectedPosition = position;
            privilegeAdapter.notifyDataSetChanged();
            handler.removeCallbacks(autoScrollTask);
            handler.postDelayed(autoScrollTask, 3000);
        });

        // Swipes on the banner update the strip highlight and reset the timer the same way, which
        // keeps both views on one index.
        binding.vp2.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                privilegeAdapter.selectedPosition = position;
                privilegeAdapter.notifyDataSetChanged();
                binding.privilegeRcv.scrollToPosition(position);
                handler.removeCallbacks(autoScrollTask);
                handler.postDelayed(autoScrollTask, 3000);
            }
        });

        handler.postDelayed(autoScrollTask, 3000);

        binding.backIv.setOnClickListener(v -> onBackClicked(v));
        binding.buyVipBtn.setOnClickListener(v -> onBuyClicked(v));
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Recreating rebuilds the views so the density and font-scale setup in onCreate and
        // getResources runs again for the new configuration.
        recreate();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Registered here and unregistered in onDestroy, so payment events are only received while
        // this screen exists.
        EventBus.getDefault().register(this);
        ImmersionBar.with(this)
                .keyboardEnable(true)
                .statusBarDarkFont(false)
                .fitsSystemWindows(false)
                .transparentStatusBar()
                .init();
        ImmersionBar.setStatusBarView(this, binding.statusBarView);

        Resources res = getResources();
        // Forces the font scale back to 1.0 so a larger system text size does not change this
        // screen's fixed layout.
        if (res != null && res.getConfiguration().fontScale != 1.0f) {
            // 矫正字体的变化值
            Configuration config = res.getConfiguration();
            config.fontScale = 1.0f;
            res.updateConfiguration(config, res.getDisplayMetrics());
        }

        // initView must run before loadVip because onVipLoaded fills the adapters that initView
        // creates.
        initView();

        presenter.loadVip(this);

        float density = getResources().getDisplayMetrics().density;
        float densityDpi = getResources().getDisplayMetrics().densityDpi;
        float scaleDensity = getResources().getDisplayMetrics().scaledDensity;
        Log.v("AutoSize", String.format("BuyVipActivity density=%f,densityDpi=%f,scaledDensity=%f", density, densityDpi, scaleDensity));

        PointReporter.INSTANCE.recordEventDup("vippage");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {

        // Only events of type 1 carry a payment result; their string value is the JSON of a pay
        // request.
        if (event.getType() != 1) {
            return;
        }

        String json = event.getStringValue();

        if (TextUtils.isEmpty(json)) {
            return;
        }

        WxPayRequest.WxPayRequestBuilder wxPayRequest = GsonUtils.fromJson(json, WxPayRequest.WxPayRequestBuilder.class);
        // The success dialog is only shown for the "buyVip" action; the reload and the stored flag
        // below happen for every type-1 event with a non-empty payload.
        if (wxPayRequest.getAction().equals("buyVip")) {
            showBuySuccessDialog(wxPayRequest);
        }

        //用户可能买了vip，所以重新请求网络获取vip信息
        presenter.loadVip(this);
        // Stores the VIP flag in preferences scoped to the current user's id.
        SPUtils.getInstance(UserInfo.getInstance().getUserId()).put("sp_is_vip", true);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {

        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Consumes the back key for non-members so the exit dialog shows instead of the screen
            // closing; members fall through to the default behaviour.
            if (!vipChecked) {
                showExitDialog();
                return true;
            }
        }

        return super.onKeyUp(keyCode, event);
    }

    //购买成功
    public void showBuySuccessDialog(WxPayRequest.WxPayRequestBuilder wxPayRequest) {

        BuyVipSuccessDialog dialog = new BuyVipSuccessDialog(BuyVipActivity.this);
        // Days, diamond and name are read from the parsed pay request, not from the loaded VIP
        // data.
        dialog.setDays(wxPayRequest.getDays());
        dialog.setDiamond(wxPayRequest.getDiamond());
        dialog.setName(wxPayRequest.getName());

        new XPopup.Builder(this)
                .navigationBarColor(0xFF000000)
                .asCustom(dialog)
                .show();
    }

    @Override
    public void onVipLoaded(VipResponse vipResponse) {
        // A missing privilege list counts as 0, so the header reads "VIP 0 大权益" and the count is
        // drawn in the accent colour.
        int count = vipResponse.getVipEquityContentList() != null ?
                vipResponse.getVipEquityContentList().size() : 0;
        SpannableStringBuilder sbd = ColorTextUtils.setSignalSpanClick(String.format("VIP %s 大权益", count), count + "", "#E9A339", 17, null);
        binding.tvVip.setText(sbd);

        //会员
        this.vipChecked = vipResponse.isVipChecked();
        // Members see their expiry date and remaining days; non-members see a "not opened" label
        // in place of the nickname.
        if (vipChecked) {
            binding.nicknameTv.setVisibility(View.GONE);
            binding.tvExpire1.setVisibility(View.VISIBLE);
            binding.tvExpire2.setVisibility(View.VISIBLE);
            binding.tvExpire1.setText("会员到期时间：" + vipResponse.getVipExpireTime());
            binding.tvExpire2.setText("特权剩余天数：" + vipResponse.getVipExpireDay());
        } else {
            binding.nicknameTv.setVisibility(View.VISIBLE);
            binding.tvExpire1.setVisibility(View.GONE);
            binding.tvExpire2.setVisibility(View.GONE);
            binding.nicknameTv.setText("暂未开通");
        }

        GlideImageLoader.loadCircleSmall(this, vipResponse.getUserBase().getHeadImgUrl(), binding.headIv);

        // The button offers renewal only when the user is a member and an expiry time is present;
        // otherwise it offers to open a membership.
        if (vipChecked && !TextUtils.isEmpty(vipResponse.getVipExpireTime())) {
            binding.buyVipBtn.setText("立即续费");
        } else {
            binding.buyVipBtn.setText("立即开通");
        }

        // The same privilege list feeds the banner, the vertical detail list and the horizontal
        // strip, so their positions match index for index.
        if (vipResponse.getVipEquityContentList() != null) {
            privilegeCount = vipResponse.getVipEquityContentList().size();
            privilegeList = vipResponse.getVipEquityContentList();
            bannerAdapter.setData(vipResponse.getVipEquityContentList());
            binding.vp2.setAdapter(bannerAdapter);

            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
            binding.rvPrivilegeItem.setLayoutManager(linearLayoutManager);
            privilegeItemAdapter.setData(vipResponse.getVipEquityContentList());
            binding.rvPrivilegeItem.setAdapter(privilegeItemAdapter);

            LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
            binding.privilegeRcv.setLayoutManager(linearLayoutManager1);
            privilegeAdapter.setList(vipResponse.getVipEquityContentList());
            binding.privilegeRcv.setAdapter(privilegeAdapter);
        }

        // For each entry flagged as default, a field is only filled while still empty, so if
        // several entries are default the first one with a value wins.
        for (int i = 0; i < vipResponse.getVipPriceConfigList().size(); ++i) {
            if (vipResponse.getVipPriceConfigList().get(i).getIsDefault() == 1) {
                if (TextUtils.isEmpty(sellingPrice)) {
                    sellingPrice = vipResponse.getVipPriceConfigList().get(i).getSellingPrice();
                }
                if (priceId == 0) {
                    priceId = vipResponse.getVipPriceConfigList().get(i).getId();
                }
                if (TextUtils.isEmpty(rewardDiamond)) {
                    rewardDiamond = vipResponse.getVipPriceConfigList().get(i).getRewardDiamond();
                }
                if (TextUtils.isEmpty(vipExpire)) {
                    vipExpire = vipResponse.getVipPriceConfigList().get(i).getVipExpire();
                }
                if (TextUtils.isEmpty(priceTitle)) {
                    priceTitle = vipResponse.getVipPriceConfigList().get(i).getTitle();
                }
            }
        }
    }

    /**
     * Uses the real screen width in dp when it is over 600, otherwise 375; e.g. 1080 px at density
     * 3 is 360 dp and gives 375, while 1600 px at density 2 is 800 dp and gives 800.
     */
    public int getDesignWidth() {
        // Reads the base class resources so the density this method measures is not the one
        // getResources has already converted.
        int widthPixels = super.getResources().getDisplayMetrics().widthPixels;
        int heightPixels = super.getResources().getDisplayMetrics().heightPixels;
        int[] screenSize = new int[]{widthPixels, heightPixels};
        if (SizeUtils.px2dp(screenSize[0]) > 600) {
            return SizeUtils.px2dp(screenSize[0]);
        }
        return 375;
    }

    public final void showExitDialog() {
        BuyVipExitDialog dialog = new BuyVipExitDialog(BuyVipActivity.this);
        dialog.setVipPrivilegeList(privilegeList);
        // Cancel closes the purchase screen; confirm does nothing, so the user stays on this
        // screen.
        dialog.setListener(new BuyVipExitDialog.ExitListener() {
            @Override
            public void cancel() {
                finish();
            }

            @Override
            public void confirm() {

            }
        });
        new XPopup.Builder(this)
                .navigationBarColor(Color.BLACK)
                .asCustom(dialog)
                .show();

    }

    public static Intent newIntent(Context context) {
        return new Intent(context, BuyVipActivity.class);
    }

    private void onBuyClicked(View view) {

        // The buy dialog gets the current user's id; payment results come back later through
        // onMessageEvent.
        DialogHelper.getInstance().showBuyVipDialog(this, UserInfo.getInstance().getUserId());
    }

    private void onBackClicked(View view) {
        // Same rule as the back key in onKeyUp: non-members get the exit dialog, members leave at
        // once.
        if (!vipChecked) {
            showExitDialog();
        } else {
            finish();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

}
