/*
 * Fills the fields of SettingDataBinding from the activity_setting view tree, wrapping the
 * included toolbar in a ToolBarBinding, and tracks whether a rebind is pending. mapBindings
 * gathers views into a 17-slot array by id. The private constructor casts slots 1 to 15 to views
 * and turns slot 16 into a ToolBarBinding or null. After tagging the root it calls invalidateAll,
 * which sets mDirtyFlags and schedules executeBindings. executeBindings only clears the flag,
 * since no variables or observables are bound.
 */
package com.zy.gamapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cy.yuetian.R;

public class SettingDataBindingImpl extends SettingDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.applicationSettingBtn, 1);
        sViewsWithIds.put(R.id.authSettingBtn, 2);
        sViewsWithIds.put(R.id.beautySettingBtn, 3);
        sViewsWithIds.put(R.id.blacklistBtn, 4);
        sViewsWithIds.put(R.id.fees_setting_btn, 5);
        sViewsWithIds.put(R.id.generalSettingBtn, 6);
        sViewsWithIds.put(R.id.notificationBtn, 7);
        sViewsWithIds.put(R.id.permissionSettingBtn, 8);
        sViewsWithIds.put(R.id.privacySettingBtn, 9);
        sViewsWithIds.put(R.id.rlAbout, 10);
        sViewsWithIds.put(R.id.rl_account, 11);
        sViewsWithIds.put(R.id.rlInfoList, 12);
        sViewsWithIds.put(R.id.rlSdkList, 13);
        sViewsWithIds.put(R.id.rlTeenMode, 14);
        sViewsWithIds.put(R.id.signOutBtn, 15);
        // The toolbar's root is found by its id like any other view and wrapped in the
        // constructor, since sIncludes is null.
        sViewsWithIds.put(R.id.toolBar, 16);
    }

    public SettingDataBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 slots: indices 1 to 16 from sViewsWithIds plus the unused slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    private SettingDataBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 16 is passed through ToolBarBinding.bind when the view was found; if it was not
        // found, null is passed for toolBar.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.TextView) bindings[15]
            , bindings[16] != null ? com.zy.gamapp.databinding.ToolBarBinding.bind((View) bindings[16]) : null
            );
        // Stores this binding on the root view so that later binding lookups for the same view
        // return this instance.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting the flag under the monitor pairs with the clear in executeBindings, so
                // hasPendingBindings never reads a half-updated state.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from invalidateAll until the scheduled executeBindings has run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any id and value without storing them and always reports true.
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
            // Clearing the flag is the whole rebind, because there are no expressions to evaluate.
            mDirtyFlags = 0;
        }
    }

    /**
     * Every bit starts set; the constructor's invalidateAll narrows it to 1 straight away.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
