/*
 * Concrete binding for activity_new_edit_profile. A static table pairs each view id in the layout
 * with a slot index; mapBindings walks the inflated tree and fills a 67-slot array by that table.
 * The private constructor then casts each slot to its field type and passes them to
 * NewEditProfileDataBinding in field order, keeping slot 0, the LinearLayout root, for itself.
 * With no variables and no observed fields, the binding cycle reduces to bookkeeping on one
 * dirty-flag word: invalidateAll marks it, executeBindings clears it, and hasPendingBindings
 * reports whether it is non-zero.
 */
package com.zy.gamapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * One instance per inflated layout; after construction the inherited public fields refer to views
 * found in the tree, and no later call in this class changes them.
 */
public class NewEditProfileDataBindingImpl extends NewEditProfileDataBinding {

    /**
     * Null, so mapBindings receives no table of included layouts to bind separately.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Keys are view R.id values and values are indices into the bindings array. The indices run
     * from 1 to 66 with no gaps or repeats, leaving 0 for the root, which is why the array needs
     * 67 slots.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Filled once at class load; what matters is the value given to each id, since the
        // constructor reads exactly those indices.
        sViewsWithIds = new android.util.SparseIntArray();
        // For example, topView's id maps to slot 1, and the constructor later passes (View)
        // bindings[1] as the topView argument.
        sViewsWithIds.put(com.cy.yuetian.R.id.topView, 1);
        sViewsWithIds.put(com.cy.yuetian.R.id.back_btn, 2);
        sViewsWithIds.put(com.cy.yuetian.R.id.preview_btn, 3);
        sViewsWithIds.put(com.cy.yuetian.R.id.save_btn, 4);
        sViewsWithIds.put(com.cy.yuetian.R.id.profile_degree_tv, 5);
        sViewsWithIds.put(com.cy.yuetian.R.id.pbInfoComplete, 6);
        sViewsWithIds.put(com.cy.yuetian.R.id.nest_scroll, 7);
        sViewsWithIds.put(com.cy.yuetian.R.id.head_img, 8);
        sViewsWithIds.put(com.cy.yuetian.R.id.head_reward_tv, 9);
        sViewsWithIds.put(com.cy.yuetian.R.id.nickname_item, 10);
        sViewsWithIds.put(com.cy.yuetian.R.id.ivNickState, 11);
        sViewsWithIds.put(com.cy.yuetian.R.id.head_mask_img, 12);
        sViewsWithIds.put(com.cy.yuetian.R.id.head_status_tv, 13);
        sViewsWithIds.put(com.cy.yuetian.R.id.photo_album_rv, 14);
        sViewsWithIds.put(com.cy.yuetian.R.id.gallery_title_tv, 15);
        sViewsWithIds.put(com.cy.yuetian.R.id.gallery_reward_tv, 16);
        sViewsWithIds.put(com.cy.yuetian.R.id.photo_album_rcv, 17);
        sViewsWithIds.put(com.cy.yuetian.R.id.voice_rl, 18);
        sViewsWithIds.put(com.cy.yuetian.R.id.voice_title_tv, 19);
        sViewsWithIds.put(com.cy.yuetian.R.id.declarationStatus_tv, 20);
        sViewsWithIds.put(com.cy.yuetian.R.id.tvVoiceTips, 21);
        sViewsWithIds.put(com.cy.yuetian.R.id.voice_reward_tv, 22);
        sViewsWithIds.put(com.cy.yuetian.R.id.voice_change_iv, 23);
        sViewsWithIds.put(com.cy.yuetian.R.id.audioPlayView, 24);
        sViewsWithIds.put(com.cy.yuetian.R.id.ivEditIcon, 25);
        sViewsWithIds.put(com.cy.yuetian.R.id.declaration_rl, 26);
        sViewsWithIds.put(com.cy.yuetian.R.id.declaration_title_tv, 27);
        sViewsWithIds.put(com.cy.yuetian.R.id.declaration_reward_tv, 28);
        sViewsWithIds.put(com.cy.yuetian.R.id.declaration_right_iv, 29);
        sViewsWithIds.put(com.cy.yuetian.R.id.declaration_tv, 30);
        sViewsWithIds.put(com.cy.yuetian.R.id.tvEditSign, 31);
        sViewsWithIds.put(com.cy.yuetian.R.id.ivEditIcon2, 32);
        sViewsWithIds.put(com.cy.yuetian.R.id.declarationStatus_tv2, 33);
        sViewsWithIds.put(com.cy.yuetian.R.id.video_rl, 34);
        sViewsWithIds.put(com.cy.yuetian.R.id.video_title_tv, 35);
        sViewsWithIds.put(com.cy.yuetian.R.id.cover_video_status, 36);
        sViewsWithIds.put(com.cy.yuetian.R.id.video_reward_tv, 37);
        sViewsWithIds.put(com.cy.yuetian.R.id.tvUploadVideoCoverTips, 38);
        sViewsWithIds.put(com.cy.yuetian.R.id.ivEditIconCover, 39);
        sViewsWithIds.put(com.cy.yuetian.R.id.video_right_iv, 40);
        sViewsWithIds.put(com.cy.yuetian.R.id.go_video_iv, 41);
        sViewsWithIds.put(com.cy.yuetian.R.id.video_play_iv, 42);
        sViewsWithIds.put(com.cy.yuetian.R.id.tvBaseInfo, 43);
        sViewsWithIds.put(com.cy.yuetian.R.id.gender_item, 44);
        sViewsWithIds.put(com.cy.yuetian.R.id.birthday_item, 45);
        sViewsWithIds.put(com.cy.yuetian.R.id.tvTitlePersonInfo, 46);
        sViewsWithIds.put(com.cy.yuetian.R.id.profile_reward_tv, 47);
        sViewsWithIds.put(com.cy.yuetian.R.id.height_item, 48);
        sViewsWithIds.put(com.cy.yuetian.R.id.weight_item, 49);
        sViewsWithIds.put(com.cy.yuetian.R.id.purpose_item, 50);
        sViewsWithIds.put(com.cy.yuetian.R.id.emotion_state_item, 51);
        sViewsWithIds.put(com.cy.yuetian.R.id.appointment_opinion_item, 52);
        sViewsWithIds.put(com.cy.yuetian.R.id.education_item, 53);
        sViewsWithIds.put(com.cy.yuetian.R.id.profession_item, 54);
        sViewsWithIds.put(com.cy.yuetian.R.id.income_item, 55);
        sViewsWithIds.put(com.cy.yuetian.R.id.hometown_item, 56);
        sViewsWithIds.put(com.cy.yuetian.R.id.living_situation_item, 57);
        sViewsWithIds.put(com.cy.yuetian.R.id.cohabitation_item, 58);
        sViewsWithIds.put(com.cy.yuetian.R.id.buy_hourse_item, 59);
        sViewsWithIds.put(com.cy.yuetian.R.id.buy_car_item, 60);
        sViewsWithIds.put(com.cy.yuetian.R.id.myhobby_title_tv, 61);
        sViewsWithIds.put(com.cy.yuetian.R.id.hobby_item, 62);
        sViewsWithIds.put(com.cy.yuetian.R.id.sport_item, 63);
        sViewsWithIds.put(com.cy.yuetian.R.id.food_item, 64);
        sViewsWithIds.put(com.cy.yuetian.R.id.music_item, 65);
        sViewsWithIds.put(com.cy.yuetian.R.id.movie_item, 66);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * mapBindings scans root with this table and returns the filled array, which the private
     * constructor consumes. The count 67 must stay one more than the highest index in
     * sViewsWithIds, or the later views would have no slot.
     */
    public NewEditProfileDataBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 67, sIncludes, sViewsWithIds));
    }
    /**
     * Each argument is bindings[i] cast to the declared field type, in the superclass's parameter
     * order. For example, the first view argument, appointmentOpinionItem, comes from slot 52,
     * which the table assigns to R.id.appointment_opinion_item. A view whose class differs from
     * its cast throws ClassCastException here.
     */
    private NewEditProfileDataBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means nothing in this binding is observed, matching onFieldChange,
        // which returns false for every call.
        super(bindingComponent, root, 0
            , (com.zy.gamapp.widgets.MineItemView) bindings[52]
            , (com.zy.gamapp.ui.words.AudioPlayerView) bindings[24]
            , (android.widget.ImageView) bindings[2]
            , (com.zy.gamapp.widgets.MineItemView) bindings[45]
            , (com.zy.gamapp.widgets.MineItemView) bindings[60]
            , (com.zy.gamapp.widgets.MineItemView) bindings[59]
            , (com.zy.gamapp.widgets.MineItemView) bindings[58]
            , (com.tencent.qcloud.tuicore.view.RadiusTextView) bindings[36]
            , (android.widget.TextView) bindings[28]
            , (android.widget.ImageView) bindings[29]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[26]
            , (com.tencent.qcloud.tuicore.view.RadiusTextView) bindings[20]
            , (com.tencent.qcloud.tuicore.view.RadiusTextView) bindings[33]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[30]
            , (com.zy.gamapp.widgets.MineItemView) bindings[53]
            , (com.zy.gamapp.widgets.MineItemView) bindings[51]
            , (com.zy.gamapp.widgets.MineHobbyItemView) bindings[64]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[15]
            , (com.zy.gamapp.widgets.MineItemView) bindings[44]
            , (android.widget.ImageView) bindings[41]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[13]
            , (com.zy.gamapp.widgets.MineItemView) bindings[48]
            , (com.zy.gamapp.widgets.MineHobbyItemView) bindings[62]
            , (com.zy.gamapp.widgets.MineItemView) bindings[56]
            , (com.zy.gamapp.widgets.MineItemView) bindings[55]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.ImageView) bindings[32]
            , (android.widget.ImageView) bindings[39]
            , (com.tencent.qcloud.tuicore.view.RadiusTextView) bindings[11]
            , (com.zy.gamapp.widgets.MineItemView) bindings[57]
            , (com.zy.gamapp.widgets.MineHobbyItemView) bindings[66]
            , (com.zy.gamapp.widgets.MineHobbyItemView) bindings[65]
            , (android.widget.TextView) bindings[61]
            , (androidx.core.widget.NestedScrollView) bindings[7]
            , (android.widget.TextView) bindings[10]
            , (android.widget.ProgressBar) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (android.widget.TextView) bindings[3]
            , (com.zy.gamapp.widgets.MineItemView) bindings[54]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[47]
            , (com.zy.gamapp.widgets.MineItemView) bindings[50]
            , (android.widget.TextView) bindings[4]
            , (com.zy.gamapp.widgets.MineHobbyItemView) bindings[63]
            , (android.view.View) bindings[1]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[46]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[21]
            , (android.widget.ImageView) bindings[42]
            , (android.widget.TextView) bindings[37]
            , (android.widget.ImageView) bindings[40]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[34]
            , (android.widget.TextView) bindings[35]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.TextView) bindings[22]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (com.zy.gamapp.widgets.MineItemView) bindings[49]
            );
        // The root LinearLayout has no public field; it is kept here only to clear its tag.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag on the root view after mapBindings has read it.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view, which is how a later lookup starting from the view
        // finds the binding.
        setRootTag(root);
        // Marks the binding dirty and asks the base class to rebind, which leads to
        // executeBindings.
        invalidateAll();
    }

    /**
     * Assigns the single bit 0x1 instead of OR-ing, which is enough because no other flag bit is
     * used anywhere in this class; the lock guards mDirtyFlags against a concurrent
     * executeBindings.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Reads the flag under the same lock, so the result reflects the last completed invalidateAll
     * or executeBindings; after construction it stays true until a binding pass clears the flag.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * Invoked for changes on observed fields; with zero local fields none are registered, and
     * returning false requests no rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    /**
     * Only clears the dirty flag under the lock. The flag starts with every bit set, and the
     * constructor's invalidateAll narrows it to 0x1. There are no expressions here, so no view is
     * touched, and repeated calls leave the state at zero.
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
