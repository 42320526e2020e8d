/*
 * Binds the gift panel layout. The static table gives each of 13 views a slot from 1 to 13,
 * mapBindings fills a 14-slot array from the root, and the private constructor casts each slot
 * into the base class's fields. The layout has no variables or observed fields, so mDirtyFlags is
 * the only state. invalidateAll sets it and requests a rebind, hasPendingBindings reports whether
 * it is non-zero, and executeBindings clears it, each under the instance lock.
 */
package com.zy.gamapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cy.yuetian.R;

public class GiftDataViewBindingImpl extends GiftDataViewBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Null because this layout brings in no included bindings.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.giftIndicator, 1);
        sViewsWithIds.put(R.id.giftRecyclerView, 2);
        sViewsWithIds.put(R.id.giftViewPager, 3);
        sViewsWithIds.put(R.id.llSelect, 4);
        sViewsWithIds.put(R.id.progressBar, 5);
        sViewsWithIds.put(R.id.rlError, 6);
        sViewsWithIds.put(R.id.tvBalance, 7);
        sViewsWithIds.put(R.id.tvGift, 8);
        sViewsWithIds.put(R.id.tvGiftNum, 9);
        sViewsWithIds.put(R.id.tvRecharge, 10);
        sViewsWithIds.put(R.id.tvRequest, 11);
        sViewsWithIds.put(R.id.tvRequestGift, 12);
        sViewsWithIds.put(R.id.tvSendGift, 13);
    }

    public GiftDataViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 14 is the 13 slots from sViewsWithIds plus slot 0, which the private constructor
        // never reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private GiftDataViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed local fields, which is why onFieldChange has nothing to
        // handle. The casts must follow the slot numbers in the table; for example, slot 3 is the
        // ViewPager.
        super(bindingComponent, root, 0
            , (com.tencent.qcloud.tim.uikit.component.gift.GiftIndicatorView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (androidx.viewpager.widget.ViewPager) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.ProgressBar) bindings[5]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            );
        setRootTag(root);
        // Marks the binding dirty so the next rebind runs executeBindings.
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
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * Starts as all ones, but this initializer runs as soon as super() returns, so after
     * construction the constructor's invalidateAll has left it at 1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
