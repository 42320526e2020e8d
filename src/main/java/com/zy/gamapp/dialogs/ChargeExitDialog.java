/*
 * Centered popup with close, recharge and task buttons. Title, content and task button text come
 * from fields set before creation; empty title or content keeps the layout's text, while the task
 * button falls back to a fixed label. Clicks on the three buttons go through one Kotlin helper
 * into onClick, which notifies the optional listener. Close and recharge then dismiss, while task
 * leaves the popup open.
 */
package com.zy.gamapp.dialogs;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import kotlin.jvm.functions.Function1;

import com.cy.yuetian.R;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.CenterPopupView;
import com.zy.gamapp.base.FamilyViewKt;
import com.zy.gamapp.databinding.DialogChargeExitBinding;

import kotlin.Unit;

/**
 * 充值挽留弹窗
 **/
public class ChargeExitDialog extends CenterPopupView {
    public DialogChargeExitBinding binding;
    public ChargeExitListener listener;
    public String title;
    public String content;
    public String taskBtnText;

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_charge_exit;
    }

    public ChargeExitDialog(Context context) {
        super(context);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The binding is made from the view with id container inside the root, so the layout must
        // contain that id.
        binding = DialogChargeExitBinding.bind(getRootView().findViewById(R.id.container));

        if (TextUtils.isEmpty(taskBtnText)) {
            binding.taskBtn.setText("免费领绵币");
        } else {
            binding.taskBtn.setText(taskBtnText);
        }

        if (!TextUtils.isEmpty(title)) {
            binding.titleTv.setText(title);
        }
        if (!TextUtils.isEmpty(content)) {
            binding.contentTv.setText(content);
        }

        // Routes clicks on exactly these three ids to onClick; other views get no listener from
        // here.
        FamilyViewKt.setClickListeners(getRootView(), new int[]{
                R.id.close_iv, R.id.recharge_btn, R.id.task_btn
        }, new Function1<View, Unit>() {
            @Override
            public Unit invoke(View view) {
                ChargeExitDialog.this.onClick(view);
                return null;
            }
        });

    }

    /**
     * Any other view id is ignored.
     */
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.close_iv) {

            if (listener != null) {
                listener.close();
            }
            dismiss();
        } else if (id == R.id.recharge_btn) {

            if (listener != null) {
                listener.onRecharge();
            }
            dismiss();
        } else if (id == R.id.task_btn) {

            if (listener != null) {
                listener.onTask();
            }
        }
    }

    @Override
    public int getMaxWidth() {
        return super.getMaxWidth();
    }

    @Override
    public boolean onBackPressed() {
        return super.onBackPressed();
    }

    @Override
    public BasePopupView show() {
        return super.show();
    }

    /**
     * Despite the name, this listener receives all three button events.
     */
    public void setOnCloseListener(ChargeExitListener listener) {
        this.listener = listener;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public interface ChargeExitListener {
        void close();

        void onRecharge();

        void onTask();
    }
}
