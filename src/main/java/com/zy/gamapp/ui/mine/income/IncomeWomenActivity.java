/*
 * Income screen variant that also draws a weekly reward table. Each onResume asks IncomePresenter
 * for data, and showIncome spreads the response over the balance, the cash value, the weekly
 * figures, the banners and the table. showRewardConfig rebuilds the table inside tabLayout from
 * scratch: it clears it, adds the header through addRewardTableHeader, then adds one divider and
 * one row per reward level, so repeated loads do not stack rows. Clicks from the views registered
 * in onCreate go to onClick, which opens WebActivity pages or the help screen. Crystal redemption
 * is gated on the real-name and certification checks.
 */
package com.zy.gamapp.ui.mine.income;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.cy.yuetian.R;
import com.gyf.immersionbar.ImmersionBar;
import com.zy.gamapp.base.BaseActivity;
import com.zy.gamapp.databinding.IncomeWomenDataBinding;
import com.zy.gamapp.model.responseBean.IncomeResponse;
import com.zy.gamapp.network.H5Urls;
import com.zy.gamapp.ui.mine.web.WebActivity;
import com.zy.gamapp.utils.GlideImageLoader;
import com.zy.gamapp.utils.NumberUtils;
import com.zy.gamapp.utils.TimeFormatUtils;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.List;

public class IncomeWomenActivity extends BaseActivity<IncomeWomenDataBinding, IncomePresenter> implements IncomeView {
    /**
     * Holds "0.00" until the first response replaces it; it is shown only through rateTv.
     */
    public String rateValue = "0.00";
    /**
     * Banner targets stay null until a response with a non-empty banner image arrives, so early
     * clicks are ignored.
     */
    public String callRedUrl;
    public String inviteUrl;

    public static Intent getStartIntent(Context context) {
        return new Intent(context, IncomeWomenActivity.class);
    }

    /**
     * Creates the presenter only once, but attaches this view on every call.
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
        // Runs on every resume, so the balance and table refresh after returning from a web page.
        presenter.loadData(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.faq_iv:
                startActivity(IncomeQuestionActivity.getStartIntent(IncomeWomenActivity.this));
                break;
            case R.id.detail_btn:
                WebActivity.launchWithTitle(this, H5Urls.withCommonParams(H5Urls.detailsRewardsUrl), "水晶明细");
                break;
            case R.id.redeem_diamonds_btn:
                WebActivity.launchWithTitle(this,
                        H5Urls.withCommonParams(H5Urls.withdrawDiamondUrl),
                        "绵币兑换");
                break;
            case R.id.crystal_redemption_btn:
                // The real-name check comes before certification. Either failure opens its own
                // flow and returns without showing the redemption page.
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
                WebActivity.launchWithTitle(this,
                        H5Urls.withCommonParams(H5Urls.withdrawRecordUrl),
                        "兑换记录");
                break;
            case R.id.ivActivity:
                // Only an address starting with "http" is opened; anything else leaves the click
                // with no effect.
                if (!TextUtils.isEmpty(callRedUrl)) {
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
        return R.layout.activity_women_income;
    }

    /**
     * Fills the screen from one response. The reward section is visible only when the list of
     * reward levels is non-null and non-empty, and the weekly figures are written under that same
     * condition.
     */
    @Override
    public void showIncome(IncomeResponse incomeResponse) {
        //有无水晶奖励
        if (incomeResponse.getIncomeRewardConfig() != null && !incomeResponse.getIncomeRewardConfig().isEmpty()) {
            binding.nestScroll.setVisibility(View.VISIBLE);
        } else {
            binding.nestScroll.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(incomeResponse.getCallRedImg())) {
            GlideImageLoader.loadRoundedAll(this, incomeResponse.getCallRedImg(), binding.ivActivity, 8);
            callRedUrl = incomeResponse.getCallRedUrl();
            binding.ivActivity.setVisibility(View.VISIBLE);
        }
        // The invite target is stored here, but this branch does not change ivInvite's visibility,
        // unlike the activity banner above.
        if (!TextUtils.isEmpty(incomeResponse.getInviteImg())) {
            GlideImageLoader.loadRoundedAll(this, incomeResponse.getInviteImg(), binding.ivInvite, 8);
            inviteUrl = incomeResponse.getInviteUrl();
        }
        if (incomeResponse.getIncomeRewardConfig() != null && !incomeResponse.getIncomeRewardConfig().isEmpty()) {
            // Reads getUserWeeklyIncomeReward three times and relies on it being present whenever
            // reward levels exist.
            binding.receivedGoldNumberTv.setText(String.valueOf(incomeResponse.getUserWeeklyIncomeReward().getTotalIncomeReward()));
            binding.weeklyIncomeCrystalTv.setText(String.valueOf(incomeResponse.getUserWeeklyIncomeReward().getIncome()));
            binding.nextLevelGoldTv.setText(String.valueOf(incomeResponse.getUserWeeklyIncomeReward().getNextLevel()));
        }
        binding.incomeTv.setText(incomeResponse.getCurrentQuartz());
        // Returns early on a null or empty list, so any table and example text from an earlier
        // load stay on screen.
        showRewardConfig(incomeResponse.getIncomeRewardConfig());
        // Same conversion as the other income screen: the balance is divided by 1000 and floored
        // to two places, so "2999" gives "2.99".
        rateValue = new DecimalFormat("0.00").format(NumberUtils.divide(Double.valueOf(Double.parseDouble(incomeResponse.getCurrentQuartz())), 1000.0, 2, RoundingMode.FLOOR));
        binding.rateTv.setText("约" + rateValue + "元");
        // '最小提现额度'
        SPUtils.getInstance().put("sp_min_money_limit", incomeResponse.getWithdrawalMinLimit());
    }

