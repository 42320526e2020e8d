/*
 * Finds the seven id-bearing views of the common-word layout and hands them to
 * GreetWordsDataBinding. The id table assigns slots 1 to 7. The public constructor has mapBindings
 * fill an eight-slot array, and the private constructor passes the slots to the parent in order,
 * wrapping the toolbar slot in its own binding. The dirty flag, guarded by synchronized(this), is
 * the only state: invalidateAll sets it, hasPendingBindings reads it and executeBindings clears
 * it.
 */
package com.zy.gamapp;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cy.yuetian.R;

public class GreetWordsDataBindingImpl extends GreetWordsDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The slot numbers follow the parent constructor's parameter order. For example,
        // R.id.toolBar is slot 5, which the constructor hands over as the fifth view argument,
        // toolBar.
        sViewsWithIds.put(R.id.add_word_btn, 1);
        sViewsWithIds.put(R.id.delete_tip_tv, 2);
        sViewsWithIds.put(R.id.noWordTipLl, 3);
        sViewsWithIds.put(R.id.rcvCommonWord, 4);
        sViewsWithIds.put(R.id.toolBar, 5);
        sViewsWithIds.put(R.id.toolbar_back_all, 6);
        sViewsWithIds.put(R.id.wordWarnningTv, 7);
    }

    public GreetWordsDataBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 slots: indices 1 to 7 come from the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private GreetWordsDataBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , bindings[5] != null ? com.zy.gamapp.databinding.ToolBarBinding.bind((View) bindings[5]) : null
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[7]
            );
        setRootTag(root);
        // Requests the first rebind right after the root has been tagged.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough because this class binds no expressions. Any nonzero
                // value counts as pending.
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
        // Accepts every variableId and keeps nothing.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change ever requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * The constructor overwrites this all-ones start value through invalidateAll.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
