/*
 * Concrete binding for dialog_confession_letter_popup. It maps the inflated view tree into an
 * array once and hands each slot to the abstract parent as a typed field. The layout has no
 * binding expressions or variables, so the rebind cycle only tracks a dirty flag: invalidateAll
 * sets it and requests a rebind, and executeBindings clears it without touching any view.
 * mDirtyFlags is shared by those methods, and each method that touches it does so under this
 * object's lock.
 */
package com.zy.gamapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cy.yuetian.R;

public class DialogConfessionLetterPopupBindingImpl extends DialogConfessionLetterPopupBinding {

    /**
     * No included layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the array that mapBindings fills. Slot 0 is kept for
        // the root, so ids start at 1, giving 25 slots in all. For example, btnRecord lands in
        // slot 4 and is passed as the first view argument below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivPopupBg, 1);
        sViewsWithIds.put(R.id.ivPopupTitle, 2);
        sViewsWithIds.put(R.id.btnRule, 3);
        sViewsWithIds.put(R.id.btnRecord, 4);
        sViewsWithIds.put(R.id.layoutPreview, 5);
        sViewsWithIds.put(R.id.ivPreviewBg, 6);
        sViewsWithIds.put(R.id.tvPreviewContent, 7);
        sViewsWithIds.put(R.id.tvPreviewSignature, 8);
        sViewsWithIds.put(R.id.tvCurrentLetter, 9);
        sViewsWithIds.put(R.id.layoutBottomPanel, 10);
        sViewsWithIds.put(R.id.ivTabSelectBg, 11);
        sViewsWithIds.put(R.id.ivTabWriteBg, 12);
        sViewsWithIds.put(R.id.tabSelect, 13);
        sViewsWithIds.put(R.id.tabWrite, 14);
        sViewsWithIds.put(R.id.layoutSelectContent, 15);
        sViewsWithIds.put(R.id.layoutCardContainer, 16);
        sViewsWithIds.put(R.id.layoutWriteContent, 17);
        sViewsWithIds.put(R.id.layoutLetterInputBox, 18);
        sViewsWithIds.put(R.id.etLetterContent, 19);
        sViewsWithIds.put(R.id.tvLetterCount, 20);
        sViewsWithIds.put(R.id.tvChangeTemplate, 21);
        sViewsWithIds.put(R.id.ivDiamond, 22);
        sViewsWithIds.put(R.id.tvBalance, 23);
        sViewsWithIds.put(R.id.ivSend, 24);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public DialogConfessionLetterPopupBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 25 must stay one more than the highest slot in sViewsWithIds; otherwise the array is too
        // short for slot 24.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private DialogConfessionLetterPopupBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields means nothing observable is watched, which matches onFieldChange
        // returning false. Each cast must match the view type declared for that slot in the
        // layout.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.EditText) bindings[19]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.FrameLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.FrameLayout) bindings[15]
            , (android.widget.FrameLayout) bindings[17]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            );
        // Slot 0 holds the root FrameLayout. Its tag is cleared once mapping is done, and
        // setRootTag then records this binding on the root so a later bind of the same view can
        // find it.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so the first scheduled pass runs executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only one flag bit exists because there are no variables; any nonzero value means
                // a rebind is pending.
                mDirtyFlags = 0x1L;
        }
        // Called outside the lock; requestRebind schedules executeBindings rather than running it
        // here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings clears the flag.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared, so the value is ignored and true is returned for every id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // With no expressions to evaluate, binding only clears the flag, after which
        // hasPendingBindings reports false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
