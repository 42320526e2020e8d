/*
 * Concrete binding for activity_perfect_person_data: it fills a 20-slot view array, passes the
 * slots to PerfectViewBing and links the included tool bar's binding into its own refresh cycle.
 * The included binding is watched as observable local field 0, and its changes set dirty bit 0,
 * while invalidateAll sets bit 1. Invalidation, pending checks, the lifecycle owner and execution
 * all pass on to the included binding. So this binding reports pending work while either it or the
 * tool bar has any.
 */
package com.zy.gamapp.databinding;

import android.view.View;

import com.cy.yuetian.R;

public class PerfectViewBingImpl extends PerfectViewBing {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Twenty slots in all. setIncludes says the view in slot 1 includes the tool_bar layout
        // and that its binding goes into slot 2.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(20);
        sIncludes.setIncludes(1, 
            new String[] {"tool_bar"},
            new int[] {2},
            new int[] {R.layout.tool_bar});
        // Ids of the plain views and their slots. Slot 0 is the root, and slots 1 and 2 hold the
        // container and the include, so these start at 3.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.image1, 3);
        sViewsWithIds.put(R.id.iv_head, 4);
        sViewsWithIds.put(R.id.ivSelect, 5);
        sViewsWithIds.put(R.id.tx_phone, 6);
        sViewsWithIds.put(R.id.ed_nickname, 7);
        sViewsWithIds.put(R.id.tv_random, 8);
        sViewsWithIds.put(R.id.text1, 9);
        sViewsWithIds.put(R.id.ll_man, 10);
        sViewsWithIds.put(R.id.iv_man, 11);
        sViewsWithIds.put(R.id.tv_man, 12);
        sViewsWithIds.put(R.id.ll_women, 13);
        sViewsWithIds.put(R.id.iv_women, 14);
        sViewsWithIds.put(R.id.tv_women, 15);
        sViewsWithIds.put(R.id.tv_tip, 16);
        sViewsWithIds.put(R.id.tv_age, 17);
        sViewsWithIds.put(R.id.ed_invite_code, 18);
        sViewsWithIds.put(R.id.btn_next, 19);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;

    public PerfectViewBingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the view tree and returns the array that the private constructor
        // unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private PerfectViewBingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observable field, used for the include. Slots are matched by number:
        // R.id.ed_nickname maps to 7, so bindings[7] goes to edNickname, and bindings[0], the
        // root, becomes nestScroll.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[19]
            , (android.widget.EditText) bindings[18]
            , (android.widget.EditText) bindings[7]
            , (android.widget.ImageView) bindings[3]
            , (com.zy.gamapp.databinding.ToolBarBinding) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (androidx.core.widget.NestedScrollView) bindings[0]
            , (android.widget.TextView) bindings[9]
            , (com.tencent.qcloud.tuicore.view.RadiusTextView) bindings[17]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[15]
            , (com.tencent.qcloud.tuicore.view.RadiusTextView) bindings[6]
            );
        // Registers the included binding as a child so it follows this binding's rebinding.
        setContainedBinding(this.include);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        // Neither this view nor nestScroll is in sViewsWithIds. Their tags are reset to null once
        // the views are held in fields.
        this.mboundView1.setTag(null);
        this.nestScroll.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 means rebind everything; bit 0 is kept for changes reported by the
                // include.
                mDirtyFlags = 0x2L;
        }
        // Invalidates the include as well, so a full rebind also refreshes the tool bar.
        include.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included tool bar also counts as pending here.
        if (include.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on so the included binding observes the same lifecycle.
        include.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the include; any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeInclude((com.zy.gamapp.databinding.ToolBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeInclude(com.zy.gamapp.databinding.ToolBarBinding Include, int fieldId) {
        // fieldId 0 stands for a change to the whole object. Only that marks bit 0 dirty and
        // returns true; any other property id returns false and triggers no rebind.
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
            mDirtyFlags = 0;
        }
        // Runs the include's pending bindings after this binding's flags are cleared.
        executeBindingsOn(include);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): include
    flag mapping end*/
}
