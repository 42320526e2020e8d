/*
 * Shows the fate-matching rules, with the per-minute call price taken from the diamond extra when
 * the screen is created.
 */
package com.zy.gamapp.ui.home.homefragment;

import android.os.Bundle;
import android.widget.TextView;

import com.cy.yuetian.R;
import com.zy.gamapp.base.BaseActivity;

/**
 * How fate matching works, with the price of a matched video call ("diamond" extra, coins per
 * minute).
 */
public class FateMatchMethodActivity extends BaseActivity {
    @Override
    public int getLayoutId() {
        return R.layout.activity_fate_match_method;
    }

    @Override
    public void initPresenter() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        findViewById(R.id.fateMethodBack).setOnClickListener(v -> finish());
        // Without the extra the price reads 0, e.g. an extra of 30 gives 通话按30绵币/分钟计费.
        int diamond = getIntent().getIntExtra("diamond", 0);
        TextView price = findViewById(R.id.fateMethodPrice);
        price.setText("1. 开始匹配后，系统为你寻找此刻同样在线的有缘人；\n"
                + "2. 匹配成功即接通视频通话，保持良好的网络与光线更容易获得好感；\n"
                + "3. 通话按" + diamond + "绵币/分钟计费，余额不足时通话将自动结束。");
    }
}
