/*
 * Centered popup showing the guide layout, whose skip button calls the optional SkipCallback and
 * then closes the popup. The callback is read at click time, so it may be set any time before the
 * click.
 */
package com.zy.gamapp.dialogs;

import android.content.Context;
import android.view.View;

import com.cy.yuetian.R;
import com.lxj.xpopup.core.CenterPopupView;

import java.util.ArrayList;
import java.util.List;

public class DynamicGuideDialog extends CenterPopupView  {
    public List<Object> items = new ArrayList<>();
    public int index = 0;
    public SkipCallback skipCallback;

    private void onSkipClicked(View v) {
        // The callback is called before dismiss, so it runs while the popup is still showing.
        if (skipCallback != null) {
            skipCallback.onSkip();
        }
        dismiss();
    }

    public final void setupDefaults() {

    }

    public final void initView() {

    }

    public DynamicGuideDialog(Context context) {
        super(context);
        setupDefaults();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        initView();
        // The click listener is attached after super.onCreate, once the layout views can be found.
        onClickEvent();
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_dynamic_guide;
    }

    @Override
    public int getMaxWidth() {
        return super.getMaxWidth();
    }

    public void onClickEvent() {
        findViewById(R.id.skip_btn).setOnClickListener((v) -> onSkipClicked(v));
    }

    public interface SkipCallback {
        void onSkip();
    }

    public void setOnCallback(SkipCallback callback) {
        this.skipCallback = callback;
    }

}
