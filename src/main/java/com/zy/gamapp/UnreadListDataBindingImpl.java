/*
 * Concrete binding for conversation_fragment_unread, a layout with no variables and no included
 * layouts, so its only work is mapping views and tracking a dirty flag. The public constructor
 * walks the root once through mapBindings, and the private one casts the found views into the
 * superclass fields, tags the root and marks everything dirty. invalidateAll, hasPendingBindings
 * and executeBindings share mDirtyFlags under the object's lock: invalidating sets it, executing
 * clears it, and a binding is pending while it is nonzero.
 */
package com.zy.gamapp;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class UnreadListDataBindingImpl extends UnreadListDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Each id maps a view to a slot in the bindings array. Slot 0 is the root, so these four
        // ids need five slots, the 5 passed to mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.cy.yuetian.R.id.conversation_layout, 1);
        sViewsWithIds.put(com.cy.yuetian.R.id.no_chat_view, 2);
        sViewsWithIds.put(com.cy.yuetian.R.id.tv_tip, 3);
        sViewsWithIds.put(com.cy.yuetian.R.id.btn_home, 4);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout boundRoot;
    // pending-rebind flags; -1 marks everything dirty until the first binding pass
    private long mDirtyFlags = -1L;

    public UnreadListDataBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private UnreadListDataBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0: nothing is observed, so onFieldChange never has work to do.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (com.tencent.qcloud.tim.uikit.modules.conversation.ConversationLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.boundRoot = (android.widget.FrameLayout) bindings[0];
        // Clears the tag that mapBindings used to find the root. setRootTag then stores this
        // binding on the root so a later lookup of that view returns it.
        this.boundRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // With no local fields, 0x1 is the lowest free bit and stands for a full
                // invalidation. Any nonzero value counts as pending.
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
        // No variables exist, so nothing is stored, and every id gets true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // There are no expressions to evaluate, so clearing the flags is all that is needed.
            // hasPendingBindings stays false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }

}
