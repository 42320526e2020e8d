/*
 * Supplies the concrete binding for the profile preview layout. It walks the inflated view tree
 * once, drops each view with a known id into a fixed slot of an array, and hands those slots to
 * the parent constructor as typed fields. sViewsWithIds decides the slot for each id, and the
 * private constructor reads the slots back in the parent's parameter order, so the two tables must
 * agree. The rest is dirty-flag bookkeeping guarded by synchronized blocks; with no variables and
 * no observed fields, a rebind only clears the flag.
 */
package com.zy.gamapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cy.yuetian.R;

public class ProfilePreviewDataBindingImpl extends ProfilePreviewDataBinding  {

    /**
     * Null because this layout has no included layouts that need bindings of their own.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slots run from 1 to 55, and slot 0
        // is left for the root view, which is why mapBindings is asked for 56 slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.activity_main, 1);
        sViewsWithIds.put(R.id.appbarLayout, 2);
        sViewsWithIds.put(R.id.user_photos_banner, 3);
        sViewsWithIds.put(R.id.view_mask, 4);
        sViewsWithIds.put(R.id.indicator_rcv, 5);
        sViewsWithIds.put(R.id.voice_signature_ll, 6);
        sViewsWithIds.put(R.id.play_rl, 7);
        sViewsWithIds.put(R.id.play_iv, 8);
        sViewsWithIds.put(R.id.tvVoiceDuration, 9);
        sViewsWithIds.put(R.id.audioPlayView, 10);
        sViewsWithIds.put(R.id.signature_like_tv, 11);
        sViewsWithIds.put(R.id.toolbar, 12);
        sViewsWithIds.put(R.id.ll_title, 13);
        sViewsWithIds.put(R.id.iv_back, 14);
        sViewsWithIds.put(R.id.tv_title, 15);
        sViewsWithIds.put(R.id.user_name, 16);
        sViewsWithIds.put(R.id.llCopy, 17);
        sViewsWithIds.put(R.id.user_id, 18);
        sViewsWithIds.put(R.id.tv_copy, 19);
        sViewsWithIds.put(R.id.ivNameAuth, 20);
        sViewsWithIds.put(R.id.ivReal, 21);
        sViewsWithIds.put(R.id.ivPhoneAuth, 22);
        sViewsWithIds.put(R.id.layout, 23);
        sViewsWithIds.put(R.id.ll_age, 24);
        sViewsWithIds.put(R.id.iv_age, 25);
        sViewsWithIds.put(R.id.tv_age, 26);
        sViewsWithIds.put(R.id.tv_zodiac, 27);
        sViewsWithIds.put(R.id.tv_address, 28);
        sViewsWithIds.put(R.id.tv_job, 29);
        sViewsWithIds.put(R.id.tv_official, 30);
        sViewsWithIds.put(R.id.lv_ll, 31);
        sViewsWithIds.put(R.id.rich_level_ll, 32);
        sViewsWithIds.put(R.id.richView, 33);
        sViewsWithIds.put(R.id.rich_level_iv, 34);
        sViewsWithIds.put(R.id.rich_level_tv, 35);
        sViewsWithIds.put(R.id.rich_sub_tv, 36);
        sViewsWithIds.put(R.id.charm_level_ll, 37);
        sViewsWithIds.put(R.id.charmView, 38);
        sViewsWithIds.put(R.id.charm_level_iv, 39);
        sViewsWithIds.put(R.id.charm_level_tv, 40);
        sViewsWithIds.put(R.id.charm_sub_tv, 41);
        sViewsWithIds.put(R.id.tv_base, 42);
        sViewsWithIds.put(R.id.text1, 43);
        sViewsWithIds.put(R.id.emptyInfoTv, 44);
        sViewsWithIds.put(R.id.rcvInfo, 45);
        sViewsWithIds.put(R.id.declaration_title, 46);
        sViewsWithIds.put(R.id.declarationTv, 47);
        sViewsWithIds.put(R.id.image1, 48);
        sViewsWithIds.put(R.id.declarationGroup, 49);
        sViewsWithIds.put(R.id.my_hobby_title, 50);
        sViewsWithIds.put(R.id.emptyHobbyTv, 51);
        sViewsWithIds.put(R.id.my_hobby, 52);
        sViewsWithIds.put(R.id.ll_bottom, 53);
        sViewsWithIds.put(R.id.edit_btn, 54);
        sViewsWithIds.put(R.id.tip_iv, 55);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ProfilePreviewDataBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings traverses root and its descendants, placing each view whose id appears in
        // sViewsWithIds at that slot and the root element at slot 0. For example,
        // R.id.charm_level_iv maps to 39, so bindings[39] becomes the charmLevelIv argument below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 56, sIncludes, sViewsWithIds));
    }
    private ProfilePreviewDataBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 observable local fields, then casts each slot to its parameter type. A view
        // whose class differs from the cast raises ClassCastException here, while an id absent
        // from the layout leaves a null slot that lands in a @NonNull field.
        super(bindingComponent, root, 0
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[1]
            , (com.google.android.material.appbar.AppBarLayout) bindings[2]
            , (com.zy.gamapp.ui.words.AudioPlayerView) bindings[10]
            , (android.widget.ImageView) bindings[39]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[37]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[41]
            , (com.tencent.qcloud.tuicore.view.RadiusTextView) bindings[38]
            , (androidx.constraintlayout.widget.Group) bindings[49]
            , (android.widget.TextView) bindings[46]
            , (com.tencent.qcloud.tuicore.view.RadiusTextView) bindings[47]
            , (android.widget.TextView) bindings[54]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[51]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[44]
            , (android.widget.ImageView) bindings[48]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[24]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[53]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[31]
            , (com.zy.gamapp.widgets.LabelsView) bindings[52]
            , (android.widget.TextView) bindings[50]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[45]
            , (android.widget.ImageView) bindings[34]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[32]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[36]
            , (com.tencent.qcloud.tuicore.view.RadiusTextView) bindings[33]
            , (android.widget.TextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[43]
            , (android.widget.ImageView) bindings[55]
            , (androidx.appcompat.widget.Toolbar) bindings[12]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[16]
            , (com.widget.banner.Banner) bindings[3]
            , (android.view.View) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            );
        // Slot 0 is a ConstraintLayout distinct from the CoordinatorLayout at slot 1, so
        // activityMain sits inside this outer root.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Resets the root element's tag to null once the slots are filled.
        this.mboundView0.setTag(null);
        // Stores this binding on root so that a later bind or getBinding on the same view can
        // return it instead of mapping the tree again.
        setRootTag(root);
        // Marks the binding dirty and schedules the first executeBindings.
        invalidateAll();
    }

    /**
     * Sets the single dirty bit 0x1 under the lock, then asks the base class to schedule
     * executeBindings rather than running it now.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Reports true from construction until executeBindings clears the flags; the read takes the
     * same lock as the writes, so it sees a change made on another thread.
     */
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
     * This binding holds no variables: nothing is stored, and true is returned for every
     * variableId.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * With zero local fields nothing is observed, so no field change ever schedules a rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Sets no view properties; resetting the flags to 0 is what makes hasPendingBindings return
     * false after the scheduled rebind.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
