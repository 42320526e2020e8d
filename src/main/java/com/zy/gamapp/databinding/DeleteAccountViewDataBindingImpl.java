/*
 * Concrete binding for the delete account layout: it maps the inflated tree into an array once,
 * hands the slots to the parent constructor, and keeps the included toolbar binding in step with
 * its own lifecycle and rebind state. No variables are bound, so the only state is a dirty mask
 * with one bit for toolbar changes and one for a full invalidation. Construction ends with
 * invalidateAll, which schedules the first executeBindings; that pass clears the mask and forwards
 * to the toolbar binding.
 */
package com.zy.gamapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.cy.yuetian.R;

public class DeleteAccountViewDataBindingImpl extends DeleteAccountViewDataBinding {

    /**
     * sIncludes records that slot 0, the root, contains the tool_bar include placed in slot 1;
     * sViewsWithIds maps each plain view ID to its slot, 2 through 9.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Sized 10 to match the slot count passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, 
            new String[] {"tool_bar"},
            new int[] {1},
            new int[] {R.layout.tool_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_des, 2);
        sViewsWithIds.put(R.id.content_des, 3);
        sViewsWithIds.put(R.id.content_des2, 4);
        sViewsWithIds.put(R.id.content_des3, 5);
        sViewsWithIds.put(R.id.content_des4, 6);
        sViewsWithIds.put(R.id.agree_cb, 7);
        sViewsWithIds.put(R.id.delete_account_btn, 8);
        sViewsWithIds.put(R.id.content_des5, 9);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;

    public DeleteAccountViewDataBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree once and returns a 10-element array indexed by the slot
        // numbers in the static tables.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private DeleteAccountViewDataBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves a single observed field slot, local field 0, which onFieldChange uses for
        // the toolbar binding.
        super(bindingComponent, root, 1
            , (android.widget.CheckBox) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (android.widget.Button) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (com.zy.gamapp.databinding.ToolBarBinding) bindings[1]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clearing the tag removes the layout marker from the root; setRootTag then stores this
        // binding on the root view.
        this.mboundView0.setTag(null);
        // Marks this binding as the toolbar's container so the toolbar's rebind requests go
        // through this binding.
        setContainedBinding(this.toolBar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 1, the null entry in the flag mapping used for a full refresh,
                // replacing the all-ones start value.
                mDirtyFlags = 0x2L;
        }
        // Invalidates the toolbar as well, since its views share this screen's rebind cycle.
        toolBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the toolbar counts as pending here even when the local mask is clear.
        if (toolBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the toolbar uses the same lifecycle owner as this binding.
        toolBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the toolbar, exists; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeToolBar((com.zy.gamapp.databinding.ToolBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolBar(ToolBarBinding ToolBar, int fieldId) {
        // field id 0 stands for "all fields"
        if (fieldId == 0) {
            synchronized(this) {
                    // Sets bit 0; returning true asks the runtime to schedule a rebind.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clears every flag before doing the work, so changes that arrive during the pass set
            // fresh bits for the next one.
            mDirtyFlags = 0;
        }
        // No local expressions exist, so the pass consists only of rebinding the toolbar.
        executeBindingsOn(toolBar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolBar
        flag 1 (0x2L): null
    flag mapping end*/
}
