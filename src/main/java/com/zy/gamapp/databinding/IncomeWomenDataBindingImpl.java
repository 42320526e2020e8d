/*
 * Concrete binding for the women income screen. The static table maps seventeen view ids to slots
 * 1 to 17, and mapBindings walks the root to fill an 18-slot array. The private constructor then
 * casts each slot, in order, into the base class's fields. There are no variables or observed
 * fields, so mDirtyFlags alone records whether a rebind is pending: invalidateAll sets it,
 * hasPendingBindings reads it and executeBindings clears it.
 */
package com.zy.gamapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cy.yuetian.R;

public class IncomeWomenDataBindingImpl extends IncomeWomenDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These slot numbers are the indices the private constructor reads; for example,
        // statusBarView is slot 15 and arrives as the fifteenth view argument.
        sViewsWithIds.put(R.id.back_iv, 1);
        sViewsWithIds.put(R.id.crystal_redemption_btn, 2);
        sViewsWithIds.put(R.id.detail_btn, 3);
        sViewsWithIds.put(R.id.egTv, 4);
        sViewsWithIds.put(R.id.faq_iv, 5);
        sViewsWithIds.put(R.id.income_tv, 6);
        sViewsWithIds.put(R.id.ivActivity, 7);
        sViewsWithIds.put(R.id.ivInvite, 8);
        sViewsWithIds.put(R.id.nest_scroll, 9);
        sViewsWithIds.put(R.id.nextLevelGoldTv, 10);
        sViewsWithIds.put(R.id.rate_tv, 11);
        sViewsWithIds.put(R.id.receivedGoldNumberTv, 12);
        sViewsWithIds.put(R.id.record_btn, 13);
        sViewsWithIds.put(R.id.redeem_diamonds_btn, 14);
        sViewsWithIds.put(R.id.statusBarView, 15);
        sViewsWithIds.put(R.id.tabLayout, 16);
        sViewsWithIds.put(R.id.weeklyIncomeCrystalTv, 17);
    }

    public IncomeWomenDataBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 covers slot 0 and slots 1 to 17 from the table above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }

    private IncomeWomenDataBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.view.View) bindings[15]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.TextView) bindings[17]
            );
        // Tags the root with this binding so a later bind call on the same view can find it.
        setRootTag(root);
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
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false: with a local field count of 0, no observable can change and trigger a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only resets the flag; no view content is set here, because this binding has no variables
        // to apply.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * Java runs this initializer right after super() returns, so the constructor's invalidateAll
     * then lowers it to 1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
