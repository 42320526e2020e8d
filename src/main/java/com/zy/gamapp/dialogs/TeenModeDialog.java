/*
 * Centred popup with two buttons: one opens the teen-mode settings screen, the other simply closes
 * the popup.
 */
package com.zy.gamapp.dialogs;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.ScreenUtils;
import com.cy.yuetian.R;
import com.lxj.xpopup.core.CenterPopupView;
import com.zy.gamapp.ui.mine.setting.TeenModeActivity;

/**
 * @describe 青少年模式
 */
public class TeenModeDialog extends CenterPopupView {

    public TextView teenModeButton;
    public TextView iKnowButton;

    @Override
    public void onCreate() {
        super.onCreate();
        teenModeButton = findViewById(R.id.teen_mode_btn);
        iKnowButton = findViewById(R.id.i_know_btn);

        teenModeButton.setOnClickListener(clickedView -> {
            // The popup stays open behind the launched screen; only the second button dismisses
            // it.
            getContext().startActivity(TeenModeActivity.createIntent(getContext()));
        });

        iKnowButton.setOnClickListener(clickedView -> {
            dismiss();
        });

    }


    public TeenModeDialog(Context context) {
        super(context);

    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_teen_mode;
    }

    @Override
    public int getMaxWidth() {
        // Caps the width at three quarters of the screen, for example 810 px on a 1080 px wide
        // screen.
        return (int) (ScreenUtils.getScreenWidth() * 0.75);
    }


}
