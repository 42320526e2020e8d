/*
 * Concrete binding for the "my dynamic" layout. mapBindings collects the root and seven id-tagged
 * views into an eight-slot array. The private constructor casts each slot to its declared type,
 * wraps the toolbar slot in a ToolBarBinding and hands everything to the base class before
 * flagging a full rebind. Nothing is bound from variables, so executeBindings only clears the
 * dirty flag.
 */
package com.zy.gamapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cy.yuetian.R;

public class NewMyDynamicDataBindingImpl extends NewMyDynamicDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Slot indices must agree with the casts in the private constructor; slot 0 belongs to the
     * root.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.dynamic_rv, 1);
        sViewsWithIds.put(R.id.ivPublish, 2);
        sViewsWithIds.put(R.id.smart_refresh_layout, 3);
        sViewsWithIds.put(R.id.toolBar, 4);
        sViewsWithIds.put(R.id.toolbar_back_all, 5);
        sViewsWithIds.put(R.id.tvDynamicDelete, 6);
        sViewsWithIds.put(R.id.video_player, 7);
    }

    public NewMyDynamicDataBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private NewMyDynamicDataBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[4] is null when no view with id toolBar was found. In that case the toolBar
        // field is set to null instead of calling ToolBarBinding.bind.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[3]
            , bindings[4] != null ? com.zy.gamapp.databinding.ToolBarBinding.bind((View) bindings[4]) : null
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (com.zy.gamapp.ui.dynamic.dynamic.EmptyControlTxVideo) bindings[7]
            );
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 1 is the only dirty bit this binding uses; any nonzero value reports pending
                // work.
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
        // Returns true for any id without storing the value.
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
