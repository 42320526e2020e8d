/*
 * Builds the binding for back_user_charge_dialog by walking the inflated view tree once and
 * handing the found views to the base constructor. The static table sViewsWithIds tells
 * mapBindings which array slot each id goes into. The private constructor then casts slots 1 to 12
 * into the base fields in that order. The layout has no variables, so the dirty-flag methods only
 * track whether the first pending pass has run. The constructor marks it, and executeBindings
 * clears it without touching any view.
 */
package com.zy.gamapp;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cy.yuetian.R;

public class BackUserChargeDialogBindingImpl extends BackUserChargeDialogBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts are bound here, so mapBindings gets null for them.
        sIncludes = null;
        // Slots start at 1 and slot 0 is never read. The base field names are these ids in camel
        // case: for example, pay_btn becomes payBtn and title_iv becomes titleIv.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.aliPayIv, 1);
        sViewsWithIds.put(R.id.aliPayLayout, 2);
        sViewsWithIds.put(R.id.closeIv, 3);
        sViewsWithIds.put(R.id.countdownTv, 4);
        sViewsWithIds.put(R.id.giftBagRcv, 5);
        sViewsWithIds.put(R.id.pay_btn, 6);
        sViewsWithIds.put(R.id.rechargeAmountIv, 7);
        sViewsWithIds.put(R.id.recharge_amount_tv, 8);
        sViewsWithIds.put(R.id.title_iv, 9);
        sViewsWithIds.put(R.id.worthTv, 10);
        sViewsWithIds.put(R.id.wxPayIv, 11);
        sViewsWithIds.put(R.id.wxPayLayout, 12);
    }

    public BackUserChargeDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the array size: twelve mapped slots plus the unused slot 0. A new view id needs
        // both a new put above and a larger count here.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private BackUserChargeDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.FrameLayout) bindings[12]
            );
        // Tagging the root lets a later bind on the same view find this binding instead of
        // creating a second one.
        setRootTag(root);
        // The field initializer runs just after super returns and sets mDirtyFlags to all ones.
        // This call then replaces that value with 1 and schedules the first rebind.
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

    private long mDirtyFlags = 0xffffffffffffffffL;
}
