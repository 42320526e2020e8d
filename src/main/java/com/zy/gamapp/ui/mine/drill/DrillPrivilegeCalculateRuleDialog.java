/*
 * A centre popup that fills the shared drill privilege layout with a fixed title and rule text
 * from string resources; the confirm button closes it.
 */
package com.zy.gamapp.ui.mine.drill;

import android.content.Context;
import android.widget.TextView;

import com.cy.yuetian.R;
import com.lxj.xpopup.core.CenterPopupView;

/**
 * How the diamond level is worked out.
 */
public class DrillPrivilegeCalculateRuleDialog extends CenterPopupView {

    public DrillPrivilegeCalculateRuleDialog(Context context) {
        super(context);
    }

    @Override
    public int getImplLayoutId() {
        // This layout is also used by DrillPrivilegeDetailDialog, so tv_title, tv_content and
        // tv_confirm must stay in it for both dialogs.
        return R.layout.dialog_drill_privilege;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        ((TextView) findViewById(R.id.tv_title)).setText(R.string.drill_calculate_rule_title);
        ((TextView) findViewById(R.id.tv_content)).setText(R.string.drill_calculate_rule);
        findViewById(R.id.tv_confirm).setOnClickListener(v -> dismiss());
    }
}
