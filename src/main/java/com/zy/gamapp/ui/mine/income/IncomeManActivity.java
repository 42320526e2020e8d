/*
 * Shows the user's income screen. On each onResume it asks IncomePresenter to load data, and the
 * presenter answers through showIncome, which fills in the balance, an approximate cash value and
 * two optional banners. Every registered click arrives in onClick, which mostly opens WebActivity
 * pages whose addresses pass through H5Urls.withCommonParams. The banner targets and the cash
 * value live in fields that showIncome sets, so banner clicks only act after a response has
 * arrived.
 */
package com.zy.gamapp.ui.mine.income;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.cy.yuetian.R;
import com.gyf.immersionbar.ImmersionBar;
import com.zy.gamapp.base.BaseActivity;
import com.zy.gamapp.databinding.IncomeManDataBinding;
import com.zy.gamapp.model.responseBean.IncomeResponse;
import com.zy.gamapp.network.H5Urls;
import com.zy.gamapp.ui.mine.web.WebActivity;
import com.zy.gamapp.utils.GlideImageLoader;
import com.zy.gamapp.utils.NumberUtils;
import com.zy.gamapp.utils.TimeFormatUtils;

import java.math.RoundingMode;
import java.text.DecimalFormat;

public class IncomeManActivity extends BaseActivity<IncomeManDataBinding, IncomePresenter> implements IncomeView {
    public TextView titleTv;
    public TextView menuTv;
    /**
     * Shown only through rateTv; holds "0.00" until the first response replaces it.
     */
    public String rateValue = "0.00";
    /**
     * Stays null until a response carries a non-empty banner image, so a click on that banner
     * before then does nothing.
     */
    public String callRedUrl;
    public String inviteUrl;

    public static Intent getStartIntent(Context context) {
        return new Intent(context, IncomeManActivity.class);
    }

    /**
     * Creates the presenter only on the first call, but attaches this view on every call.
     */
    @Override
    public void initPresenter() {
        if (presenter == null) {
            presenter = new IncomePresenter();
        }
        presenter.onAttach(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume refreshes the figures when the user comes back from a
        // redemption or record page.
        presenter.loadData(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.toolbar_back_all:
                finish();
                break;
            case R.id.toolbar_tv_menu:
                WebActivity.launchWithTitle(this, H5Urls.withCommonParams(H5Urls.detailsRewardsUrl), "水晶明细");
                break;
            case R.id.faq_iv:
                startActivity(IncomeQuestionActivity.getStartIntent(IncomeManActivity.this));
                break;
            // Diamond redemption opens directly, without the identity checks that guard crystal
            // redemption below.
            case R.id.redeem_diamonds_btn:
                WebActivity.launchWithTitle(this,
                        H5Urls.withCommonParams(H5Urls.withdrawDiamondUrl), "绵币兑换");
                break;
            case R.id.crystal_redemption_btn:
                // The real-name check runs before the certification check. Each failure sends the
                // user to its own flow and returns, so the redemption page is not opened.
                if (!TimeFormatUtils.hasRealName()) {
                    jumpToRealName();
                    return;
                }
                if (!TimeFormatUtils.hasRealCertification()) {
                    jumpToCertification();
                    return;
                }
                WebActivity.launchWithTitle(this,
                        H5Urls.withCommonParams(H5Urls.withdrawCrystalUrl), "积分兑换");
                break;
            case R.id.record_btn:
                WebActivity.launchWithTitle(this, H5Urls.withCommonParams(
                        H5Urls.withdrawRecordUrl),
                        "兑换记录");
                break;
            case R.id.ivActivity:
                if (!TextUtils.isEmpty(callRedUrl)) {
                    // Only an address starting with "http" opens a page; any other value is
                    // ignored silently.
                    if (callRedUrl.startsWith("http"))
                        WebActivity.launchWithTitle(this, H5Urls.withCommonParams(callRedUrl), "");
                }
                break;
            case R.id.ivInvite:
                if (!TextUtils.isEmpty(inviteUrl)) {
                    if (inviteUrl.startsWith("http"))
                        WebActivity.launchWithTitle(this, H5Urls.withCommonParams(inviteUrl), "");
                }
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_man_income;
    }

    @Override
    public void showIncome(IncomeResponse incomeResponse) {
        binding.incomeTv.setText(incomeResponse.getCurrentQuartz());
        // Divides the balance by 1000 with scale 2 and FLOOR rounding, so "12345" gives 12.345,
        // cut to "12.34" rather than rounded up to 12.35. A balance that is not numeric makes
        // parseDouble throw before any later view is updated.
        rateValue = new DecimalFormat("0.00").format(NumberUtils.divide(Double.valueOf(Double.parseDouble(incomeResponse.getCurrentQuartz())), 1000.0, 2, RoundingMode.FLOOR));
        // '最小提现额度'
        SPUtils.getInstance().put("sp_min_money_limit", incomeResponse.getWithdrawalMinLimit());
        binding.rateTv.setText("约" + rateValue + "元");
        // Each banner is shown, and its target stored, only when its image URL is non-empty;
        // otherwise the view keeps the visibility set in the layout.
        if (!TextUtils.isEmpty(incomeResponse.getCallRedImg())) {
            GlideImageLoader.loadRoundedAll(this, incomeResponse.getCallRedImg(), binding.ivActivity, 8);
            callRedUrl = incomeResponse.getCallRedUrl();
            binding.ivActivity.setVisibility(View.VISIBLE);
        }
        if (!TextUtils.isEmpty(incomeResponse.getInviteImg())) {
            GlideImageLoader.loadRoundedAll(this, incomeResponse.getInviteImg(), binding.ivInvite, 8);
            inviteUrl = incomeResponse.getInviteUrl();
            binding.ivInvite.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImmersionBar.with(this).keyboardEnable(true).fitsSystemWindows(false).transparentStatusBar().init();
        ImmersionBar.setStatusBarView(this, binding.statusBarView);
        titleTv = findViewById(R.id.toolbar_title);
        menuTv = findViewById(R.id.toolbar_tv_menu);
        titleTv.setText("积分奖励");
        menuTv.setText("积分明细");
        // Every id listed here needs a case in onClick; a view left out of this list never reaches
        // the switch.
        setOnClickListeners(R.id.toolbar_back_all, R.id.faq_iv, R.id.toolbar_tv_menu,
                R.id.redeem_diamonds_btn, R.id.crystal_redemption_btn, R.id.record_btn, R.id.ivActivity, R.id.ivInvite);
    }
}
