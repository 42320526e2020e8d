/*
 * Concrete binding for dialog_link_user. It assigns eleven view ids to array slots 1 to 11, casts
 * those slots into the base class fields, and keeps one dirty flag for pending rebinds. No
 * variables are bound, so executing bindings only clears the flag.
 */
package com.zy.gamapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cy.yuetian.R;

public class DialogLinkUserBindingImpl extends DialogLinkUserBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.groupLink, 1);
        sViewsWithIds.put(R.id.groupSetting, 2);
        // The id is iv_back, while the base class field is ivBack. The slot number, not the name,
        // links them.
        sViewsWithIds.put(R.id.iv_back, 3);
        sViewsWithIds.put(R.id.ivLinkMute, 4);
        sViewsWithIds.put(R.id.ivSetting, 5);
        sViewsWithIds.put(R.id.rcvLink, 6);
        sViewsWithIds.put(R.id.swFansLink, 7);
        sViewsWithIds.put(R.id.swInviteLink, 8);
        sViewsWithIds.put(R.id.swLink, 9);
        sViewsWithIds.put(R.id.tvTitle1, 10);
        // Highest slot is 11, which is why the array below is sized 12.
        sViewsWithIds.put(R.id.tvTitle2, 11);
    }

    public DialogLinkUserBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 12 is the highest slot plus one. A new view needs a new slot, a larger size and a
        // new constructor argument.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private DialogLinkUserBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 7, 8 and 9 are all Switches, so swapping their puts above would compile and run
        // but bind the wrong switch to each field.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.Switch) bindings[7]
            , (android.widget.Switch) bindings[8]
            , (android.widget.Switch) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            );
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Asks the base class to schedule executeBindings. Until that runs, hasPendingBindings
        // stays true.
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
        // Any id is accepted without storing anything.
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
            // No views are written. The bindings pass only clears the pending flag.
            mDirtyFlags = 0;
        }
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
}
