/*
 * Concrete binding for activity_user_detail, whose hierarchy holds thirty-five views with ids plus
 * two included layouts bound as nextPage and tipPage. Construction maps the root into 38 slots and
 * casts each slot into the superclass parameter in field order. It then links both included
 * bindings as contained ones and marks everything dirty. invalidateAll, hasPendingBindings,
 * setLifecycleOwner and executeBindings each act on this binding first and then on nextPage and
 * tipPage in that order. mDirtyFlags, guarded by this object's lock, uses bit 0x1 for a nextPage
 * change, 0x2 for a tipPage change and 0x4 for a full invalidation.
 */
package com.zy.gamapp;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class UserDetailDataBindingImpl extends UserDetailDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 38 slots: 0 is the root, 1 and 2 are the included bindings, and 3 to 37 are the 35 views
        // with ids listed below.
        sIncludes = new ViewDataBinding.IncludedLayouts(38);
        // Both includes sit directly in the root, so they are registered under slot 0. Tag
        // layout_next_page fills slot 1 and layout_top_tip fills slot 2.
        sIncludes.setIncludes(0, 
            new String[] {"layout_next_page", "layout_top_tip"},
            new int[] {1, 2},
            new int[] {com.cy.yuetian.R.layout.layout_next_page,
                com.cy.yuetian.R.layout.layout_top_tip});
        // Each value is the slot index that the private constructor casts. Changing a number here
        // without changing the matching cast yields the wrong view or a ClassCastException.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.cy.yuetian.R.id.nest_scroll, 3);
        sViewsWithIds.put(com.cy.yuetian.R.id.bannerContainer, 4);
        sViewsWithIds.put(com.cy.yuetian.R.id.user_photos_banner, 5);
        sViewsWithIds.put(com.cy.yuetian.R.id.view_mask, 6);
        sViewsWithIds.put(com.cy.yuetian.R.id.online_state_tv, 7);
        sViewsWithIds.put(com.cy.yuetian.R.id.indicator_rcv, 8);
        sViewsWithIds.put(com.cy.yuetian.R.id.voice_signature_ll, 9);
        sViewsWithIds.put(com.cy.yuetian.R.id.play_rl, 10);
        sViewsWithIds.put(com.cy.yuetian.R.id.play_iv, 11);
        sViewsWithIds.put(com.cy.yuetian.R.id.play_svag, 12);
        sViewsWithIds.put(com.cy.yuetian.R.id.tvVoiceDuration, 13);
        sViewsWithIds.put(com.cy.yuetian.R.id.signature_like_tv, 14);
        sViewsWithIds.put(com.cy.yuetian.R.id.userDetailInfoView, 15);
        sViewsWithIds.put(com.cy.yuetian.R.id.frameLayout, 16);
        sViewsWithIds.put(com.cy.yuetian.R.id.toolbar, 17);
        sViewsWithIds.put(com.cy.yuetian.R.id.ll_title, 18);
        sViewsWithIds.put(com.cy.yuetian.R.id.iv_back, 19);
        sViewsWithIds.put(com.cy.yuetian.R.id.flHead, 20);
        sViewsWithIds.put(com.cy.yuetian.R.id.ivHead, 21);
        sViewsWithIds.put(com.cy.yuetian.R.id.ivOnline, 22);
        sViewsWithIds.put(com.cy.yuetian.R.id.tv_title, 23);
        sViewsWithIds.put(com.cy.yuetian.R.id.llFollow, 24);
        sViewsWithIds.put(com.cy.yuetian.R.id.llFlowText, 25);
        sViewsWithIds.put(com.cy.yuetian.R.id.iv_more, 26);
        sViewsWithIds.put(com.cy.yuetian.R.id.ll_bottom, 27);
        sViewsWithIds.put(com.cy.yuetian.R.id.llSayHi, 28);
        sViewsWithIds.put(com.cy.yuetian.R.id.llMessage, 29);
        sViewsWithIds.put(com.cy.yuetian.R.id.llVideo, 30);
        sViewsWithIds.put(com.cy.yuetian.R.id.tvCall, 31);
        sViewsWithIds.put(com.cy.yuetian.R.id.tvVideoCost, 32);
        sViewsWithIds.put(com.cy.yuetian.R.id.ivGratiaTag, 33);
        sViewsWithIds.put(com.cy.yuetian.R.id.tip_svga, 34);
        sViewsWithIds.put(com.cy.yuetian.R.id.giftNumberView, 35);
        sViewsWithIds.put(com.cy.yuetian.R.id.svga_player, 36);
        sViewsWithIds.put(com.cy.yuetian.R.id.animView, 37);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout boundRoot;
    // pending-rebind flags; -1 marks everything dirty until the first binding pass
    private long mDirtyFlags = -1L;

    public UserDetailDataBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 38, sIncludes, sViewsWithIds));
    }
    private UserDetailDataBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order. For example, the first
        // argument animView comes from slot 37 and the second, bannerContainer, from slot 4. Local
        // field count 2 covers nextPage as field 0 and tipPage as field 1.
        super(bindingComponent, root, 2
            , (com.tencent.qgame.animplayer.AnimView) bindings[37]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.FrameLayout) bindings[20]
            , (android.widget.FrameLayout) bindings[16]
            , (com.zy.gamapp.widgets.GiftNumberView) bindings[35]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[33]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.TextView) bindings[25]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[29]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[30]
            , (androidx.core.widget.NestedScrollView) bindings[3]
            , (com.zy.gamapp.databinding.LayoutNextPageBinding) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.LinearLayout) bindings[10]
            , (com.opensource.svgaplayer.SVGAImageView) bindings[12]
            , (android.widget.TextView) bindings[14]
            , (com.opensource.svgaplayer.SVGAImageView) bindings[36]
            , (com.zy.gamapp.databinding.LayoutTopTipBinding) bindings[2]
            , (com.opensource.svgaplayer.SVGAImageView) bindings[34]
            , (androidx.appcompat.widget.Toolbar) bindings[17]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[13]
            , (com.zy.gamapp.widgets.UserDetailInfoView) bindings[15]
            , (com.widget.banner.Banner) bindings[5]
            , (android.view.View) bindings[6]
            , (android.widget.RelativeLayout) bindings[9]
            );
        this.boundRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the mapping tag on the root so that setRootTag can record this binding there.
        this.boundRoot.setTag(null);
        // Both included bindings are linked before invalidateAll runs, so the rebind it requests
        // covers them as well.
        setContainedBinding(this.nextPage);
        setContainedBinding(this.tipPage);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bits 0x1 and 0x2 belong to the two children, so a full invalidation takes 0x4.
                // Because this assigns rather than ORs, flags of 0x1 after a nextPage change
                // become 0x4, which is still nonzero and so still pending.
                mDirtyFlags = 0x4L;
        }
        // Both children are invalidated so their views refresh in the same pass that
        // executeBindings drives.
        nextPage.invalidateAll();
        tipPage.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Returns as soon as any level has work: first this binding's flags, then nextPage, then
        // tipPage.
        if (nextPage.hasPendingBindings()) {
            return true;
        }
        if (tipPage.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Both included bindings observe the same lifecycle owner as this binding.
        nextPage.setLifecycleOwner(lifecycleOwner);
        tipPage.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field id picks the child: 0 is nextPage and 1 is tipPage. Any other id is
        // ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeNextPage((com.zy.gamapp.databinding.LayoutNextPageBinding) object, fieldId);
            case 1 :
                return onChangeTipPage((com.zy.gamapp.databinding.LayoutTopTipBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeNextPage(com.zy.gamapp.databinding.LayoutNextPageBinding NextPage, int fieldId) {
        // fieldId 0 means the whole nextPage object changed. That sets bit 0x1 and returns true to
        // ask for a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTipPage(com.zy.gamapp.databinding.LayoutTopTipBinding TipPage, int fieldId) {
        // Same rule for tipPage, using bit 0x2. After both children report, the flags are 0x3.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Cleared before the children run, so a change reported while they execute sets a new
            // bit and triggers another pass.
            mDirtyFlags = 0;
        }
        // Runs the children's pending bindings synchronously in this pass, nextPage before
        // tipPage.
        ViewDataBinding.executeBindingsOn(nextPage);
        ViewDataBinding.executeBindingsOn(tipPage);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist, so nothing is stored, and every id gets true.
        boolean variableSet = true;
        return variableSet;
    }

}
