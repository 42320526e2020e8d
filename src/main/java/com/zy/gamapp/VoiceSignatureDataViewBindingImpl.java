/*
 * Concrete binding for activity_voice_signature. A static table gives each of the 21 child view
 * ids a slot from 1 to 21. The public constructor lets mapBindings collect those views from the
 * root into a 22-entry array, and the private constructor casts each slot and passes it to the
 * base class in parameter order. There are no variables or expressions to evaluate, so the dirty
 * flag only tracks whether a pass is pending, and executeBindings simply resets it.
 */
package com.zy.gamapp;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cy.yuetian.R;

public class VoiceSignatureDataViewBindingImpl extends VoiceSignatureDataViewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers are the array indexes read in the private constructor, and slot 0 stays for
        // the root. For example, audition_tv takes slot 7, and bindings[7] becomes the first view
        // argument, auditionTv.
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.rcvLayout, 2);
        sViewsWithIds.put(R.id.record_random_iv, 3);
        sViewsWithIds.put(R.id.random_txt_tv, 4);
        sViewsWithIds.put(R.id.record_example_tv, 5);
        sViewsWithIds.put(R.id.record_cl, 6);
        sViewsWithIds.put(R.id.audition_tv, 7);
        sViewsWithIds.put(R.id.submit_recording_img, 8);
        sViewsWithIds.put(R.id.re_recording_img, 9);
        sViewsWithIds.put(R.id.re_recording_tv, 10);
        sViewsWithIds.put(R.id.submit_recording_tv, 11);
        sViewsWithIds.put(R.id.start_record_btn, 12);
        sViewsWithIds.put(R.id.time_icon, 13);
        sViewsWithIds.put(R.id.time_tv, 14);
        sViewsWithIds.put(R.id.recording_layout, 15);
        sViewsWithIds.put(R.id.record_progress_view, 16);
        sViewsWithIds.put(R.id.playing_layout, 17);
        sViewsWithIds.put(R.id.play_progress_view, 18);
        sViewsWithIds.put(R.id.play_img, 19);
        sViewsWithIds.put(R.id.stop_img, 20);
        sViewsWithIds.put(R.id.recording_limit_tv, 21);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public VoiceSignatureDataViewBindingImpl(@Nullable DataBindingComponent bindingComponent,
        @NonNull View root) {
        // 22 is the array length: the root at index 0 plus 21 mapped ids. Adding an id needs a new
        // slot and a larger count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private VoiceSignatureDataViewBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // Argument order follows the base constructor, not slot order. Each cast must match the
        // view's type in the layout, or creation throws ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[19]
            , (com.zy.gamapp.widgets.CountDownCircleProgressView) bindings[18]
            , (android.widget.RelativeLayout) bindings[17]
            , (android.widget.TextView) bindings[4]
            , (com.zy.gamlib.base.view.RoundConstraintLayout) bindings[2]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (com.zy.gamlib.base.view.RoundConstraintLayout) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (com.zy.gamapp.widgets.CountDownCircleProgressView) bindings[16]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.TextView) bindings[21]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[11]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[1]
            );
        // The layout's root must be a ConstraintLayout for this cast to succeed.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view after its layout tag is cleared.
        setRootTag(root);
        invalidateAll();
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
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough because the only pending work is the empty pass itself;
                // requestRebind then schedules it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any variable id is reported as accepted, though nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a change never asks for a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
