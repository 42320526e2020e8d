/*
 * Binds the item_wish_gift_add layout, which needs two children under a ConstraintLayout root.
 * inflate builds the tree, and bind resolves flAdd and then tvAddTitle by id. If either is
 * missing, bind throws a NullPointerException naming that id's resource instead of returning a
 * holder.
 */
package com.zy.gamapp.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.cy.yuetian.R;

public final class ItemWishGiftAddBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout flAdd;

    @NonNull
    public final TextView tvAddTitle;

    private ItemWishGiftAddBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout flAdd,
            @NonNull TextView tvAddTitle) {
        this.rootView = rootView;
        this.flAdd = flAdd;
        this.tvAddTitle = tvAddTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemWishGiftAddBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemWishGiftAddBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // inflate returns the item root because attachToRoot is false. The item is added to parent
        // only on request, and parent must then be non-null.
        View root = inflater.inflate(R.layout.item_wish_gift_add, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemWishGiftAddBinding bind(@NonNull View rootView) {
        // Each lookup records its id first so the error below can name the missing view.
        int id;
        // flAdd is checked first, so when both views are absent the message names flAdd.
        missingId: {
            id = R.id.flAdd;
            FrameLayout flAdd = ViewBindings.findChildViewById(rootView, id);
            if (flAdd == null) {
                break missingId;
            }

            id = R.id.tvAddTitle;
            TextView tvAddTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvAddTitle == null) {
                break missingId;
            }

            // The root cast throws ClassCastException if the layout root is not a
            // ConstraintLayout.
            return new ItemWishGiftAddBinding((ConstraintLayout) rootView, flAdd, tvAddTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
