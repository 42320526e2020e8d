/*
 * Finds twelve id-tagged views under a root and passes them to GreetEditDataBinding, casting most
 * of them and wrapping the toolBar view in its own ToolBarBinding. The id table fixes each view's
 * slot in the array that mapBindings fills, and slots 1 to 12 are read in parameter order. A
 * lock-guarded dirty word tracks a pending rebind. Nothing is bound, so a rebind only clears that
 * word.
 */
package com.zy.gamapp;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cy.yuetian.R;

public class GreetEditDataBindingImpl extends GreetEditDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.audio_item_rl, 1);
        sViewsWithIds.put(R.id.audioLastNumberTv, 2);
        sViewsWithIds.put(R.id.audioNumberTv, 3);
        sViewsWithIds.put(R.id.picture_item_rl, 4);
        sViewsWithIds.put(R.id.pictureLastNumberTv, 5);
        sViewsWithIds.put(R.id.pictureNumberTv, 6);
        sViewsWithIds.put(R.id.toolBar, 7);
        sViewsWithIds.put(R.id.toolbar_back_all, 8);
        sViewsWithIds.put(R.id.toolbar_iv_menu, 9);
        sViewsWithIds.put(R.id.word_item_rl, 10);
        sViewsWithIds.put(R.id.wordLastNumberTv, 11);
        sViewsWithIds.put(R.id.wordNumberTv, 12);
    }

    public GreetEditDataBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks for 13 slots, index 0 plus table slots 1 to 12, with wordNumberTv last at 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private GreetEditDataBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 7 is not cast to a view class. ToolBarBinding.bind wraps it when mapBindings found
        // the toolBar id, and null is passed when the slot is empty.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , bindings[7] != null ? com.zy.gamapp.databinding.ToolBarBinding.bind((View) bindings[7]) : null
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            );
        // Tags the root with this binding so the binding can be looked up from the view later.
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
        // There are no variables, so nothing is stored and true is returned for any id.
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
     * The constructor's invalidateAll overwrites this value with 1, since field initializers run
     * right after the superclass constructor returns.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
