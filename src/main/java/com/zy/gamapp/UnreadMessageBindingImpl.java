/*
 * Concrete binding for activity_unread_message, which includes the tool_bar layout as a nested
 * binding held in title. Construction maps the root into five slots, casts them into the
 * superclass fields, links title as a contained binding and marks everything dirty. Every
 * lifecycle call is forwarded to title: invalidateAll, hasPendingBindings, setLifecycleOwner and
 * executeBindings. mDirtyFlags is read and written under this object's lock. Bit 0x1 records a
 * change reported by title, and bit 0x2 records a full invalidation.
 */
package com.zy.gamapp;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class UnreadMessageBindingImpl extends UnreadMessageBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Five slots: 0 is the root, 1 is the included tool_bar binding, and 2 to 4 are the views
        // with ids. The include is registered under slot 0 because it sits directly inside the
        // root.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"tool_bar"},
            new int[] {1},
            new int[] {com.cy.yuetian.R.layout.tool_bar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.cy.yuetian.R.id.conversation_layout, 2);
        sViewsWithIds.put(com.cy.yuetian.R.id.no_chat_view, 3);
        sViewsWithIds.put(com.cy.yuetian.R.id.tv_tip, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout boundRoot;
    // pending-rebind flags; -1 marks everything dirty until the first binding pass
    private long mDirtyFlags = -1L;

    public UnreadMessageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private UnreadMessageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 is title, observed as local field 0, which is the id onFieldChange
        // switches on.
        super(bindingComponent, root, 1
            , (com.tencent.qcloud.tim.uikit.modules.conversation.ConversationLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (com.zy.gamapp.databinding.ToolBarBinding) bindings[1]
            , (android.widget.TextView) bindings[4]
            );
        this.boundRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the mapping tag on the root before setRootTag records this binding there.
        this.boundRoot.setTag(null);
        // Links title to this binding so its rebind requests are handled through this binding's
        // pass.
        setContainedBinding(this.title);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is taken by title (see onChangeTitle), so a full invalidation uses the
                // next bit, 0x2. The assignment replaces any earlier bits rather than adding to
                // them.
                mDirtyFlags = 0x2L;
        }
        // The child is invalidated too, so its views refresh in the same pass that executeBindings
        // runs on title.
        title.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Still reports pending when this binding is clean but title has work left.
        if (title.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed down so the included binding observes the same lifecycle as this one.
        title.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTitle((com.zy.gamapp.databinding.ToolBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitle(com.zy.gamapp.databinding.ToolBarBinding Title, int fieldId) {
        // fieldId 0 means the whole title object changed. That sets bit 0x1 and returns true to
        // ask for a rebind, while other field ids are ignored.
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
            // Flags are cleared before the child runs, so a change reported during the child's
            // pass sets a fresh bit and is not lost.
            mDirtyFlags = 0;
        }
        // Runs title's pending bindings now, in the same pass as this binding.
        ViewDataBinding.executeBindingsOn(title);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist, so nothing is stored, and every id gets true.
        boolean variableSet = true;
        return variableSet;
    }

}
