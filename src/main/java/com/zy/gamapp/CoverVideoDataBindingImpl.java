/*
 * Wires the activity_cover_video_layout views into the CoverVideoDataBinding fields and keeps the
 * included tool bar binding in step with this one. mapBindings fills a 21-slot array. Slot 0 is
 * the ConstraintLayout root, slot 1 is the tool bar binding declared in sIncludes, and slots 2 to
 * 20 are the views listed in sViewsWithIds. Bit 0x2 of mDirtyFlags is set by invalidateAll and bit
 * 0x1 when the tool bar reports a change. Invalidation, pending checks, the lifecycle owner and
 * executeBindings all reach the tool bar as well.
 */
package com.zy.gamapp;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cy.yuetian.R;

public class CoverVideoDataBindingImpl extends CoverVideoDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The 21 slots are the root, the tool bar and the nineteen ids below; mapBindings is given
        // the same count.
        sIncludes = new ViewDataBinding.IncludedLayouts(21);
        // Says the root in slot 0 contains one include tagged tool_bar, bound with
        // R.layout.tool_bar into slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"tool_bar"},
            new int[] {1},
            new int[] {R.layout.tool_bar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.topView, 2);
        sViewsWithIds.put(R.id.clExample, 3);
        sViewsWithIds.put(R.id.top_tip_tv, 4);
        sViewsWithIds.put(R.id.eg_tip1, 5);
        sViewsWithIds.put(R.id.eg_video1, 6);
        sViewsWithIds.put(R.id.eg_txt1, 7);
        sViewsWithIds.put(R.id.eg_video2, 8);
        sViewsWithIds.put(R.id.eg_txt2, 9);
        sViewsWithIds.put(R.id.cover_video_rl, 10);
        sViewsWithIds.put(R.id.cover_video_view, 11);
        sViewsWithIds.put(R.id.cover_add_iv, 12);
        sViewsWithIds.put(R.id.cover_play_iv, 13);
        sViewsWithIds.put(R.id.cover_delete_iv, 14);
        sViewsWithIds.put(R.id.require_title, 15);
        sViewsWithIds.put(R.id.require_tv, 16);
        sViewsWithIds.put(R.id.require_tv2, 17);
        sViewsWithIds.put(R.id.require_tv3, 18);
        sViewsWithIds.put(R.id.submit_btn, 19);
        sViewsWithIds.put(R.id.republish_btn, 20);
    }
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * Starts with all bits set, so the binding reads as pending until executeBindings first clears
     * it.
     */
    private long mDirtyFlags = -1L;

    public CoverVideoDataBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }

    private CoverVideoDataBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local observable field, id 0, stands for the tool bar binding. Slots are cast in the
        // superclass's alphabetical parameter order, so slot 20, R.id.republish_btn, goes in
        // twelfth.
        super(bindingComponent, root, 1
                , (android.view.View) bindings[3]
                , (android.widget.ImageView) bindings[12]
                , (android.widget.TextView) bindings[14]
                , (android.widget.ImageView) bindings[13]
                , (android.widget.RelativeLayout) bindings[10]
                , (com.zy.gamapp.ui.dynamic.dynamic.EmptyControlTxVideo) bindings[11]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[9]
                , (android.widget.ImageView) bindings[6]
                , (android.widget.ImageView) bindings[8]
                , (android.widget.Button) bindings[20]
                , (android.widget.TextView) bindings[15]
                , (android.widget.TextView) bindings[16]
                , (android.widget.TextView) bindings[17]
                , (android.widget.TextView) bindings[18]
                , (android.widget.Button) bindings[19]
                , (com.zy.gamapp.databinding.ToolBarBinding) bindings[1]
                , (android.widget.TextView) bindings[4]
                , (android.view.View) bindings[2]
        );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Makes this the tool bar's containing binding, so a rebind the tool bar requests is
        // scheduled through this one.
        setContainedBinding(this.toolBar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so a pending 0x1 is dropped; the toolBar.invalidateAll call
            // below marks the tool bar dirty in its own right.
            mDirtyFlags = 0x2L;
        }
        toolBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the tool bar counts as pending for this binding even when its own flags
        // are clear.
        if (toolBar.hasPendingBindings()) {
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
        // Passes the owner on so the tool bar observes LiveData with the same lifecycle as its
        // parent.
        toolBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolBar((com.zy.gamapp.databinding.ToolBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolBar(com.zy.gamapp.databinding.ToolBarBinding ToolBar, int fieldId) {
        // Only field id 0, a change of the whole tool bar binding, marks this binding dirty; other
        // ids return false and leave the flags as they are.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // Called after the flags are cleared, so each pass of this binding also lets the tool bar
        // run its own pending bindings.
        executeBindingsOn(toolBar);
    }
}
