/*
 * Concrete binding for activity_dynamic_detail that walks the inflated view tree once and collects
 * the layout's views into a forty-slot array. It then casts them into the parent's fields, so no
 * later lookups by id are needed. sViewsWithIds decides each view's slot, slot 0 is the root
 * ConstraintLayout, and the constructor reads slots in the parent's field order. One dirty bit is
 * tracked. With no variables or observables, a rebind only clears that bit and never changes a
 * view.
 */
package com.zy.gamapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cy.yuetian.R;

public class DynamicDetailDataBindingImpl extends DynamicDetailDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot numbers follow the table, not the field names: back_iv gets 23, so the first super
        // argument, backIv, is read from bindings[23]. Adding or renumbering an entry means
        // updating both this table and the matching cast in the private constructor, or a view is
        // bound to the wrong field or the cast fails at runtime.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.top_view, 1);
        sViewsWithIds.put(R.id.content_ll, 2);
        sViewsWithIds.put(R.id.banner_fl, 3);
        sViewsWithIds.put(R.id.banner, 4);
        sViewsWithIds.put(R.id.content_tv, 5);
        sViewsWithIds.put(R.id.topic_tag, 6);
        sViewsWithIds.put(R.id.time_address_tv, 7);
        sViewsWithIds.put(R.id.view1, 8);
        sViewsWithIds.put(R.id.comment_title_tv, 9);
        sViewsWithIds.put(R.id.comment_total_num_tv, 10);
        sViewsWithIds.put(R.id.comment_eys_iv, 11);
        sViewsWithIds.put(R.id.self_like_title_tv, 12);
        sViewsWithIds.put(R.id.like_ll, 13);
        sViewsWithIds.put(R.id.like_iv, 14);
        sViewsWithIds.put(R.id.like_num_tv, 15);
        sViewsWithIds.put(R.id.self_like_num_tv, 16);
        sViewsWithIds.put(R.id.self_gift_title_tv, 17);
        sViewsWithIds.put(R.id.self_gift_num_tv, 18);
        sViewsWithIds.put(R.id.comment_fl, 19);
        sViewsWithIds.put(R.id.comment_rcv, 20);
        sViewsWithIds.put(R.id.like_rcv, 21);
        sViewsWithIds.put(R.id.gift_rcv, 22);
        sViewsWithIds.put(R.id.back_iv, 23);
        sViewsWithIds.put(R.id.headIv, 24);
        sViewsWithIds.put(R.id.iv_official, 25);
        sViewsWithIds.put(R.id.nicknameTv, 26);
        sViewsWithIds.put(R.id.more_iv, 27);
        sViewsWithIds.put(R.id.comment_tv, 28);
        sViewsWithIds.put(R.id.gift_ll, 29);
        sViewsWithIds.put(R.id.gif_iv, 30);
        sViewsWithIds.put(R.id.gif_num_tv, 31);
        sViewsWithIds.put(R.id.comment_ll, 32);
        sViewsWithIds.put(R.id.comment_iv, 33);
        sViewsWithIds.put(R.id.comment_num_tv, 34);
        sViewsWithIds.put(R.id.comment_cl, 35);
        sViewsWithIds.put(R.id.comment_et, 36);
        sViewsWithIds.put(R.id.send_btn, 37);
        sViewsWithIds.put(R.id.emoji_iv, 38);
        sViewsWithIds.put(R.id.emoji_fl, 39);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public DynamicDetailDataBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 40 slots are the thirty-nine mapped ids plus the root at index 0; the array must be at
        // least one larger than the highest slot number in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 40, sIncludes, sViewsWithIds));
    }
    private DynamicDetailDataBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, so nothing is observed and onFieldChange returns false. Each cast
        // below must match the type of the view inflated at that slot; for example bindings[36] is
        // cast to EditText for commentEt.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[23]
            , (com.widget.banner.Banner) bindings[4]
            , (android.widget.FrameLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[35]
            , (android.widget.EditText) bindings[36]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.FrameLayout) bindings[19]
            , (android.widget.ImageView) bindings[33]
            , (android.widget.LinearLayout) bindings[32]
            , (android.widget.TextView) bindings[34]
            , (androidx.recyclerview.widget.RecyclerView) bindings[20]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[28]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.FrameLayout) bindings[39]
            , (android.widget.ImageView) bindings[38]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.TextView) bindings[31]
            , (android.widget.LinearLayout) bindings[29]
            , (androidx.recyclerview.widget.RecyclerView) bindings[22]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.TextView) bindings[15]
            , (androidx.recyclerview.widget.RecyclerView) bindings[21]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[7]
            , (android.widget.LinearLayout) bindings[1]
            , (com.zy.gamapp.widgets.LabelsView) bindings[6]
            , (android.view.View) bindings[8]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clearing the root's tag removes the library's layout marker, and setRootTag then stores
        // this binding on the root so it can be found from that view later.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // By now field initializers have set mDirtyFlags to all ones; this lowers it to 0x1 and
        // requests a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Guarded by this object's lock because hasPendingBindings and executeBindings
                // read and reset the same field under it.
                mDirtyFlags = 0x1L;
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // No variable ids are handled here; the result is true for any id and nothing is
            // stored.
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // The only work a rebind does; afterwards hasPendingBindings returns false until
            // invalidateAll sets the bit again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
