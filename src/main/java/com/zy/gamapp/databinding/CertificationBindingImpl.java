/*
 * Connects activity_certification's thirteen mapped views to CertificationBinding. mapBindings
 * fills a fourteen-slot array from the id table, and the private constructor casts each slot to
 * the type the parent expects. Slot 11 is an included toolbar wrapped in ToolBarBinding. The dirty
 * flag is guarded by synchronized(this) and only tracks whether a rebind is pending, since no
 * variables or observed fields exist.
 */
package com.zy.gamapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cy.yuetian.R;

public class CertificationBindingImpl extends CertificationBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers line up with the constructor's casts; for example myself_certified_iv goes
        // to slot 5, which is cast to ImageView, while slots 11 and 12 are the toolbar and a plain
        // View and the rest are TextViews.
        sViewsWithIds.put(R.id.copy_tv, 1);
        sViewsWithIds.put(R.id.failure_reason, 2);
        sViewsWithIds.put(R.id.myself_auth_btn, 3);
        sViewsWithIds.put(R.id.myself_auth_result_tv, 4);
        sViewsWithIds.put(R.id.myself_certified_iv, 5);
        sViewsWithIds.put(R.id.name_auth_btn, 6);
        sViewsWithIds.put(R.id.name_auth_result_tv, 7);
        sViewsWithIds.put(R.id.phone_auth_btn, 8);
        sViewsWithIds.put(R.id.phone_auth_result_tv, 9);
        sViewsWithIds.put(R.id.sign_out_btn, 10);
        sViewsWithIds.put(R.id.toolBar, 11);
        sViewsWithIds.put(R.id.top_view, 12);
        sViewsWithIds.put(R.id.tv_description, 13);
    }

    public CertificationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Fourteen slots fit indices 1 through 13; slot 0 is not read here.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private CertificationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the local field count; the arguments follow the parent constructor's parameter
        // order, and slot 11 is bound with ToolBarBinding.bind when present or passed as null.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , bindings[11] != null ? com.zy.gamapp.databinding.ToolBarBinding.bind((View) bindings[11]) : null
            , (android.view.View) bindings[12]
            , (android.widget.TextView) bindings[13]
            );
        setRootTag(root);
        // Sets mDirtyFlags to 1 and requests a rebind, so hasPendingBindings stays true until
        // executeBindings clears it.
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
        // Accepts any variable id without storing it.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing to apply to views; clearing the flag is all a rebind does.
            mDirtyFlags = 0;
        }
    }

    /**
     * The constructor's invalidateAll replaces this start value with 1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
