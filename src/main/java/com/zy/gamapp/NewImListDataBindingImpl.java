/*
 * Turns an inflated view tree into a NewImListDataBinding. The static table gives each view id a
 * slot, mapBindings fills a 12-slot array starting from the root, and the private constructor
 * casts each slot into the parent constructor, wrapping slot 8 with LayoutNotifyOpenBinding.bind.
 * The class has no layout variables and no observed fields, so its only state is a dirty-flag word
 * read and written under the instance lock. invalidateAll sets that word and requests a rebind,
 * executeBindings clears it, and hasPendingBindings reports whether it is non-zero.
 */
package com.zy.gamapp;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cy.yuetian.R;

public class NewImListDataBindingImpl extends NewImListDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the bindings array. Slots run from 1 to 11, so mapBindings
     * gets an array length of 12, and the constructor below never reads slot 0.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btn_home, 1);
        sViewsWithIds.put(R.id.clMsgTip, 2);
        sViewsWithIds.put(R.id.close_btn, 3);
        sViewsWithIds.put(R.id.conversation_layout, 4);
        sViewsWithIds.put(R.id.fees_tip_rl, 5);
        sViewsWithIds.put(R.id.feesTipTv, 6);
        sViewsWithIds.put(R.id.no_chat_view, 7);
        sViewsWithIds.put(R.id.notifyInclude, 8);
        sViewsWithIds.put(R.id.open_btn, 9);
        sViewsWithIds.put(R.id.rl_notify, 10);
        sViewsWithIds.put(R.id.tvTip, 11);
    }

    public NewImListDataBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private NewImListDataBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the local field count. A view absent from the tree leaves its slot null, so the
        // cast passes null, and the notify include is bound only when its slot holds a view.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (com.tencent.qcloud.tim.uikit.modules.conversation.ConversationLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.view.View) bindings[7]
            , bindings[8] != null ? com.zy.gamapp.databinding.LayoutNotifyOpenBinding.bind((View) bindings[8]) : null
            , (android.widget.TextView) bindings[9]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.TextView) bindings[11]
            );
        setRootTag(root);
        // Java runs the field initializer right after super returns, so by this point mDirtyFlags
        // holds all bits set. This call replaces that value with 1 before any rebind happens.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
}
