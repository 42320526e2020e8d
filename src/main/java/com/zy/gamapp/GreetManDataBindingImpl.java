/*
 * Binds a layout's fourteen id-bearing views to typed fields without binding any data. The static
 * table gives each view id a slot number. The public constructor has mapBindings fill a slot array
 * from the root view, and the private constructor casts slots 1 through 14, in order, into the
 * parent constructor's view parameters. One long, mDirtyFlags, read and written under
 * synchronized(this), records whether a rebind is pending: invalidateAll sets it and requests a
 * rebind, hasPendingBindings reads it, and executeBindings clears it.
 */
package com.zy.gamapp;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cy.yuetian.R;

public class GreetManDataBindingImpl extends GreetManDataBinding {

    /**
     * Always null, which tells mapBindings that this layout has no included layouts to expand.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each slot number must match the position of its cast in the private constructor. For
        // example, R.id.close_img goes to slot 2, and bindings[2] is cast to ImageView as the
        // second view argument. If a number changes without the casts being reordered, a field
        // gets the wrong view or the cast throws ClassCastException.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.clear_choose_cl, 1);
        sViewsWithIds.put(R.id.close_img, 2);
        sViewsWithIds.put(R.id.go_add_cl, 3);
        sViewsWithIds.put(R.id.last_sayhi_num_tv, 4);
        sViewsWithIds.put(R.id.random_choose_cl, 5);
        sViewsWithIds.put(R.id.random_choose_tv, 6);
        sViewsWithIds.put(R.id.random_women_iv, 7);
        sViewsWithIds.put(R.id.random_women_ll, 8);
        sViewsWithIds.put(R.id.rcv_boys, 9);
        sViewsWithIds.put(R.id.rcv_word_choose, 10);
        sViewsWithIds.put(R.id.say_hello_btn, 11);
        sViewsWithIds.put(R.id.word_ll, 12);
        sViewsWithIds.put(R.id.word_name_tv, 13);
        sViewsWithIds.put(R.id.word_next_iv, 14);
    }

    public GreetManDataBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 15 is the slot array length. The table fills slots 1 to 14, and this class never
        // reads slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private GreetManDataBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.ImageView) bindings[14]
            );
        // Tags the root view with this binding, then marks it dirty so that a first rebind is
        // scheduled as soon as the binding is built.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1L is the only dirty bit this class uses. Any nonzero value makes
                // hasPendingBindings report true until executeBindings runs.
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
     * Starts with every bit set. Field initializers run right after the super call returns, and
     * then the constructor's invalidateAll replaces this value with 0x1L.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