    /**
     * Builds the reward table as plain views: each level becomes a horizontal row of three equal
     * cells (level, required weekly crystals, reward) split by 2 px lines, with a 2 px line above
     * each row.
     */
    public final void showRewardConfig(List<IncomeResponse.IncomeRewardConfigBean> data) {
        if (data == null || data.isEmpty()) {
            return;
        }

        // Clearing before adding the header matters because showIncome runs on every resume;
        // without it the header and all rows would be appended again each time.
        binding.tabLayout.removeAllViews();

        // 添加头部
        addRewardTableHeader();

        // Rows follow the list order, and the level label comes from the index, so index 0 is
        // shown as level 1 whatever the item holds.
        for (int i = 0; i < data.size(); i++) {
            IncomeResponse.IncomeRewardConfigBean item = data.get(i);

            // 添加顶部水平线条
            View topBorderView = new View(this);
            topBorderView.setBackgroundColor(Color.parseColor("#F2F2F2"));
            // Layout sizes given as numbers are pixels, so the divider is 2 px high and as wide as
            // the table.
            LinearLayout.LayoutParams topParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    2
            );
            topBorderView.setLayoutParams(topParams);

            // 创建新的LinearLayout
            LinearLayout linearLayout = new LinearLayout(this);
            linearLayout.setOrientation(LinearLayout.HORIZONTAL);
            // A height of 0 with weight 1 takes effect only when tabLayout is a vertical
            // LinearLayout. There, the header and every row split the height left after the fixed
            // 2 px dividers equally, for example a quarter each for the header plus three levels.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    0
            );
            layoutParams.weight = 1.0f; // 设置权重为1
            linearLayout.setLayoutParams(layoutParams);

            // 创建并添加第一个TextView
            TextView textView1 = new TextView(this);
            // A width of 0 with weight 1 on each cell gives three equal columns; the 2 px
            // separators keep a fixed width between them.
            LinearLayout.LayoutParams textParams1 = new LinearLayout.LayoutParams(
                    0,
                    LinearLayout.LayoutParams.MATCH_PARENT
            );
            textParams1.weight = 1;
            textView1.setText(String.format("%s级", i + 1));
            // setTextSize with a bare number uses sp units.
            textView1.setTextSize(13);
            textView1.setGravity(Gravity.CENTER);
            textView1.setLayoutParams(textParams1);
            linearLayout.addView(textView1);

            // 添加垂直线条
            View borderView1 = new View(this);
            borderView1.setBackgroundColor(Color.parseColor("#F2F2F2"));
            LinearLayout.LayoutParams borderParams1 = new LinearLayout.LayoutParams(
                    2, // 宽度
                    LinearLayout.LayoutParams.MATCH_PARENT // 高度
            );
            borderView1.setLayoutParams(borderParams1);
            linearLayout.addView(borderView1);

            // 创建并添加第二个TextView
            TextView textView2 = new TextView(this);
            LinearLayout.LayoutParams textParams2 = new LinearLayout.LayoutParams(
                    0,
                    LinearLayout.LayoutParams.MATCH_PARENT
            );
            textParams2.weight = 1;
            // "%s" uses the value's string form, so a null required income would show as "null".
            textView2.setText(String.format("%s", item.getRequiredIncome()));
            textView2.setTextSize(13);
            textView2.setGravity(Gravity.CENTER);
            textView2.setLayoutParams(textParams2);
            linearLayout.addView(textView2);

            // 添加垂直线条
            View borderView2 = new View(this);
            borderView2.setBackgroundColor(Color.parseColor("#F2F2F2"));
            LinearLayout.LayoutParams borderParams2 = new LinearLayout.LayoutParams(
                    2,
                    LinearLayout.LayoutParams.MATCH_PARENT
            );
            borderView2.setLayoutParams(borderParams2);
            linearLayout.addView(borderView2);

            // 创建并添加第三个TextView
            TextView textView3 = new TextView(this);
            LinearLayout.LayoutParams textParams3 = new LinearLayout.LayoutParams(
                    0,
                    LinearLayout.LayoutParams.MATCH_PARENT
            );
            textParams3.weight = 1;
            textView3.setText(String.format("%s", item.getRewardPercent()));
            textView3.setTextSize(13);
            textView3.setGravity(Gravity.CENTER);
            textView3.setLayoutParams(textParams3);
            linearLayout.addView(textView3);

