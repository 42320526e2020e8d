/*
 * Connects the video-call screen's view tree to typed view fields and keeps two included layouts,
 * a top tip and a call-money countdown, in step with this binding. Two static tables tell
 * mapBindings which slot of a 76-entry array each view lands in. The private constructor hands
 * those slots to the superclass, adopts the includes and requests the first pass. A long of dirty
 * bits, read and written while holding this object's lock, tracks pending work: invalidateAll and
 * the include change handlers set bits, hasPendingBindings reads them, and executeBindings clears
 * them and then runs both includes.
 */
package com.zy.gamapp;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cy.yuetian.R;

/**
 * Slot layout of the 76-entry array: 0 is the root frame, 1 the container holding both includes, 2
 * and 3 the included bindings, and 4 to 75 the views with ids.
 */
public class TRTCVideoCallDataBindingImpl extends TRTCVideoCallDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Sized 76, the same slot count the public constructor passes to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(76);
        // Slot 1, the container, holds both includes: layout_top_tip goes to slot 2 and
        // view_call_money_countdown to slot 3, which the private constructor casts to
        // LayoutTopTipBinding and ViewCallMoneyCountdownBinding.
        sIncludes.setIncludes(1, 
            new String[] {"layout_top_tip", "view_call_money_countdown"},
            new int[] {2, 3},
            new int[] {R.layout.layout_top_tip,
                R.layout.view_call_money_countdown});
        // Maps each view id to its slot, 4 through 75 in this order; the private constructor casts
        // every slot to a fixed type, so an entry moved here must move there too.
        sViewsWithIds = new SparseIntArray();
        // Example: slideContainerLayout lands in slot 4, which the constructor casts to
        // ClearScreenLayout.
        sViewsWithIds.put(R.id.slideContainerLayout, 4);
        sViewsWithIds.put(R.id.top_guide_line, 5);
        sViewsWithIds.put(R.id.group_sponsor, 6);
        sViewsWithIds.put(R.id.trtc_layout_manager, 7);
        sViewsWithIds.put(R.id.shade_sponsor, 8);
        sViewsWithIds.put(R.id.view_bottom, 9);
        sViewsWithIds.put(R.id.svga_player, 10);
        sViewsWithIds.put(R.id.animView, 11);
        sViewsWithIds.put(R.id.tv_yellowish, 12);
        sViewsWithIds.put(R.id.ivHeadStroke2, 13);
        sViewsWithIds.put(R.id.ivHeadStroke1, 14);
        sViewsWithIds.put(R.id.iv_yellow, 15);
        sViewsWithIds.put(R.id.banner, 16);
        sViewsWithIds.put(R.id.video_player, 17);
        sViewsWithIds.put(R.id.view_top, 18);
        sViewsWithIds.put(R.id.guide_indicator, 19);
        sViewsWithIds.put(R.id.user_info, 20);
        sViewsWithIds.put(R.id.img_sponsor_avatar, 21);
        sViewsWithIds.put(R.id.tv_sponsor_user_name, 22);
        sViewsWithIds.put(R.id.tv_sponsor_city, 23);
        sViewsWithIds.put(R.id.user_info_top, 24);
        sViewsWithIds.put(R.id.img_sponsor_avatar_top, 25);
        sViewsWithIds.put(R.id.tv_sponsor_user_name_top, 26);
        sViewsWithIds.put(R.id.tv_sponsor_city_top, 27);
        sViewsWithIds.put(R.id.img_camera, 28);
        sViewsWithIds.put(R.id.img_video_off_small, 29);
        sViewsWithIds.put(R.id.iv_video_small, 30);
        sViewsWithIds.put(R.id.tvSmall, 31);
        sViewsWithIds.put(R.id.tv_sponsor_video_tag, 32);
        sViewsWithIds.put(R.id.tvTip, 33);
        sViewsWithIds.put(R.id.ivTipClose, 34);
        sViewsWithIds.put(R.id.tv_time, 35);
        sViewsWithIds.put(R.id.clCallFree, 36);
        sViewsWithIds.put(R.id.ivCard, 37);
        sViewsWithIds.put(R.id.tv_card_num_show, 38);
        sViewsWithIds.put(R.id.tvFreeTime, 39);
        sViewsWithIds.put(R.id.tvFreeTimeDes, 40);
        sViewsWithIds.put(R.id.ivGratiaTag3, 41);
        sViewsWithIds.put(R.id.llInteractiveTopics, 42);
        sViewsWithIds.put(R.id.tvInteractiveTopicsTitle, 43);
        sViewsWithIds.put(R.id.tvInteractiveTopicsContent, 44);
        sViewsWithIds.put(R.id.tvInteractiveTopicsCountdown, 45);
        sViewsWithIds.put(R.id.ivInteractiveTopicsClose, 46);
        sViewsWithIds.put(R.id.llInteractiveTopicsItem, 47);
        sViewsWithIds.put(R.id.rcvTopic, 48);
        sViewsWithIds.put(R.id.tvInteractiveTopicSelect, 49);
        sViewsWithIds.put(R.id.ivInteractiveTopic, 50);
        sViewsWithIds.put(R.id.groupInteractiveTopic, 51);
        sViewsWithIds.put(R.id.group_inviting, 52);
        sViewsWithIds.put(R.id.tv_network, 53);
        sViewsWithIds.put(R.id.ll_money, 54);
        sViewsWithIds.put(R.id.iv_cost_card, 55);
        sViewsWithIds.put(R.id.tv_card_num, 56);
        sViewsWithIds.put(R.id.call_cost_tv, 57);
        sViewsWithIds.put(R.id.ivGratiaTag2, 58);
        sViewsWithIds.put(R.id.tvCharging, 59);
        sViewsWithIds.put(R.id.ll_hangup, 60);
        sViewsWithIds.put(R.id.img_hangup, 61);
        sViewsWithIds.put(R.id.tvCloseCall, 62);
        sViewsWithIds.put(R.id.ll_video_off, 63);
        sViewsWithIds.put(R.id.img_video_off, 64);
        sViewsWithIds.put(R.id.tv_video_open, 65);
        sViewsWithIds.put(R.id.ll_beauty, 66);
        sViewsWithIds.put(R.id.ll_face_off, 67);
        sViewsWithIds.put(R.id.img_face_off, 68);
        sViewsWithIds.put(R.id.ll_dialing, 69);
        sViewsWithIds.put(R.id.img_dialing, 70);
        sViewsWithIds.put(R.id.free_tag_iv, 71);
        sViewsWithIds.put(R.id.ll_gift_face, 72);
        sViewsWithIds.put(R.id.img_gift_face, 73);
        sViewsWithIds.put(R.id.bottom, 74);
        sViewsWithIds.put(R.id.giftNumberView, 75);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout admin_container;

    /**
     * mapBindings walks root and fills the 76-slot array using both static tables, then the
     * private constructor takes over.
     */
    public TRTCVideoCallDataBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 76, sIncludes, sViewsWithIds));
    }
    /**
     * Each cast below must match the view in its slot, or construction throws ClassCastException.
     */
    private TRTCVideoCallDataBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of observed local fields, ids 0 and 1, which onFieldChange routes to
        // includeTip and includeMoney; the slot arguments follow the superclass's parameter order,
        // not slot order.
        super(bindingComponent, root, 2
            , (com.tencent.qgame.animplayer.AnimView) bindings[11]
            , (com.widget.banner.Banner) bindings[16]
            , (androidx.constraintlayout.widget.Guideline) bindings[74]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[57]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[36]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.ImageView) bindings[71]
            , (com.zy.gamapp.widgets.GiftNumberView) bindings[75]
            , (androidx.constraintlayout.widget.Group) bindings[51]
            , (androidx.constraintlayout.widget.Group) bindings[52]
            , (androidx.constraintlayout.widget.Group) bindings[6]
            , (com.zy.banner.indicator.CircleIndicator) bindings[19]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.ImageView) bindings[70]
            , (android.widget.ImageView) bindings[68]
            , (android.widget.ImageView) bindings[73]
            , (android.widget.ImageView) bindings[61]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.ImageView) bindings[64]
            , (android.widget.ImageView) bindings[29]
            , (com.zy.gamapp.databinding.ViewCallMoneyCountdownBinding) bindings[3]
            , (com.zy.gamapp.databinding.LayoutTopTipBinding) bindings[2]
            , (android.widget.ImageView) bindings[37]
            , (android.widget.ImageView) bindings[55]
            , (android.widget.ImageView) bindings[58]
            , (android.widget.ImageView) bindings[41]
            , (com.tencent.qcloud.tuicore.view.RadiusTextView) bindings[14]
            , (com.tencent.qcloud.tuicore.view.RadiusTextView) bindings[13]
            , (android.widget.ImageView) bindings[50]
            , (android.widget.ImageView) bindings[46]
            , (android.widget.ImageView) bindings[34]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.LinearLayout) bindings[66]
            , (android.widget.RelativeLayout) bindings[69]
            , (android.widget.LinearLayout) bindings[67]
            , (android.widget.LinearLayout) bindings[72]
            , (android.widget.LinearLayout) bindings[60]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[42]
            , (android.widget.LinearLayout) bindings[47]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[54]
            , (android.widget.LinearLayout) bindings[63]
            , (androidx.recyclerview.widget.RecyclerView) bindings[48]
            , (android.view.View) bindings[8]
            , (com.tencent.liteav.showlive.ui.view.ClearScreenLayout) bindings[4]
            , (com.opensource.svgaplayer.SVGAImageView) bindings[10]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (com.tencent.liteav.trtcvideocalldemo.ui.videolayout.TRTCVideoLayoutManager) bindings[7]
            , (android.widget.TextView) bindings[56]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[59]
            , (android.widget.TextView) bindings[62]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[49]
            , (android.widget.TextView) bindings[44]
            , (android.widget.TextView) bindings[45]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[53]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[65]
            , (android.widget.TextView) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[24]
            , (com.zy.gamapp.ui.dynamic.dynamic.EmptyControlTxVideo) bindings[17]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[18]
            );
        // Slot 1 has no entry in the id table; its tag is cleared here once mapping has placed it.
        this.container.setTag(null);
        // Both includes are linked to this binding before invalidateAll below touches them.
        setContainedBinding(this.includeMoney);
        setContainedBinding(this.includeTip);
        // Slot 0 is the root frame, kept privately because the superclass has no field for it.
        this.admin_container = (android.widget.FrameLayout) bindings[0];
        this.admin_container.setTag(null);
        setRootTag(root);
        // Called last so every field, both includes included, is assigned before the first rebind
        // is requested.
        invalidateAll();
    }

    /**
     * Sets only bit 0x4, this binding's own bit, then invalidates both includes and schedules a
     * rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment drops any include bits already set; executeBindings runs both
                // includes regardless of those bits.
                mDirtyFlags = 0x4L;
        }
        includeTip.invalidateAll();
        includeMoney.invalidateAll();
        requestRebind();
    }

    /**
     * Returns true as soon as this binding's bits or either include shows pending work, checked in
     * that order; false only when all three are idle.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includeTip.hasPendingBindings()) {
            return true;
        }
        if (includeMoney.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * The layout declares no variables, so nothing is stored and any id yields true.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * Forwards the owner so both includes observe with the same lifecycle as this binding.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includeTip.setLifecycleOwner(lifecycleOwner);
        includeMoney.setLifecycleOwner(lifecycleOwner);
    }


    /**
     * localFieldId 0 is includeTip and 1 is includeMoney, matching the count of 2 given to the
     * superclass; any other id returns false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeTip((com.zy.gamapp.databinding.LayoutTopTipBinding) object, fieldId);
            case 1 :
                return onChangeIncludeMoney((com.zy.gamapp.databinding.ViewCallMoneyCountdownBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 marks bit 0x1; other ids leave the flags alone. Example: flags are 0x4 after
     * construction, and a change here makes them 0x5.
     */
    private boolean onChangeIncludeTip(com.zy.gamapp.databinding.LayoutTopTipBinding IncludeTip, int fieldId) {
        // field id 0: the whole included binding changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern with bit 0x2: from 0x4 a whole-binding change gives 0x6, which executeBindings
     * later resets to 0.
     */
    private boolean onChangeIncludeMoney(com.zy.gamapp.databinding.ViewCallMoneyCountdownBinding IncludeMoney, int fieldId) {
        // field id 0: the whole included binding changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * No expressions of its own are applied; the pass resets the bits, then runs includeTip before
     * includeMoney.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            // Cleared before the includes run, so a change signalled during the pass sets a fresh
            // bit rather than being wiped.
            mDirtyFlags = 0;
        }
        executeBindingsOn(includeTip);
        executeBindingsOn(includeMoney);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): includeTip
        flag 1 (0x2L): includeMoney
        flag 2 (0x4L): null
    flag mapping end*/
}
