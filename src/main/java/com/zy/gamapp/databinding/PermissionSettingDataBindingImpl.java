/*
 * Concrete binding for the permission-settings layout, which has thirty-six id-tagged views. The
 * public constructor asks mapBindings to fill a 37-slot array from the root using sViewsWithIds.
 * The private constructor casts each slot to TextView or RelativeLayout, or wraps it in a
 * ToolBarBinding, passes the results on in slot order, then sets the root tag and requests a
 * rebind. No variables or observed fields exist, so a rebind only clears the single dirty flag.
 */
package com.zy.gamapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cy.yuetian.R;

public class PermissionSettingDataBindingImpl extends PermissionSettingDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Built once when the class loads and shared by every instance; mapBindings reads it to place
     * each view in its slot.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Ids come in groups that share a prefix: battery_setting_btn takes slot 1,
        // battery_setting_rl slot 2 and battery_setting_tv slot 3. Some groups also have a Des
        // text view, such as installSettingDesTv at slot 9.
        sViewsWithIds.put(R.id.battery_setting_btn, 1);
        sViewsWithIds.put(R.id.battery_setting_rl, 2);
        sViewsWithIds.put(R.id.battery_setting_tv, 3);
        sViewsWithIds.put(R.id.float_setting_btn, 4);
        sViewsWithIds.put(R.id.float_setting_rl, 5);
        sViewsWithIds.put(R.id.float_setting_tv, 6);
        // The ids ending in _mobile_btn each take a single slot, with no _rl or _tv id sharing
        // their prefix.
        sViewsWithIds.put(R.id.huawei_mobile_btn, 7);
        sViewsWithIds.put(R.id.install_setting_btn, 8);
        sViewsWithIds.put(R.id.installSettingDesTv, 9);
        sViewsWithIds.put(R.id.install_setting_rl, 10);
        sViewsWithIds.put(R.id.install_setting_tv, 11);
        sViewsWithIds.put(R.id.location_setting_btn, 12);
        sViewsWithIds.put(R.id.locationSettingDesTv, 13);
        sViewsWithIds.put(R.id.location_setting_rl, 14);
        sViewsWithIds.put(R.id.location_setting_tv, 15);
        sViewsWithIds.put(R.id.meizu_mobile_btn, 16);
        sViewsWithIds.put(R.id.notify_setting_btn, 17);
        sViewsWithIds.put(R.id.notifySettingDesTv, 18);
        sViewsWithIds.put(R.id.notify_setting_rl, 19);
        sViewsWithIds.put(R.id.notify_setting_tv, 20);
        sViewsWithIds.put(R.id.oppo_mobile_btn, 21);
        sViewsWithIds.put(R.id.other_mobile_btn, 22);
        sViewsWithIds.put(R.id.phone_setting_btn, 23);
        sViewsWithIds.put(R.id.phoneSettingDesTv, 24);
        sViewsWithIds.put(R.id.phone_setting_rl, 25);
        sViewsWithIds.put(R.id.phone_setting_tv, 26);
        sViewsWithIds.put(R.id.storage_setting_btn, 27);
        sViewsWithIds.put(R.id.storageSettingDesTv, 28);
        sViewsWithIds.put(R.id.storage_setting_rl, 29);
        sViewsWithIds.put(R.id.storage_setting_tv, 30);
        // Slot 31 is the only one wrapped in a ToolBarBinding rather than cast to a widget.
        sViewsWithIds.put(R.id.toolBar, 31);
        sViewsWithIds.put(R.id.vivo_mobile_btn, 32);
        sViewsWithIds.put(R.id.white_setting_btn, 33);
        sViewsWithIds.put(R.id.white_setting_rl, 34);
        sViewsWithIds.put(R.id.white_setting_tv, 35);
        sViewsWithIds.put(R.id.xiaomi_mobile_btn, 36);
    }

    public PermissionSettingDataBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 37 is the root's slot 0 plus the 36 mapped ids. Adding an id means raising this count
        // and adding a matching argument below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 37, sIncludes, sViewsWithIds));
    }

    private PermissionSettingDataBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow slot order 1 to 36. RelativeLayout is used at slots 2, 5, 10, 14, 19,
        // 25, 29 and 34, which are the _rl ids. Slot 31 holds the toolbar binding, and every other
        // slot is a TextView.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.RelativeLayout) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[24]
            , (android.widget.RelativeLayout) bindings[25]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[28]
            , (android.widget.RelativeLayout) bindings[29]
            , (android.widget.TextView) bindings[30]
            , bindings[31] != null ? com.zy.gamapp.databinding.ToolBarBinding.bind((View) bindings[31]) : null
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[33]
            , (android.widget.RelativeLayout) bindings[34]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[36]
            );
        // Records this binding on the root view's tag.
        setRootTag(root);
        // Sets the dirty flag to 1 and schedules executeBindings through requestRebind.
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
            // Read under the same lock that invalidateAll and executeBindings write under.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so every change is reported as not handled.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole rebind here; nothing is written to the views.
            mDirtyFlags = 0;
        }
    }

    /**
     * Overwritten with 1 by the constructor's invalidateAll.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
