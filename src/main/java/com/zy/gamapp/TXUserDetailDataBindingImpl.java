/*
 * Binds the user-detail view tree to the fields its superclass declares and manages two included
 * layouts, a next-page layout and the top tip. mapBindings fills a 30-slot array from the static
 * include and id tables, and the private constructor distributes it, adopts both includes and
 * schedules the first pass. Only the top tip is observed for changes, yet the next-page include is
 * still invalidated, checked for pending work and executed along with this binding. Dirty bits sit
 * in a long accessed under this object's lock and are cleared at the start of each pass.
 */
package com.zy.gamapp;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cy.yuetian.R;

/**
 * Slot 0 is the root ConstraintLayout, slots 1 and 2 the includes, and 3 to 29 the views with ids.
 */
public class TXUserDetailDataBindingImpl extends TXUserDetailDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(30);
        // The root, slot 0, holds both includes: layout_next_page in slot 1 and layout_top_tip in
        // slot 2.
        sIncludes.setIncludes(0, 
            new String[] {"layout_next_page", "layout_top_tip"},
            new int[] {1, 2},
            new int[] {R.layout.layout_next_page,
                R.layout.layout_top_tip});
        // Views with ids take slots 3 through 29 in this order; each slot is cast to a fixed type
        // in the private constructor, so both lists must change together.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appbarLayout, 3);
        sViewsWithIds.put(R.id.topView, 4);
        sViewsWithIds.put(R.id.user_photos_banner, 5);
        sViewsWithIds.put(R.id.view_mask, 6);
        sViewsWithIds.put(R.id.indicator_rcv, 7);
        sViewsWithIds.put(R.id.voice_signature_ll, 8);
        sViewsWithIds.put(R.id.play_rl, 9);
        sViewsWithIds.put(R.id.play_iv, 10);
        sViewsWithIds.put(R.id.signature_like_tv, 11);
        sViewsWithIds.put(R.id.userDetailInfoView, 12);
        sViewsWithIds.put(R.id.frameLayout, 13);
        sViewsWithIds.put(R.id.toolbar, 14);
        sViewsWithIds.put(R.id.ll_title, 15);
        sViewsWithIds.put(R.id.iv_back, 16);
        sViewsWithIds.put(R.id.tv_title, 17);
        sViewsWithIds.put(R.id.tvFollow, 18);
        sViewsWithIds.put(R.id.iv_more, 19);
        sViewsWithIds.put(R.id.ll_bottom, 20);
        sViewsWithIds.put(R.id.tvMessage, 21);
        sViewsWithIds.put(R.id.llSayHi, 22);
        sViewsWithIds.put(R.id.ivHeart, 23);
        sViewsWithIds.put(R.id.tvSayHi, 24);
        sViewsWithIds.put(R.id.ivGratiaTag, 25);
        sViewsWithIds.put(R.id.tip_svga, 26);
        sViewsWithIds.put(R.id.animView, 27);
        sViewsWithIds.put(R.id.giftNumberView, 28);
        sViewsWithIds.put(R.id.svga_player, 29);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * Held here because the superclass has no field for the next-page include.
     */
    @NonNull
    private final com.zy.gamapp.databinding.LayoutNextPageBinding mboundView1;

    public TXUserDetailDataBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills the 30-slot array from root using both static tables.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }
    private TXUserDetailDataBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 registers one observed field, id 0, which onFieldChange routes to tipPage;
        // mboundView1 gets no id, so its changes never reach onFieldChange.
        super(bindingComponent, root, 1
            , (com.tencent.qgame.animplayer.AnimView) bindings[27]
            , (com.google.android.material.appbar.AppBarLayout) bindings[3]
            , (android.widget.FrameLayout) bindings[13]
            , (com.zy.gamapp.widgets.GiftNumberView) bindings[28]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (com.opensource.svgaplayer.SVGAImageView) bindings[29]
            , (com.zy.gamapp.databinding.LayoutTopTipBinding) bindings[2]
            , (com.opensource.svgaplayer.SVGAImageView) bindings[26]
            , (androidx.appcompat.widget.Toolbar) bindings[14]
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[17]
            , (com.zy.gamapp.widgets.UserDetailInfoView) bindings[12]
            , (com.widget.banner.Banner) bindings[5]
            , (android.view.View) bindings[6]
            , (android.widget.RelativeLayout) bindings[8]
            );
        this.mboundView1 = (com.zy.gamapp.databinding.LayoutNextPageBinding) bindings[1];
        setContainedBinding(this.mboundView1);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root's tag is cleared once mapping has placed it in slot 0.
        this.rootLayout.setTag(null);
        setContainedBinding(this.tipPage);
        setRootTag(root);
        // Runs after both includes are linked, so invalidateAll can reach them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is this binding's own; tipPage's bit 0x1 is not needed since tipPage is
                // invalidated directly below.
                mDirtyFlags = 0x2L;
        }
        mboundView1.invalidateAll();
        tipPage.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Own bits first, then mboundView1, then tipPage; any with pending work makes the result
        // true.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView1.hasPendingBindings()) {
            return true;
        }
        if (tipPage.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist here, so nothing is stored and any id returns true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Forwards the owner to both includes, including the unobserved next-page one.
        super.setLifecycleOwner(lifecycleOwner);
        mboundView1.setLifecycleOwner(lifecycleOwner);
        tipPage.setLifecycleOwner(lifecycleOwner);
    }


    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only localFieldId 0, tipPage, is handled; any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeTipPage((com.zy.gamapp.databinding.LayoutTopTipBinding) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 ORs in bit 0x1: from the post-construction 0x2 that gives 0x3, which
     * executeBindings resets to 0.
     */
    private boolean onChangeTipPage(com.zy.gamapp.databinding.LayoutTopTipBinding TipPage, int fieldId) {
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
     * Clears the bits first, then runs mboundView1 before tipPage, the same order used for
     * invalidation.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(mboundView1);
        executeBindingsOn(tipPage);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): tipPage
        flag 1 (0x2L): null
    flag mapping end*/
}
