/*
 * A centre popup that takes all its values from the constructor and shows them in onCreate.
 * unlockLevel looks up configCode in drillJson, and a non-empty result adds an unlock line below
 * the content.
 */
package com.zy.gamapp.ui.mine.drill;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import com.cy.yuetian.R;
import com.lxj.xpopup.core.CenterPopupView;

import org.json.JSONObject;

/**
 * One diamond-level privilege: its name and description, and the level it is unlocked at, read
 * from the level table (drillJson) under the privilege's configCode.
 */
public class DrillPrivilegeDetailDialog extends CenterPopupView {
    public String configCode;
    public String title;
    public String content;
    public String drillJson;

    public DrillPrivilegeDetailDialog(Context context, String configCode, String title, String content, String drillJson) {
        super(context);
        this.configCode = configCode;
        this.title = title;
        this.content = content;
        this.drillJson = drillJson;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_drill_privilege;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        ((TextView) findViewById(R.id.tv_title)).setText(title);
        // Null content becomes empty, so the unlock line can still be appended.
        String text = content == null ? "" : content;
        String level = unlockLevel();
        if (!TextUtils.isEmpty(level)) {
            // For example, configCode "x" with drillJson {"x":"3"} appends the line with Lv.3.
            text += "\n钻石等级 Lv." + level + " 解锁";
        }
        ((TextView) findViewById(R.id.tv_content)).setText(text);
        findViewById(R.id.tv_confirm).setOnClickListener(v -> dismiss());
    }

    private String unlockLevel() {
        if (TextUtils.isEmpty(drillJson) || TextUtils.isEmpty(configCode)) {
            return "";
        }
        try {
            // optString returns an empty string for a missing key, and JSON that fails to parse
            // also gives empty. In both cases no unlock line is shown.
            return new JSONObject(drillJson).optString(configCode);
        } catch (Exception e) {
            return "";
        }
    }
}
