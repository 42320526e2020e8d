/*
 * Fills the 21 view fields of PrivacySettingsDataBinding from the activity_privacy_setting view
 * tree and manages a pending-rebind flag. The public constructor has mapBindings collect views by
 * id into a 22-slot array. The private constructor casts slots 1 to 21 into the superclass
 * constructor, then tags the root and marks the binding dirty. No variables or observables are
 * bound, so executeBindings does nothing but clear mDirtyFlags. hasPendingBindings stays true from
 * invalidateAll until that clear runs.
 */
package com.zy.gamapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cy.yuetian.R;

public class PrivacySettingsDataBindingImpl extends PrivacySettingsDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers here must match the positional casts in the private constructor. For
        // example, R.id.back_btn in slot 5 becomes backBtn, the fifth view argument.
        sViewsWithIds.put(R.id.auto_sayhello_sw, 1);
        sViewsWithIds.put(R.id.autoSayhiRl, 2);
        sViewsWithIds.put(R.id.autoSignatureRl, 3);
        sViewsWithIds.put(R.id.auto_signature_sw, 4);
        sViewsWithIds.put(R.id.back_btn, 5);
        sViewsWithIds.put(R.id.hideLocationRl, 6);
        sViewsWithIds.put(R.id.hide_location_sw, 7);
        sViewsWithIds.put(R.id.myFansRl, 8);
        sViewsWithIds.put(R.id.my_fans_sw, 9);
        sViewsWithIds.put(R.id.myLevelRl, 10);
        sViewsWithIds.put(R.id.my_level_sw, 11);
        sViewsWithIds.put(R.id.onFamilyRl, 12);
        sViewsWithIds.put(R.id.on_family_sw, 13);
        sViewsWithIds.put(R.id.onGiftWallRl, 14);
        sViewsWithIds.put(R.id.on_gift_wall_sw, 15);
        sViewsWithIds.put(R.id.onGuardRl, 16);
        sViewsWithIds.put(R.id.on_guard_sw, 17);
        sViewsWithIds.put(R.id.onTvRl, 18);
        sViewsWithIds.put(R.id.on_tv_sw, 19);
        sViewsWithIds.put(R.id.showSayhiContentRl, 20);
        sViewsWithIds.put(R.id.show_sayhi_content_sw, 21);
    }

    public PrivacySettingsDataBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 22 is the highest slot, 21, plus the unused slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }

    private PrivacySettingsDataBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields. A view whose class does not match its cast, such as a
        // non-CheckBox in slot 1, throws ClassCastException here.
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.CheckBox) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.CheckBox) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.CheckBox) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.CheckBox) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.CheckBox) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.CheckBox) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.CheckBox) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.CheckBox) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.CheckBox) bindings[21]
            );
        // Tagging the root lets later binding lookups on this view return this instance instead of
        // building a new one.
        setRootTag(root);
        // Must come after the super call so that mDirtyFlags is already initialised when it is
        // overwritten with 1.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Writes and reads of the flag happen under this object's monitor, so a change
                // made on one thread is seen by executeBindings.
                mDirtyFlags = 0x1L;
        }
        // Asks ViewDataBinding to schedule executeBindings rather than running it immediately.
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
        // Accepts any id and value without storing them and always reports true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observables registered, no field change ever needs a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No expressions are evaluated; clearing the flag is all that marks the binding as up
            // to date.
            mDirtyFlags = 0;
        }
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
}
