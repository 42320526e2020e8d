/*
 * Builds the binding for fragment_conversation_page, whose root is a CoordinatorLayout with nine
 * id-bearing views and no variables or includes. mapBindings walks the tree into a ten-slot array
 * keyed by sViewsWithIds. The private constructor hands those slots to ConversationsBinding in its
 * parameter order. The dirty flag only tracks whether an initial or requested rebind is still
 * pending; executeBindings has nothing to apply beyond clearing it.
 */
package com.zy.gamapp;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cy.yuetian.R;

public class ConversationsBindingImpl extends ConversationsBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot numbers run 1 to 9 because slot 0 is the root. For example R.id.tvSystemMsg goes to
     * slot 4 and is passed as the seventh view argument.
     */
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.flTop, 1);
        sViewsWithIds.put(R.id.banner, 2);
        sViewsWithIds.put(R.id.rcvTopMsg, 3);
        sViewsWithIds.put(R.id.tvSystemMsg, 4);
        sViewsWithIds.put(R.id.tvUnread, 5);
        sViewsWithIds.put(R.id.tvGuard, 6);
        sViewsWithIds.put(R.id.tvFriend, 7);
        sViewsWithIds.put(R.id.slidingTabLayout, 8);
        sViewsWithIds.put(R.id.viewPager, 9);
    }
    private final androidx.coordinatorlayout.widget.CoordinatorLayout rootLayout;
    /**
     * All bits are set at creation, so the binding counts as pending until executeBindings first
     * runs.
     */
    private long mDirtyFlags = -1L;

    public ConversationsBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The count 10 covers the root in slot 0 plus the nine mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private ConversationsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (com.widget.banner.Banner) bindings[2]
                , (android.widget.FrameLayout) bindings[1]
                , (androidx.recyclerview.widget.RecyclerView) bindings[3]
                , (com.flyco.tablayout.SlidingTabLayout) bindings[8]
                , (com.tencent.qcloud.tuicore.view.RadiusTextView) bindings[7]
                , (com.tencent.qcloud.tuicore.view.RadiusTextView) bindings[6]
                , (com.tencent.qcloud.tuicore.view.RadiusTextView) bindings[4]
                , (com.tencent.qcloud.tuicore.view.RadiusTextView) bindings[5]
                , (androidx.viewpager.widget.ViewPager) bindings[9]
        );
        this.rootLayout = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only one bit is used here; setting it and requesting a rebind makes
            // hasPendingBindings true until the rebind runs.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
