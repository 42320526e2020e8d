/*
 * Turns an inflated popup_record_audio tree into a RecordingPopDataBinding. The static table
 * assigns slots 1 to 12 to view ids, mapBindings collects the views into a 13-slot array, and the
 * private constructor casts each slot into the parent constructor. Slots 5 and 6 are wrapped in
 * their include bindings. The only mutable state is the dirty-flag word, read and written under
 * the instance lock: invalidateAll sets it to 1 and requests a rebind, and executeBindings resets
 * it to 0.
 */
package com.zy.gamapp;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cy.yuetian.R;

public class RecordingPopDataBindingImpl extends RecordingPopDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * An id-to-slot table shared by all instances. includeAudioTip and include_record are found by
     * id like plain views, then wrapped in the constructor.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.change_other_image, 1);
        sViewsWithIds.put(R.id.change_other_tv, 2);
        sViewsWithIds.put(R.id.close_img, 3);
        sViewsWithIds.put(R.id.container, 4);
        sViewsWithIds.put(R.id.includeAudioTip, 5);
        sViewsWithIds.put(R.id.include_record, 6);
        sViewsWithIds.put(R.id.play_img, 7);
        sViewsWithIds.put(R.id.re_recording_img, 8);
        sViewsWithIds.put(R.id.recording_layout, 9);
        sViewsWithIds.put(R.id.start_record_btn, 10);
        sViewsWithIds.put(R.id.stop_img, 11);
        sViewsWithIds.put(R.id.submit_recording_img, 12);
    }

    public RecordingPopDataBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private RecordingPopDataBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.FrameLayout) bindings[4]
            , bindings[5] != null ? com.zy.gamapp.databinding.IncludeAudioNameTipBinding.bind((View) bindings[5]) : null
            , bindings[6] != null ? com.zy.gamapp.databinding.IncludeRecordViewBinding.bind((View) bindings[6]) : null
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.FrameLayout) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[12]
            );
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
        // Any id is accepted and the value is dropped, since this class keeps no variable fields
        // to store it in.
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

    private long mDirtyFlags = 0xffffffffffffffffL;
}
