/*
 * Concrete binding for the recharge-diamond layout. Static tables assign the included tool bar and
 * each view id a slot in a 24-entry array that mapBindings fills from the view tree. The private
 * constructor hands those slots to the base class in field order. The only observed child is the
 * tool bar binding, tracked as local field 0. A long bit mask records pending work, and
 * invalidate, pending-check, lifecycle and execute calls are each passed on to the tool bar so
 * both bindings move together.
 */
package com.zy.gamapp.databinding;

import android.view.View;

import com.cy.yuetian.R;

public class RechargeDiamondDataBindingImpl extends RechargeDiamondDataBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 24 slots: index 0 is the root, 1 the included tool bar, and 2 to 23 the views listed
        // below.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(24);
        // The include sits directly under the root (index 0). The view tagged tool_bar comes from
        // R.layout.tool_bar and lands in slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"tool_bar"},
            new int[] {1},
            new int[] {R.layout.tool_bar});
        // These slot numbers fix the bindings indexes read in the constructor. For example,
        // agreement_text1 maps to 22, so bindings[22] becomes the first view argument.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.topView, 2);
        sViewsWithIds.put(R.id.rl_money_bg, 3);
        sViewsWithIds.put(R.id.tvPropTip, 4);
        sViewsWithIds.put(R.id.ivFaq, 5);
        sViewsWithIds.put(R.id.diamond_balance_tv, 6);
        sViewsWithIds.put(R.id.diamond_balance, 7);
        sViewsWithIds.put(R.id.tvRollNum, 8);
        sViewsWithIds.put(R.id.tvChatCardNum, 9);
        sViewsWithIds.put(R.id.bannerView, 10);
        sViewsWithIds.put(R.id.recharge_list_rv, 11);
        sViewsWithIds.put(R.id.ll_voucher, 12);
        sViewsWithIds.put(R.id.iv_voucher, 13);
        sViewsWithIds.put(R.id.tv_voucher_name, 14);
        sViewsWithIds.put(R.id.tv_voucher_time, 15);
        sViewsWithIds.put(R.id.textView, 16);
        sViewsWithIds.put(R.id.recharge_type_rcv, 17);
        sViewsWithIds.put(R.id.tv_discounts_info, 18);
        sViewsWithIds.put(R.id.recharge_btn, 19);
        sViewsWithIds.put(R.id.lottery_iv, 20);
        sViewsWithIds.put(R.id.never_remind_cb, 21);
        sViewsWithIds.put(R.id.agreement_text1, 22);
        sViewsWithIds.put(R.id.agreement_text2, 23);
    }
    // views
    private final android.widget.LinearLayout mboundView0;

    public RechargeDiamondDataBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the root's view tree once and returns the filled 24-entry array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private RechargeDiamondDataBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count, covering the tool bar binding observed as local field 0.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (com.zy.gamapp.widgets.BannerView) bindings[10]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.CheckBox) bindings[21]
            , (android.widget.TextView) bindings[19]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.TextView) bindings[16]
            , (com.zy.gamapp.databinding.ToolBarBinding) bindings[1]
            , (android.view.View) bindings[2]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            );
        // The root is slot 0 and has no public field; its tag is cleared once mapping is done.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registers the tool bar binding as a contained child of this one.
        setContainedBinding(this.toolBar);
        setRootTag(root);
        // Runs after the field initializer, so the all-ones starting mask is replaced by 0x2 here.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only flag 1 (0x2); flag 0 (0x1) is reserved for tool bar changes set in
                // onChangeToolBar.
                mDirtyFlags = 0x2L;
        }
        // The child is invalidated before requestRebind, so both bindings have pending work when
        // the pass runs.
        toolBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Own flags are checked under the lock; the child is queried after the lock is
            // released.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // No variables are declared, so any id is reported as set and nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same lifecycle owner down to the tool bar binding.
        toolBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the tool bar, is observed; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeToolBar((com.zy.gamapp.databinding.ToolBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolBar(ToolBarBinding ToolBar, int fieldId) {
        // Field id 0 sets flag 0 and returns true; any other field id is ignored and returns
        // false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Flags are cleared before the work, so a change arriving during executeBindingsOn
            // sets fresh bits and leaves pending work.
            mDirtyFlags = 0;
        }
        // This binding has no expressions of its own, so the pass only lets the tool bar run its
        // pending bindings.
        executeBindingsOn(toolBar);
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolBar
        flag 1 (0x2L): null
    flag mapping end*/
}
