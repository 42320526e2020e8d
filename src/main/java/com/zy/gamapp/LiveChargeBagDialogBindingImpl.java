/*
 * Connects the eleven id-bearing views of the charge dialog layout to LiveChargeBagDialogBinding.
 * mapBindings fills a twelve-slot array using the id table, and the private constructor casts
 * slots 1 to 11 in order into the parent's view parameters. Binding state is one dirty flag read
 * and written under synchronized(this). The constructor sets it through invalidateAll, and
 * executeBindings clears it without touching any view.
 */
package com.zy.gamapp;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cy.yuetian.R;

public class LiveChargeBagDialogBindingImpl extends LiveChargeBagDialogBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The slot number is the argument position in the private constructor. For example,
        // R.id.tabLayout is slot 8, and bindings[8] is cast to SegmentTabLayout as the eighth view
        // argument.
        sViewsWithIds.put(R.id.aliPayIv, 1);
        sViewsWithIds.put(R.id.aliPayLayout, 2);
        sViewsWithIds.put(R.id.closeIv, 3);
        sViewsWithIds.put(R.id.giftBagRcv, 4);
        sViewsWithIds.put(R.id.pay_btn, 5);
        sViewsWithIds.put(R.id.rechargeAmountIv, 6);
        sViewsWithIds.put(R.id.recharge_amount_tv, 7);
        sViewsWithIds.put(R.id.tabLayout, 8);
        sViewsWithIds.put(R.id.worthTv, 9);
        sViewsWithIds.put(R.id.wxPayIv, 10);
        sViewsWithIds.put(R.id.wxPayLayout, 11);
    }

    public LiveChargeBagDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array length is 12: slots 1 to 11 are filled from the table, and slot 0 is not read
        // here.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private LiveChargeBagDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (com.flyco.tablayout.SegmentTabLayout) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.FrameLayout) bindings[11]
            );
        // Associates the binding with the root view, then schedules a first rebind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Marks one pending rebind. The value only needs to be nonzero for
                // hasPendingBindings to return true.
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
        // Returns true for any id and ignores the object, since no variables are stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, so field changes never cause a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * Begins with all bits set. invalidateAll in the constructor sets it to 0x1L.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
