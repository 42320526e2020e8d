/*
 * Shows a centered popup asking the user to confirm giving up VIP privileges, with a four-column
 * grid of privilege items above a confirm and a cancel button. The caller sets the privilege list
 * and the listener before the popup is created. onCreate then runs initView, which finds the views
 * and hands the list to the adapter, and after it bindListeners, which wires the two buttons. Each
 * button notifies the optional listener first and then dismisses the popup.
 */
package com.zy.gamapp.dialogs;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.vip.VipPrivilegeAdapter2;

import com.blankj.utilcode.util.ScreenUtils;
import com.cy.yuetian.R;
import com.lxj.xpopup.core.CenterPopupView;
import com.tencent.qcloud.tuicore.util.TextSpanUtils;
import com.zy.gamapp.model.responseBean.VipResponse;

import java.util.List;

/**
 * 退出提示弹窗
 **/
public class BuyVipExitDialog extends CenterPopupView {

    public TextView titleTv;
    public TextView confirmBtn;
    public TextView cancelBtn;
    public ExitListener listener;
    public RecyclerView itemRecycler;
    public VipPrivilegeAdapter2 adapter;
    /**
     * Read only once, in initView, so setVipPrivilegeList must be called before the popup is
     * created; a later call does not refresh the grid.
     */
    public List<VipResponse.VipPrivilege> privilegeList;

    public interface ExitListener {
        void confirm();

        void cancel();
    }

    /**
     * With no listener set, the click only dismisses the popup.
     */
    private void onConfirmClick(View view) {
        if (listener != null) {
            listener.confirm();
        }
        dismiss();
    }

    private void onCancelClick(View view) {
        if (listener != null) {
            listener.cancel();
        }
        dismiss();
    }

    /**
     * Must run after initView, since confirmBtn and cancelBtn are null until initView finds them.
     */
    public final void bindListeners() {
        confirmBtn.setOnClickListener(this::onConfirmClick);
        cancelBtn.setOnClickListener(this::onCancelClick);
    }

    public final void initView() {
        titleTv = findViewById(R.id.title_tv);
        confirmBtn = findViewById(R.id.confirm_btn);
        cancelBtn = findViewById(R.id.cancel_btn);
        itemRecycler = findViewById(R.id.itemRcv);
        adapter = new VipPrivilegeAdapter2(R.layout.item_vip_privilege2);
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 4);
        itemRecycler.setLayoutManager(layoutManager);
        itemRecycler.setAdapter(adapter);
        adapter.setList(privilegeList);

        SpannableStringBuilder stringBuilder = TextSpanUtils.setGradientSpan("真的要放弃专属特权？", Color.parseColor("#B74A01"), Color.parseColor("#512100"), true);
        titleTv.setText(stringBuilder, TextView.BufferType.SPANNABLE);
    }

    public BuyVipExitDialog(Context context) {
        super(context);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        initView();
        bindListeners();
    }


    public BuyVipExitDialog setListener(ExitListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_buy_vip_exit;
    }

    @Override
    public int getMaxWidth() {
        // Caps the width at 84% of the screen, truncated to whole pixels; a 1080 px wide screen
        // gives 907.
        return (int) (ScreenUtils.getScreenWidth() * 0.84);
    }


    public void setVipPrivilegeList(List<VipResponse.VipPrivilege> vipPrivilegeList) {
        this.privilegeList = vipPrivilegeList;
    }
}
