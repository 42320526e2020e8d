/*
 * Fills a SignInSuccessDialogBing from an inflated view tree. Each of twelve ids gets a slot from
 * 1 to 12, mapBindings gathers the matching views into a 13-slot array, and the private
 * constructor casts them in order into the parent constructor. There are no variables or observed
 * fields, so the binding's only state is the dirty word under the instance lock. invalidateAll
 * sets that word, executeBindings clears it, and hasPendingBindings reads it.
 */
package com.zy.gamapp;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cy.yuetian.R;

public class SignInSuccessDialogBingImpl extends SignInSuccessDialogBing {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * The slot order here must match the argument order in the private constructor. For example,
     * single_view at slot 9 becomes the parent's singleView.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.close_iv, 1);
        sViewsWithIds.put(R.id.congratulations_tv, 2);
        sViewsWithIds.put(R.id.ext_tv, 3);
        sViewsWithIds.put(R.id.ivIcon, 4);
        sViewsWithIds.put(R.id.list_view, 5);
        sViewsWithIds.put(R.id.reward_icon_iv, 6);
        sViewsWithIds.put(R.id.reward_name_tv, 7);
        sViewsWithIds.put(R.id.sign_day_tv, 8);
        sViewsWithIds.put(R.id.single_view, 9);
        sViewsWithIds.put(R.id.task_btn, 10);
        sViewsWithIds.put(R.id.title_iv, 11);
        sViewsWithIds.put(R.id.tvTag, 12);
    }

    public SignInSuccessDialogBingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private SignInSuccessDialogBingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 9 is cast to plain View, matching the type of the parent's singleView field.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.view.View) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.TextView) bindings[12]
            );
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting 1 rather than 0 makes hasPendingBindings return true until the scheduled
                // executeBindings clears the word.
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

    /**
     * Starts with all bits set. Because the field initializer runs right after super returns, the
     * constructor's invalidateAll overwrites it with 1 before any rebind.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
