/*
 * Binds the item_vip_privilege layout to typed references. inflate builds the view tree from the
 * layout resource, and bind walks that tree for each required id before wrapping the views in a
 * holder whose fields never change. The holder's root is a LinearLayout, and that same root object
 * is also exposed as llBg, so callers reach one view under two names. A layout that lacks any
 * required child makes bind throw, so it never returns a partly filled holder.
 */
package com.zy.gamapp.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cy.yuetian.R;

public final class ItemVipPrivilegeBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView iconIv;

    @NonNull
    public final LinearLayout llBg;

    @NonNull
    public final TextView nameTv;

    @NonNull
    public final TextView remarkTv;

    private ItemVipPrivilegeBinding(@NonNull LinearLayout rootView, @NonNull ImageView iconIv,
            @NonNull LinearLayout llBg, @NonNull TextView nameTv, @NonNull TextView remarkTv) {
        this.rootView = rootView;
        this.iconIv = iconIv;
        this.llBg = llBg;
        this.nameTv = nameTv;
        this.remarkTv = remarkTv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemVipPrivilegeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemVipPrivilegeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so inflate returns the new item view rather than parent. parent
        // still supplies the layout params. The item is added by hand below only when asked, and
        // that step needs a non-null parent.
        View root = inflater.inflate(R.layout.item_vip_privilege, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemVipPrivilegeBinding bind(@NonNull View rootView) {
        // Each lookup records its id first so the error below can name the missing view.
        int id;
        // Leaving this block by break means the view for the current id was not found. The
        // successful path returns from inside the block and never reaches the throw.
        missingId: {
            id = R.id.icon_iv;
            ImageView iconIv = ViewBindings.findChildViewById(rootView, id);
            if (iconIv == null) {
                break missingId;
            }

            // The cast throws ClassCastException when the layout root is not a LinearLayout,
            // before any later lookup runs.
            LinearLayout llBg = (LinearLayout) rootView;

            id = R.id.name_tv;
            TextView nameTv = ViewBindings.findChildViewById(rootView, id);
            if (nameTv == null) {
                break missingId;
            }

            id = R.id.remark_tv;
            TextView remarkTv = ViewBindings.findChildViewById(rootView, id);
            if (remarkTv == null) {
                break missingId;
            }

            return new ItemVipPrivilegeBinding((LinearLayout) rootView, iconIv, llBg, nameTv,
                    remarkTv);
        }
        // getResourceName turns the numeric id into its package:type/entry name, so the message
        // names the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
