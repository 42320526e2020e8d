/*
 * Wires the activity_man_income layout into IncomeManDataBinding. Static tables assign each view a
 * slot in the array that mapBindings fills. The constructor casts those slots into the parent's
 * fields. The only tracked state is mDirtyFlags, guarded by synchronized(this). Flag 0 marks a
 * change reported by the included tool bar binding, and flag 1 marks a full invalidation.
 * Invalidation, pending checks, lifecycle owner and executeBindings are all passed on to toolBar.
 */
package com.zy.gamapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.cy.yuetian.R;

public class IncomeManDataBindingImpl extends IncomeManDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Twelve slots in total. Slot 0, the root, includes the tool_bar layout, whose binding
        // goes into slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(0, 
            new String[] {"tool_bar"},
            new int[] {1},
            new int[] {R.layout.tool_bar});
        sViewsWithIds = new SparseIntArray();
        // Maps view ids to slots 2 to 11, which the constructor reads back by index. For example,
        // faq_iv lands in slot 4 and becomes faqIv.
        sViewsWithIds.put(R.id.statusBarView, 2);
        sViewsWithIds.put(R.id.textView1, 3);
        sViewsWithIds.put(R.id.faq_iv, 4);
        sViewsWithIds.put(R.id.income_tv, 5);
        sViewsWithIds.put(R.id.rate_tv, 6);
        sViewsWithIds.put(R.id.record_btn, 7);
        sViewsWithIds.put(R.id.redeem_diamonds_btn, 8);
        sViewsWithIds.put(R.id.crystal_redemption_btn, 9);
        sViewsWithIds.put(R.id.ivActivity, 10);
        sViewsWithIds.put(R.id.ivInvite, 11);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public IncomeManDataBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 12-element array using the include and id tables before the private
        // constructor casts its entries.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private IncomeManDataBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count: toolBar is local field 0. The arguments follow the
        // parent constructor's parameter order, not slot order, so bindings[9]
        // (crystal_redemption_btn) comes first.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[9]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.view.View) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (com.zy.gamapp.databinding.ToolBarBinding) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root LinearLayout has its tag cleared after mapping.
        this.mboundView0.setTag(null);
        // Registers toolBar as a contained binding so that changes in it reach onFieldChange as
        // local field 0.
        setContainedBinding(this.toolBar);
        setRootTag(root);
        // Runs last, after every field is set, so the first rebind it requests sees a complete
        // binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only flag 1 and replaces the all-ones start value, then invalidates the
                // included binding as well.
                mDirtyFlags = 0x2L;
        }
        toolBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included tool bar binding also counts, even when this binding's own
        // flags are clear.
        if (toolBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the only one tracked. Any other id is ignored and returns
                // false.
                return onChangeToolBar((com.zy.gamapp.databinding.ToolBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolBar(com.zy.gamapp.databinding.ToolBarBinding ToolBar, int fieldId) {
        // Only field id 0 sets flag 0. Other field ids leave the flags unchanged and return false.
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
            // The flags are cleared first, then the tool bar binding executes whatever bindings it
            // has pending.
            mDirtyFlags = 0;
        }
        executeBindingsOn(toolBar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolBar
        flag 1 (0x2L): invalidateAll
    flag mapping end*/
}
