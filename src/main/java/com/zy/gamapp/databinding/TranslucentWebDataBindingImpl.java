/*
 * Resolves the activity_translucent_web views into a nine-slot array, passes eight of them to the
 * parent constructor, and keeps the root ConstraintLayout itself. With no variables or observed
 * fields, rebinding reduces to setting and clearing one dirty flag under the object lock.
 */
package com.zy.gamapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cy.yuetian.R;

public class TranslucentWebDataBindingImpl extends TranslucentWebDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 8 hold the mapped ids and slot 0 holds the root, hence the size 9 passed to
        // mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view, 1);
        sViewsWithIds.put(R.id.frameLayout, 2);
        sViewsWithIds.put(R.id.loadProgress, 3);
        sViewsWithIds.put(R.id.animView, 4);
        sViewsWithIds.put(R.id.netError, 5);
        sViewsWithIds.put(R.id.null_iv, 6);
        sViewsWithIds.put(R.id.null_tv, 7);
        sViewsWithIds.put(R.id.reloadBtn, 8);
    }
    /**
     * The root occupies slot 0 and has no entry in sViewsWithIds, so it is held privately here
     * rather than as a public field of the parent.
     */
    @NonNull
    private final ConstraintLayout mboundView0;

    public TranslucentWebDataBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private TranslucentWebDataBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the parent constructor, not slot order; for example, animView
        // comes first although it sits in bindings[4].
        super(bindingComponent, root, 0
            , (com.tencent.qgame.animplayer.AnimView) bindings[4]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.ProgressBar) bindings[3]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (com.tencent.qcloud.tuicore.view.RadiusTextView) bindings[8]
            , (android.view.View) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the flag to 1 and schedules a pass, so hasPendingBindings reports true until
        // executeBindings runs.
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
        // Every read and write of the long mDirtyFlags in this class happens under the lock on
        // this. A plain long is not guaranteed to be read or written atomically in Java, so this
        // prevents a check from seeing a half-written value.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // starts with all bits set so the first pass counts as dirty
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
