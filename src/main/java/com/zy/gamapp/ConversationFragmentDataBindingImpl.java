/*
 * Builds the view binding for a layout whose root is a ConstraintLayout with thirteen id-bearing
 * child views and no binding variables or includes. The public constructor asks mapBindings to
 * walk the inflated tree and fill a 14-slot array using sViewsWithIds. The private constructor
 * then casts each slot into the matching superclass field. The dirty flag keeps requestRebind,
 * hasPendingBindings and executeBindings in step, though executeBindings has no expressions to
 * apply and only clears the flag.
 */
package com.zy.gamapp;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cy.yuetian.R;

public class ConversationFragmentDataBindingImpl extends ConversationFragmentDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array, starting at 1 because slot 0 holds the
     * root. For example R.id.banner goes to slot 12, which the private constructor passes as the
     * first view argument.
     */
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.topView, 1);
        sViewsWithIds.put(R.id.conversation_tabs, 2);
        sViewsWithIds.put(R.id.view_line, 3);
        sViewsWithIds.put(R.id.view, 4);
        sViewsWithIds.put(R.id.conversation_vp, 5);
        sViewsWithIds.put(R.id.iv_clear_unread, 6);
        sViewsWithIds.put(R.id.iv_sort, 7);
        sViewsWithIds.put(R.id.voice_sayhello_img, 8);
        sViewsWithIds.put(R.id.container, 9);
        sViewsWithIds.put(R.id.taskBollView, 10);
        sViewsWithIds.put(R.id.flBanner, 11);
        sViewsWithIds.put(R.id.banner, 12);
        sViewsWithIds.put(R.id.indicator, 13);
    }
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * Starts with every bit set, so hasPendingBindings reports true until the first
     * executeBindings clears it.
     */
    private long mDirtyFlags = -1L;

    public ConversationFragmentDataBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The count 14 is one more than the highest slot in sViewsWithIds (13), so every mapped
        // view has room in the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private ConversationFragmentDataBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local observable fields, then the views in the superclass's parameter order,
        // which is not slot order: slot 12 comes first and slot 1 tenth.
        super(bindingComponent, root, 0, (com.widget.banner.Banner) bindings[12]
                , (android.widget.FrameLayout) bindings[9]
                , (com.zy.gamapp.widgets.CustomTabLayout) bindings[2]
                , (androidx.viewpager.widget.ViewPager) bindings[5]
                , (android.widget.FrameLayout) bindings[11]
                , (com.zy.banner.indicator.CircleIndicator) bindings[13]
                , (android.widget.ImageView) bindings[6]
                , (android.widget.ImageView) bindings[7]
                , (com.zy.gamapp.ui.wiget.TaskBollView) bindings[10]
                , (android.view.View) bindings[1]
                , (android.view.View) bindings[4]
                , (android.view.View) bindings[3]
                , (android.widget.ImageView) bindings[8]
        );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Drops the layout tag that mapBindings used to find the root; setRootTag then records
        // this binding on the root view so later lookups of that view find it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks everything dirty and schedules a rebind so the first pass runs executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
