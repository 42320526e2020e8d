/*
 * Connects the identity-verification layout to its abstract binding. A static table assigns 22
 * slots: slot 0 is the root, slot 1 is an included toolbar binding and slots 2 to 21 are views
 * found by id. The constructor collects these in one tree walk, hands them to the superclass,
 * registers the toolbar as a child binding and requests the first pass. One dirty-flag word then
 * tracks pending work: invalidateAll resets it, a toolbar change ORs in a bit, hasPendingBindings
 * checks it and the toolbar, and executeBindings clears it and runs only the toolbar's pass.
 */
package com.zy.gamapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.cy.yuetian.R;

public class VerifiedDataBindingImpl extends VerifiedDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The 22 slots cover the root, the toolbar and the 20 views listed below; the size must
        // equal the count given to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(22);
        // The root in slot 0 includes tool_bar, and the resulting binding is stored in slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"tool_bar"},
            new int[] {1},
            new int[] {R.layout.tool_bar});
        // Each put gives a view id its slot, so mapBindings can record views that have no
        // expressions. For example, agreement_text goes to slot 16.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.topView, 2);
        sViewsWithIds.put(R.id.layout3, 3);
        sViewsWithIds.put(R.id.view1, 4);
        sViewsWithIds.put(R.id.image1, 5);
        sViewsWithIds.put(R.id.profile_ll, 6);
        sViewsWithIds.put(R.id.face_ll, 7);
        sViewsWithIds.put(R.id.layout1, 8);
        sViewsWithIds.put(R.id.realName_et, 9);
        sViewsWithIds.put(R.id.line1, 10);
        sViewsWithIds.put(R.id.layout2, 11);
        sViewsWithIds.put(R.id.idCardNumber_et, 12);
        sViewsWithIds.put(R.id.line2, 13);
        sViewsWithIds.put(R.id.submit_btn, 14);
        sViewsWithIds.put(R.id.ivAgree, 15);
        sViewsWithIds.put(R.id.agreement_text, 16);
        sViewsWithIds.put(R.id.text1, 17);
        sViewsWithIds.put(R.id.text2, 18);
        sViewsWithIds.put(R.id.kefu_tv, 19);
        sViewsWithIds.put(R.id.tvAuthentication, 20);
        sViewsWithIds.put(R.id.feedback_tv, 21);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public VerifiedDataBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns an Object array of 22 entries indexed as in the tables above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private VerifiedDataBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are reordered to match the alphabetical parameter list of the superclass.
        // bindings[16] (agreement_text) comes first, and bindings[1] (the toolbar) appears in its
        // alphabetical place near the end. 1 is the number of observed fields.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[16]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[21]
            , (android.widget.EditText) bindings[12]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.TextView) bindings[19]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[13]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.EditText) bindings[9]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (com.zy.gamapp.databinding.ToolBarBinding) bindings[1]
            , (android.view.View) bindings[2]
            , (android.widget.TextView) bindings[20]
            , (com.tencent.qcloud.tuicore.view.RadiusTextView) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag after mapBindings has used it to locate this view.
        this.mboundView0.setTag(null);
        // Without this registration, the toolbar's bindings would not run as part of this
        // binding's pass.
        setContainedBinding(this.toolBar);
        // Stores this binding on the root view so a later lookup on the same view returns it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags with the catch-all bit 0x2 alone; the toolbar's pending state
                // is reset separately on the next line.
                mDirtyFlags = 0x2L;
        }
        toolBar.invalidateAll();
        // Schedules a pass instead of binding at once.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero means pending, so the all-ones start value counts as dirty.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending toolbar also makes this binding pending.
        if (toolBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
            // Stores nothing and reports every id as handled.
            return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the toolbar; any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeToolBar((com.zy.gamapp.databinding.ToolBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolBar(com.zy.gamapp.databinding.ToolBarBinding toolBar, int fieldId) {
        // field id 0 stands for a change of all properties
        if (fieldId == 0) {
            synchronized(this) {
                    // Adds bit 0x1 without clearing others; for example, 0x2 becomes 0x3.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The toolbar gets the same owner, so its observers stop and start with this binding's.
        toolBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing first means a change that lands during the pass sets a new bit and another
            // pass follows.
            mDirtyFlags = 0;
        }
        // All the binding work here is delegated to the toolbar.
        executeBindingsOn(toolBar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolBar
        flag 1 (0x2L): null
    flag mapping end*/
}
