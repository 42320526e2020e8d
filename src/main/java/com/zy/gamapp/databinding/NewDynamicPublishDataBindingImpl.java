/*
 * Concrete binding for the activity_new_dynamic_publish layout that resolves all 45 views in one
 * pass and hands them to the base constructor. A static table maps each view id to a slot in the
 * array that mapBindings fills, with the root taking slot 0. The class declares no variables and
 * observes no fields, so its binding cycle only moves a dirty flag. The constructor's
 * invalidateAll sets that flag and requests a rebind, and executeBindings clears it without
 * touching any view.
 */
package com.zy.gamapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cy.yuetian.R;
import com.huantansheng.easyphotos.ui.widget.PressedTextView;
import com.tencent.qcloud.tuicore.view.RadiusTextView;

public class NewDynamicPublishDataBindingImpl extends NewDynamicPublishDataBinding  {

    /**
     * No included layouts are mapped, so mapBindings receives null for this.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to a slot index for mapBindings, covering slots 1 to 44. Slot 0 is not
     * listed because the root takes it, which gives 45 slots in all, matching the count passed in
     * the public constructor.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.top_view, 1);
        sViewsWithIds.put(R.id.status_bar_view, 2);
        sViewsWithIds.put(R.id.base_tool_bar, 3);
        sViewsWithIds.put(R.id.toolbar_back_all, 4);
        sViewsWithIds.put(R.id.toolbar_title, 5);
        sViewsWithIds.put(R.id.toolbar_tv_publish, 6);
        sViewsWithIds.put(R.id.infoLayout, 7);
        sViewsWithIds.put(R.id.ivHead, 8);
        sViewsWithIds.put(R.id.tvName, 9);
        sViewsWithIds.put(R.id.ivSex, 10);
        sViewsWithIds.put(R.id.tvAge, 11);
        sViewsWithIds.put(R.id.content_et, 12);
        sViewsWithIds.put(R.id.video_layout, 13);
        sViewsWithIds.put(R.id.video_player, 14);
        sViewsWithIds.put(R.id.delete_video_btn, 15);
        sViewsWithIds.put(R.id.select_photo_rcv, 16);
        sViewsWithIds.put(R.id.topic_rcv, 17);
        sViewsWithIds.put(R.id.view1, 18);
        sViewsWithIds.put(R.id.photo_iv, 19);
        sViewsWithIds.put(R.id.video_iv, 20);
        sViewsWithIds.put(R.id.emoji_iv, 21);
        sViewsWithIds.put(R.id.location_iv, 22);
        sViewsWithIds.put(R.id.location_ll, 23);
        sViewsWithIds.put(R.id.location_tv, 24);
        sViewsWithIds.put(R.id.location_delete_iv, 25);
        sViewsWithIds.put(R.id.comment_permission_tv, 26);
        sViewsWithIds.put(R.id.face_fl, 27);
        sViewsWithIds.put(R.id.keyboard_fl, 28);
        sViewsWithIds.put(R.id.bg_view, 29);
        sViewsWithIds.put(R.id.photo_cl, 30);
        sViewsWithIds.put(R.id.behavior_top_view, 31);
        sViewsWithIds.put(R.id.layout1, 32);
        sViewsWithIds.put(R.id.behavior_top_cl, 33);
        sViewsWithIds.put(R.id.up_iv, 34);
        sViewsWithIds.put(R.id.tv_album_items, 35);
        sViewsWithIds.put(R.id.iv_album_items, 36);
        sViewsWithIds.put(R.id.tv_done, 37);
        sViewsWithIds.put(R.id.tv_cancel, 38);
        sViewsWithIds.put(R.id.rv_photos, 39);
        sViewsWithIds.put(R.id.rv_album_items, 40);
        sViewsWithIds.put(R.id.rl_permissions_view, 41);
        sViewsWithIds.put(R.id.tv_permission, 42);
        sViewsWithIds.put(R.id.loadView, 43);
        sViewsWithIds.put(R.id.tv_message, 44);
    }

    /**
     * Starts at -1, with all bits set, so hasPendingBindings reports true from construction until
     * executeBindings sets it to 0. invalidateAll uses only the value 1.
     */
    private long mDirtyFlags = -1L;

    /**
     * mapBindings fills an array of 45 views by slot, and that array goes to the private
     * constructor. For example, the view with id tv_done lands in slot 37.
     */
    public NewDynamicPublishDataBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 45, sIncludes, sViewsWithIds));
    }

    @Override
    public void invalidateAll() {
        // Every read and write of mDirtyFlags happens while holding the lock on this.
        synchronized(this) {
                mDirtyFlags = 1L;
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

    /**
     * Returns true for any variableId and keeps nothing, since the class has no variable to store
     * the value in.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;

        return variableSet;
    }

    /**
     * With a local field count of 0 nothing is observed, so no change is reported as needing a
     * rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * There are no binding expressions to apply, so clearing the flag is the whole step.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * Arguments follow the base constructor's alphabetical order, not slot order. baseToolBar
     * comes from slot 3, behaviorTopCl from slot 33 and the root coordinator from slot 0. The 0
     * before them is the local field count.
     */
    private NewDynamicPublishDataBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (RelativeLayout) bindings[3], (ConstraintLayout) bindings[33],
                (View) bindings[31], (View) bindings[29], (TextView) bindings[26], (EditText) bindings[12],
                (CoordinatorLayout) bindings[0], (ImageView) bindings[15], (ImageView) bindings[21],
                (FrameLayout) bindings[27], (ConstraintLayout) bindings[7], (ImageView) bindings[36],
                (ImageView) bindings[8], (ImageView) bindings[10], (FrameLayout) bindings[28],
                (ConstraintLayout) bindings[32], (LinearLayout) bindings[43], (ImageView) bindings[25],
                (ImageView) bindings[22], (LinearLayout) bindings[23], (TextView) bindings[24],
                (ConstraintLayout) bindings[30], (ImageView) bindings[19], (RelativeLayout) bindings[41],
                (RecyclerView) bindings[40], (RecyclerView) bindings[39], (RecyclerView) bindings[16],
                (View) bindings[2], (ImageView) bindings[4], (TextView) bindings[5],
                (RadiusTextView) bindings[6], (ConstraintLayout) bindings[1], (RecyclerView) bindings[17],
                (TextView) bindings[11], (TextView) bindings[35], (TextView) bindings[38],
                (PressedTextView) bindings[37], (TextView) bindings[44], (TextView) bindings[9],
                (TextView) bindings[42], (ImageView) bindings[34], (ImageView) bindings[20],
                (RelativeLayout) bindings[13], (VideoView) bindings[14], (ConstraintLayout) bindings[18]);
        // Clears the tag on the root coordinator, then setRootTag links this binding to root.
        this.coordinator.setTag(null);
        setRootTag(root);
        // Sets the dirty flag and requests the first binding pass.
        invalidateAll();
    }
}
