/*
 * A bottom sheet offering to delete a friend. Tapping either the delete text or its tip text runs
 * OnDeleteListener and then dismisses, while the cancel button only dismisses.
 */
package com.zy.gamapp.dialogs;

import android.content.Context;
import android.view.View;

import kotlin.jvm.functions.Function1;

import com.cy.yuetian.R;
import com.lxj.xpopup.core.BottomPopupView;
import com.zy.gamapp.base.FamilyViewKt;

import kotlin.Unit;

public class DeleteFriendDialog extends BottomPopupView {

    public OnDeleteListener deleteListener;

    public interface OnDeleteListener {
        void onDelete();
    }

    public DeleteFriendDialog(Context context) {
        super(context);
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_delete_friends;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // setClickListeners takes a Kotlin Function1, so this Java callback returns null in place
        // of Unit.
        FamilyViewKt.setClickListeners(getRootView(), new int[]{R.id.delete_tv, R.id.delete_tip_tv,
                R.id.cancel_btn}, new Function1<View, Unit>() {
            @Override
            public Unit invoke(View view) {
                DeleteFriendDialog.this.onClick(view);

                return null;
            }
        });
    }

    /**
     * Any id other than the three registered ones falls through the switch with no effect.
     */
    public final void onClick(View view) {
        switch (view.getId()) {
            case R.id.delete_tv:
            case R.id.delete_tip_tv:
                if (deleteListener != null) {
                    deleteListener.onDelete();
                }
                dismiss();
                break;
            case R.id.cancel_btn:
                dismiss();
                break;
        }
    }

    /**
     * If no listener is set, tapping delete only closes the sheet.
     */
    public void setCallback(OnDeleteListener onDeleteListener) {
        this.deleteListener = onDeleteListener;
    }
}
