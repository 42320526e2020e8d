/*
 * Builds a GeneralSettingsDataBinding from an inflated activity_general_setting tree. A static
 * table maps nine view ids to slots; mapBindings fills an array from it, and the private
 * constructor casts each slot to the view type the base class expects. The binding has no
 * variables or observed fields, so executeBindings only clears the dirty flags that invalidateAll
 * sets and hasPendingBindings reads. Access to those flags is synchronized on the instance.
 */
package com.zy.gamapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cy.yuetian.R;

public class GeneralSettingsDataBindingImpl extends GeneralSettingsDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so mapBindings gets null for them.
        sIncludes = null;
        // Maps each view id to its index in the bindings array; slot 0 is not read by the
        // constructor below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.back_btn, 1);
        sViewsWithIds.put(R.id.chat_reward_sw, 2);
        sViewsWithIds.put(R.id.fees_setting_btn, 3);
        sViewsWithIds.put(R.id.matcherAidesIv, 4);
        sViewsWithIds.put(R.id.matcher_video_sw, 5);
        sViewsWithIds.put(R.id.push_sw, 6);
        sViewsWithIds.put(R.id.todayFateRl, 7);
        sViewsWithIds.put(R.id.today_fate_sw, 8);
        sViewsWithIds.put(R.id.verify_fl, 9);
    }

    /**
     * 10 is the size of the array that mapBindings fills: slots 0 to 9, matching the highest index
     * in sViewsWithIds.
     */
    public GeneralSettingsDataBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    /**
     * Slot numbers follow sViewsWithIds. For example, R.id.push_sw maps to 6, so bindings[6] is
     * cast to CheckBox and becomes pushSw. A slot whose view has a different class throws
     * ClassCastException.
     */
    private GeneralSettingsDataBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.CheckBox) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.CheckBox) bindings[5]
            , (android.widget.CheckBox) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.CheckBox) bindings[8]
            , (android.widget.FrameLayout) bindings[9]
            );
        // Tags the root so that a later bind on the same view can find this binding.
        setRootTag(root);
        // Marks the binding dirty and schedules a rebind, so hasPendingBindings reports true until
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag this binding uses, standing for "everything needs binding".
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending means at least one dirty bit is still set; executeBindings clears them all.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The value is not stored, and the method returns true for every variableId.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, a change never requires a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole binding step, since no view gets values from
            // variables.
            mDirtyFlags = 0;
        }
    }

    /**
     * Starts with all bits set; the field initializer runs after super returns, and invalidateAll
     * in the constructor then sets it to 0x1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
