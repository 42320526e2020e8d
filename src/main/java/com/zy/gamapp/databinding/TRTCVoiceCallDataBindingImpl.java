/*
 * Fills TRTCVoiceCallDataBinding for activity_call_voice. A static table gives each of the 43
 * id-carrying views a slot from 1 to 43. The public constructor has mapBindings walk the inflated
 * tree into a 44-entry array by that table. The private constructor casts each slot to its view
 * type, wraps the two included layouts in their own bindings, and passes everything to the base
 * constructor in slot order. The layout has no variables or observed fields, so mDirtyFlags only
 * marks whether a pass is pending, and executeBindings clears it without touching any view.
 */
package com.zy.gamapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cy.yuetian.R;

public class TRTCVoiceCallDataBindingImpl extends TRTCVoiceCallDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layout is registered here, so the root views of includeMoney and includeTip
        // land in slots 15 and 16 like plain views, and the private constructor binds them.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each slot number is the position of the matching view argument in the base constructor,
        // counting from 1: animView is slot 1 and tvTime is slot 43.
        sViewsWithIds.put(R.id.animView, 1);
        sViewsWithIds.put(R.id.banner, 2);
        sViewsWithIds.put(R.id.call_cost_tv, 3);
        sViewsWithIds.put(R.id.clCallFree, 4);
        sViewsWithIds.put(R.id.clFullCall, 5);
        sViewsWithIds.put(R.id.clTopCall, 6);
        sViewsWithIds.put(R.id.free_tag_iv, 7);
        sViewsWithIds.put(R.id.giftNumberView, 8);
        sViewsWithIds.put(R.id.group_inviting, 9);
        sViewsWithIds.put(R.id.group_sponsor, 10);
        sViewsWithIds.put(R.id.guide_indicator, 11);
        sViewsWithIds.put(R.id.img_mute, 12);
        sViewsWithIds.put(R.id.imgSpeaker, 13);
        sViewsWithIds.put(R.id.img_sponsor_avatar, 14);
        sViewsWithIds.put(R.id.includeMoney, 15);
        sViewsWithIds.put(R.id.includeTip, 16);
        sViewsWithIds.put(R.id.ivAnswer, 17);
        sViewsWithIds.put(R.id.ivCard, 18);
        sViewsWithIds.put(R.id.ivCloseMute, 19);
        sViewsWithIds.put(R.id.iv_cost_card, 20);
        sViewsWithIds.put(R.id.ivHangup, 21);
        sViewsWithIds.put(R.id.iv_official, 22);
        sViewsWithIds.put(R.id.ivTopHead, 23);
        sViewsWithIds.put(R.id.iv_video_small, 24);
        sViewsWithIds.put(R.id.ll_dialing, 25);
        sViewsWithIds.put(R.id.ll_gift_face, 26);
        sViewsWithIds.put(R.id.ll_hangup, 27);
        sViewsWithIds.put(R.id.ll_money, 28);
        sViewsWithIds.put(R.id.ll_mute, 29);
        sViewsWithIds.put(R.id.svga_player, 30);
        sViewsWithIds.put(R.id.tvCallTips, 31);
        sViewsWithIds.put(R.id.tv_card_num, 32);
        sViewsWithIds.put(R.id.tv_card_num_show, 33);
        sViewsWithIds.put(R.id.tvCharging, 34);
        sViewsWithIds.put(R.id.tvFreeTime, 35);
        sViewsWithIds.put(R.id.tvFreeTimeDes, 36);
        sViewsWithIds.put(R.id.tvMute, 37);
        sViewsWithIds.put(R.id.tv_name, 38);
        sViewsWithIds.put(R.id.tv_network, 39);
        sViewsWithIds.put(R.id.tv_sponsor_city, 40);
        sViewsWithIds.put(R.id.tv_sponsor_user_name, 41);
        sViewsWithIds.put(R.id.tvSponsorVoiceTag, 42);
        sViewsWithIds.put(R.id.tv_time, 43);
    }

    public TRTCVoiceCallDataBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 44 is the array length, one past slot 43; an id missing from the inflated tree leaves
        // its slot null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 44, sIncludes, sViewsWithIds));
    }

    private TRTCVoiceCallDataBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields. Slots 15 and 16 are each wrapped by that layout's own bind(View), or
        // become null when the slot is empty. Every other slot is a plain cast, which throws
        // ClassCastException if the layout puts a different view class under that id.
        super(bindingComponent, root, 0
            , (com.tencent.qgame.animplayer.AnimView) bindings[1]
            , (com.widget.banner.Banner) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (com.zy.gamapp.widgets.GiftNumberView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (androidx.constraintlayout.widget.Group) bindings[10]
            , (com.zy.banner.indicator.CircleIndicator) bindings[11]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[14]
            , bindings[15] != null ? com.zy.gamapp.databinding.ViewCallMoneyCountdownBinding.bind((View) bindings[15]) : null
            , bindings[16] != null ? com.zy.gamapp.databinding.LayoutTopTipBinding.bind((View) bindings[16]) : null
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.LinearLayout) bindings[29]
            , (com.opensource.svgaplayer.SVGAImageView) bindings[30]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[43]
            );
        // Tags the root view with this binding so it can be looked up again from the view.
        setRootTag(root);
        // This runs after the mDirtyFlags initializer, so the flag ends at 1 and a first pass is
        // scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value means a pass is pending; 1 is the only bit used, since there
                // are no variables.
                mDirtyFlags = 0x1L;
        }
        // Asks ViewDataBinding to schedule executeBindings rather than running it here.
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
        // No variables belong to this layout, so nothing is kept and true is returned for any id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observable fields registered (localFieldCount 0), there is no change to react
        // to.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole pass; afterwards hasPendingBindings returns false
            // until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }

    /**
     * Starts as all ones, but the constructor's invalidateAll overwrites it with 1 before any
     * read.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
