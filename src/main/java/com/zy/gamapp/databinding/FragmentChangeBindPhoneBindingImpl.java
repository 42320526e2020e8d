/*
 * Supplies the concrete binding for the change-bind-phone layout. The static tables describe the
 * four binding slots: slot 0 is the root, slot 1 is the included toolbar, and slots 2 and 3 are
 * the text view and button. The constructor fills the slots through mapBindings, registers the
 * toolbar as a contained binding, and marks everything dirty. A long bit mask, guarded by
 * synchronized blocks, tracks pending work. Rebinding never sets values of its own; it clears the
 * mask and runs the toolbar's pending bindings.
 */
package com.zy.gamapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.cy.yuetian.R;

public class FragmentChangeBindPhoneBindingImpl extends FragmentChangeBindPhoneBinding {

    /**
     * Describes layouts included into this one, so mapBindings can create their binding objects.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Sized 4 to match the four entries of the bindings array passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        // For the root at index 0, the include tagged tool_bar is bound into slot 1 using the
        // tool_bar layout.
        sIncludes.setIncludes(0, 
            new String[] {"tool_bar"},
            new int[] {1},
            new int[] {R.layout.tool_bar});
        // Maps plain view IDs to their slots in the bindings array. These slots must agree with
        // the indexes the private constructor reads.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.photo_tv, 2);
        sViewsWithIds.put(R.id.change_bind_btn, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentChangeBindPhoneBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree and returns an Object[4] filled according to sIncludes
        // and sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentChangeBindPhoneBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount is 1 because the toolbar binding is the only observed field (local field
        // 0). The casts read slots 3, 2 and 1, in the order the base constructor expects.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (com.zy.gamapp.databinding.ToolBarBinding) bindings[1]
            );
        // Slot 0 is the root LinearLayout. Clearing its tag removes the marker set in the layout
        // file now that binding is done.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registers the toolbar as a child binding so that its changes reach onFieldChange with
        // local field 0.
        setContainedBinding(this.toolBar);
        setRootTag(root);
        // Runs last, after every field is assigned, because it touches toolBar and schedules a
        // rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only flag 1 (0x2), which has no variable of its own. This leaves the mask
                // non-zero, so a rebind is due. The toolbar's own invalidation is delegated on the
                // next line.
                mDirtyFlags = 0x2L;
        }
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
        // Checked after this binding's own mask, so pending work in the included toolbar also
        // counts as pending here.
        if (toolBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing for any variableId and reports true in every case.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the included toolbar binding observes the same lifecycle.
        toolBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the toolbar, as registered in the constructor. Any other field
                // ID returns false, so no rebind follows.
                return onChangeToolBar((com.zy.gamapp.databinding.ToolBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolBar(com.zy.gamapp.databinding.ToolBarBinding ToolBar, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // Field ID 0 sets flag 0 (0x1). For example, starting from a clean mask of
                        // 0, the result is 0x1, so hasPendingBindings returns true until
                        // executeBindings clears it.
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // The mask is cleared inside the lock before the work runs, so a change that arrives
            // during the work sets a bit again and is not lost.
            mDirtyFlags = 0;
        }
        // The only binding work here: it runs the toolbar's pending bindings.
        executeBindingsOn(toolBar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolBar
        flag 1 (0x2L): null
    flag mapping end*/
}
