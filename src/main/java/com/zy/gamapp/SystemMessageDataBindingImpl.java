/*
 * Binds a layout whose root LinearLayout holds an included tool bar, a message list, an empty-chat
 * view and a service row, and binds no data of its own. The static tables tell mapBindings which
 * slot of a five-entry array each view lands in. The constructor passes those slots to the parent.
 * The dirty-flag methods mostly delegate to the tool-bar binding, so its rebinds are driven
 * through this one.
 */
package com.zy.gamapp;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class SystemMessageDataBindingImpl extends SystemMessageDataBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root, slot 1 the tool_bar include and slots 2 to 4 the views with ids. The
        // include entry tells mapBindings that the view in slot 0 contains tool_bar and that its
        // binding goes in slot 1.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, new String[] {"tool_bar"}, new int[] {1}, new int[] {com.cy.yuetian.R.layout.tool_bar});
        // Maps each view id to its slot so mapBindings can store the found view at that index.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.cy.yuetian.R.id.system_message_rv, 2);
        sViewsWithIds.put(com.cy.yuetian.R.id.no_chat_view, 3);
        sViewsWithIds.put(com.cy.yuetian.R.id.llService, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public SystemMessageDataBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private SystemMessageDataBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves observer slot 0 for the include. The bindings indices
        // cast below must match the two tables above.
        super(bindingComponent, root, 1
                , (com.zy.gamapp.databinding.ToolBarBinding) bindings[1]
                , (android.widget.LinearLayout) bindings[4]
                , (android.widget.LinearLayout) bindings[3]
                , (com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageLayout) bindings[2]
        );
        // Registers the tool-bar binding as a child, so its changes arrive in onFieldChange with
        // local id 0.
        setContainedBinding(this.include);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that mapping used to find the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-rebind flag. The include is invalidated as well, so both refresh
                // on the next pass.
                mDirtyFlags = 0x2L;
        }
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
        // Pending work in the tool bar counts as pending here, so callers see one state for both.
        if (include.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id and keeps no value.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on, so observables in the tool bar follow the same lifecycle.
        include.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeInclude((com.zy.gamapp.databinding.ToolBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeInclude(com.zy.gamapp.databinding.ToolBarBinding IncludeToolbar, int fieldId) {
        // Only field id 0 sets flag 0x1. Any other id returns false and schedules nothing.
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
            // Flags are cleared under the lock before the work runs, so a change that arrives
            // mid-pass sets them again for the next pass.
            mDirtyFlags = 0;
        }
        // The only work is running the tool bar's pending bindings.
        executeBindingsOn(include);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): include
        flag 1 (0x2L): null
    flag mapping end*/
}