            // 将线条和内容布局添加到父布局
            binding.tabLayout.addView(topBorderView);
            binding.tabLayout.addView(linearLayout);
        }

        // The example sentence uses only the first level's values; the early return guarantees
        // that data.get(0) exists here.
        binding.egTv.setText(String.format("2、每周一10点结算上一周的周奖励，奖励依据上周获得水晶计算，举例：上一周获得%s水晶，则对应奖励等级1，获得周奖励水晶为%s", data.get(0).getRequiredIncome(), data.get(0).getRewardPercent()));
    }

    /**
     * Builds the header with the same weights, 2 px separators and text size as the level rows, so
     * its three titles line up with the columns below. The header also takes weight 1 in height,
     * so it is as tall as a level row.
     */
    public void addRewardTableHeader() {
        LinearLayout titleLinearLayout = new LinearLayout(this);
        titleLinearLayout.setOrientation(LinearLayout.HORIZONTAL);
        titleLinearLayout.setBackgroundResource(R.drawable.bg_reward_rules_top_row); // 设置背景
        LinearLayout.LayoutParams titleLayoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                0
        );
        titleLayoutParams.weight = 1.0f; // 设置权重为1
        titleLinearLayout.setLayoutParams(titleLayoutParams);

        // 创建并添加第一个标题TextView
        TextView titleTextView1 = new TextView(this);
        LinearLayout.LayoutParams titleTextParams1 = new LinearLayout.LayoutParams(
                0,
                LinearLayout.LayoutParams.MATCH_PARENT
        );
        titleTextParams1.weight = 1;
        titleTextView1.setText("奖励级别");
        titleTextView1.setTextSize(13);
        titleTextView1.setGravity(Gravity.CENTER);
        titleTextView1.setLayoutParams(titleTextParams1);
        titleLinearLayout.addView(titleTextView1);

        // 添加垂直线条
        View titleBorderView1 = new View(this);
        titleBorderView1.setBackgroundColor(Color.parseColor("#F2F2F2"));
        LinearLayout.LayoutParams titleBorderParams1 = new LinearLayout.LayoutParams(
                2, // 宽度
                LinearLayout.LayoutParams.MATCH_PARENT // 高度
        );
        titleBorderView1.setLayoutParams(titleBorderParams1);
        titleLinearLayout.addView(titleBorderView1);

        // 创建并添加第二个标题TextView
        TextView titleTextView2 = new TextView(this);
        LinearLayout.LayoutParams titleTextParams2 = new LinearLayout.LayoutParams(
                0,
                LinearLayout.LayoutParams.MATCH_PARENT
        );
        titleTextParams2.weight = 1;
        titleTextView2.setText("周水晶需达到");
        titleTextView2.setTextSize(13);
        titleTextView2.setGravity(Gravity.CENTER);
        titleTextView2.setLayoutParams(titleTextParams2);
        titleLinearLayout.addView(titleTextView2);

        // 添加垂直线条
        View titleBorderView2 = new View(this);
        titleBorderView2.setBackgroundColor(Color.parseColor("#F2F2F2"));
        LinearLayout.LayoutParams titleBorderParams2 = new LinearLayout.LayoutParams(
                2,
                LinearLayout.LayoutParams.MATCH_PARENT
        );
        titleBorderView2.setLayoutParams(titleBorderParams2);
        titleLinearLayout.addView(titleBorderView2);

        // 创建并添加第三个标题TextView
        TextView titleTextView3 = new TextView(this);
        LinearLayout.LayoutParams titleTextParams3 = new LinearLayout.LayoutParams(
                0,
                LinearLayout.LayoutParams.MATCH_PARENT
        );
        titleTextParams3.weight = 1;
        titleTextView3.setText("奖励水晶");
        titleTextView3.setTextSize(13);
        titleTextView3.setGravity(Gravity.CENTER);
        titleTextView3.setLayoutParams(titleTextParams3);
        titleLinearLayout.addView(titleTextView3);

        // 将头部布局添加到父布局
        binding.tabLayout.addView(titleLinearLayout);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Makes the status bar transparent with light icons and lets content draw under it.
        // statusBarView is then given to ImmersionBar to occupy the status bar area.
        ImmersionBar.with(this).keyboardEnable(true).statusBarDarkFont(false).fitsSystemWindows(false).transparentStatusBar().init();
        ImmersionBar.setStatusBarView(this, binding.statusBarView);
        // Each id listed here needs a matching case in onClick; a view missing from this list
        // never reaches the switch.
        setOnClickListeners(R.id.back_iv, R.id.detail_btn, R.id.record_btn, R.id.redeem_diamonds_btn, R.id.crystal_redemption_btn, R.id.faq_iv, R.id.ivActivity, R.id.ivInvite);
    }
}
