/*
 * Binds the layout whose views SuggestViewBinding holds. A static table gives each of seven view
 * ids a slot from 1 to 7. The public constructor has ViewDataBinding.mapBindings walk the view
 * tree into an array by that table, and the private constructor casts each slot to its view type
 * and passes it to the base class. The layout declares no variables or observable fields, so the
 * dirty flag only records that a pass is due, and executeBindings clears it without writing to any
 * view.
 */
package com.zy.gamapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cy.yuetian.R;

public class SuggestViewBindingImpl extends SuggestViewBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers must match the order of the view arguments in the private constructor's
        // super(...) call: btn_submit is slot 1, cast to TextView and passed first.
        sViewsWithIds.put(R.id.btn_submit, 1);
        sViewsWithIds.put(R.id.dec_details_text, 2);
        sViewsWithIds.put(R.id.iv_delete, 3);
        sViewsWithIds.put(R.id.photo_img, 4);
        sViewsWithIds.put(R.id.report_photos, 5);
        sViewsWithIds.put(R.id.toolbar_back_all, 6);
        sViewsWithIds.put(R.id.toolbar_title, 7);
    }

    public SuggestViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the array length, one past the highest slot, 7; slot 0 is not listed in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private SuggestViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[7]
            );
        // Tags the root view with this binding so the binding can be found again from that view;
        // invalidateAll then marks a first pass as due.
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
        // This layout has no variables, so nothing is stored and true comes back for any id.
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
            // Clearing the flag is the whole pass, since there is nothing to write;
            // hasPendingBindings then returns false.
            mDirtyFlags = 0;
        }
    }

    /**
     * The initializer runs after super(...) returns but before the rest of the constructor, so
     * invalidateAll there replaces all ones with 1 before any read.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
