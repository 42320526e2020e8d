/*
 * Concrete binding for activity_anchor_leave. A static table maps each view id to a slot,
 * mapBindings fills a slot array from the view tree, and the constructor hands slots 1 to 8 to the
 * base class. setVariable stores nothing and executeBindings only clears the flags, so the dirty
 * flags only track whether a pass is pending.
 */
package com.zy.gamapp;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cy.yuetian.R;

public class AnchorLeaveDataBindingImpl extends AnchorLeaveDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 8 fit the 9-entry array requested from mapBindings, and the constructor reads
        // exactly these slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.age_tv, 1);
        sViewsWithIds.put(R.id.bg_iv, 2);
        sViewsWithIds.put(R.id.followBtn, 3);
        sViewsWithIds.put(R.id.goBackBtn, 4);
        sViewsWithIds.put(R.id.goRoomCenterBtn, 5);
        sViewsWithIds.put(R.id.head_iv, 6);
        sViewsWithIds.put(R.id.levelTv, 7);
        sViewsWithIds.put(R.id.user_name_tv, 8);
    }

    public AnchorLeaveDataBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private AnchorLeaveDataBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (com.tencent.qcloud.tuicore.view.AnchorLiveView) bindings[7]
            , (android.widget.TextView) bindings[8]
            );
        // Tags the root with this binding, then marks everything dirty so a first bind pass is
        // requested.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag used. The field starts with all bits set, and
                // invalidateAll narrows it to that one bit.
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
