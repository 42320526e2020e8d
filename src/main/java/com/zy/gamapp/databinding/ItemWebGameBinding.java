/*
 * Wraps the item_web_game layout. inflate creates the tree, and bind finds the four required
 * children by id under the ConstraintLayout root and stores them in final public fields. Any
 * missing child aborts bind with a NullPointerException that names the first absent id in lookup
 * order.
 */
package com.zy.gamapp.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.cy.yuetian.R;

/**
 * Instances come only from the static inflate and bind methods, because the constructor is
 * private.
 */
public final class ItemWebGameBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivGameBackground;

    @NonNull
    public final ImageView ivGameIcon;

    @NonNull
    public final TextView tvGameDescription;

    @NonNull
    public final TextView tvGameName;

    private ItemWebGameBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView ivGameBackground, @NonNull ImageView ivGameIcon,
            @NonNull TextView tvGameDescription, @NonNull TextView tvGameName) {
        this.rootView = rootView;
        this.ivGameBackground = ivGameBackground;
        this.ivGameIcon = ivGameIcon;
        this.tvGameDescription = tvGameDescription;
        this.tvGameName = tvGameName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemWebGameBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root's XML layout params are not resolved against a
        // container and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemWebGameBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Here parent only provides layout params, because attachToRoot is false. The item is
        // attached below only when attachToParent is true, which then needs a non-null parent.
        View root = inflater.inflate(R.layout.item_web_game, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemWebGameBinding bind(@NonNull View rootView) {
        // Each lookup records its id first so the error below can name the missing view.
        int id;
        // A break leaves this block with id still set to the view that was not found. For example,
        // if only tvGameDescription is absent, the first two lookups pass and the break happens at
        // the third.
        missingId: {
            id = R.id.ivGameBackground;
            ImageView ivGameBackground = ViewBindings.findChildViewById(rootView, id);
            if (ivGameBackground == null) {
                break missingId;
            }

            id = R.id.ivGameIcon;
            ImageView ivGameIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivGameIcon == null) {
                break missingId;
            }

            id = R.id.tvGameDescription;
            TextView tvGameDescription = ViewBindings.findChildViewById(rootView, id);
            if (tvGameDescription == null) {
                break missingId;
            }

            id = R.id.tvGameName;
            TextView tvGameName = ViewBindings.findChildViewById(rootView, id);
            if (tvGameName == null) {
                break missingId;
            }

            // The root cast fails with ClassCastException when the layout's root is not a
            // ConstraintLayout.
            return new ItemWebGameBinding((ConstraintLayout) rootView, ivGameBackground, ivGameIcon,
                    tvGameDescription, tvGameName);
        }
        // The message joins the fixed prefix with the id's package:type/entry resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
