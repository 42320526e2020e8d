/*
 * Gives typed access to the thirteen required child views of the item_wish_gift layout, whose root
 * is a ConstraintLayout. inflate creates the tree and forwards its root to bind. bind looks up
 * each id under that root in a fixed order and builds the holder only after all lookups succeed.
 * Among the fields are a nested ConstraintLayout named itemView and a plain View named line, both
 * found by id like the rest. A missing child makes bind throw a NullPointerException naming the
 * first absent id.
 */
package com.zy.gamapp.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.cy.yuetian.R;
import com.tencent.qcloud.tuicore.view.RadiusTextView;

/**
 * Holder instances exist only through bind or inflate, because the constructor is private.
 */
public final class ItemWishGiftBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Typed as TextView, so the layout element with this id may be any TextView subclass, such as
     * a Button.
     */
    @NonNull
    public final TextView btnDonor;

    /**
     * Looked up by id among the root's descendants, so it is a nested layout and not the same
     * object as rootView.
     */
    @NonNull
    public final ConstraintLayout itemView;

    @NonNull
    public final ImageView ivDelete;

    @NonNull
    public final ImageView ivDonor;

    @NonNull
    public final ImageView ivIcon;

    /**
     * Typed as plain View, so any view class satisfies this lookup and no cast can fail for it.
     */
    @NonNull
    public final View line;

    @NonNull
    public final ProgressBar progressbar;

    @NonNull
    public final TextView tvDonor;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvNumber;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvValue;

    @NonNull
    public final RadiusTextView tvWishStatus;

    private ItemWishGiftBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnDonor,
            @NonNull ConstraintLayout itemView, @NonNull ImageView ivDelete,
            @NonNull ImageView ivDonor, @NonNull ImageView ivIcon, @NonNull View line,
            @NonNull ProgressBar progressbar, @NonNull TextView tvDonor, @NonNull TextView tvName,
            @NonNull TextView tvNumber, @NonNull TextView tvTitle, @NonNull TextView tvValue,
            @NonNull RadiusTextView tvWishStatus) {
        this.rootView = rootView;
        this.btnDonor = btnDonor;
        this.itemView = itemView;
        this.ivDelete = ivDelete;
        this.ivDonor = ivDonor;
        this.ivIcon = ivIcon;
        this.line = line;
        this.progressbar = progressbar;
        this.tvDonor = tvDonor;
        this.tvName = tvName;
        this.tvNumber = tvNumber;
        this.tvTitle = tvTitle;
        this.tvValue = tvValue;
        this.tvWishStatus = tvWishStatus;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the ConstraintLayout root, narrowing the View type declared by ViewBinding.
        return rootView;
    }

    @NonNull
    public static ItemWishGiftBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root's XML layout params are not resolved against any
        // container and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemWishGiftBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false makes inflate return the item root while parent still resolves its
        // layout params. Attaching happens below only when attachToParent is true, and parent must
        // then be non-null.
        View root = inflater.inflate(R.layout.item_wish_gift, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemWishGiftBinding bind(@NonNull View rootView) {
        // Each lookup records its id first so the error below can name the missing view.
        int id;
        // Lookups follow field order. If ivDonor and tvValue are both absent, the break at ivDonor
        // wins and tvValue is never checked.
        missingId: {
            id = R.id.btnDonor;
            TextView btnDonor = ViewBindings.findChildViewById(rootView, id);
            if (btnDonor == null) {
                break missingId;
            }

            id = R.id.itemView;
            ConstraintLayout itemView = ViewBindings.findChildViewById(rootView, id);
            if (itemView == null) {
                break missingId;
            }

            id = R.id.ivDelete;
            ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
            if (ivDelete == null) {
                break missingId;
            }

            id = R.id.ivDonor;
            ImageView ivDonor = ViewBindings.findChildViewById(rootView, id);
            if (ivDonor == null) {
                break missingId;
            }

            id = R.id.ivIcon;
            ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivIcon == null) {
                break missingId;
            }

            id = R.id.line;
            View line = ViewBindings.findChildViewById(rootView, id);
            if (line == null) {
                break missingId;
            }

            id = R.id.progressbar;
            ProgressBar progressbar = ViewBindings.findChildViewById(rootView, id);
            if (progressbar == null) {
                break missingId;
            }

            id = R.id.tvDonor;
            TextView tvDonor = ViewBindings.findChildViewById(rootView, id);
            if (tvDonor == null) {
                break missingId;
            }

            id = R.id.tvName;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tvNumber;
            TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
            if (tvNumber == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tvValue;
            TextView tvValue = ViewBindings.findChildViewById(rootView, id);
            if (tvValue == null) {
                break missingId;
            }

            id = R.id.tvWishStatus;
            RadiusTextView tvWishStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvWishStatus == null) {
                break missingId;
            }

            // Reached only after all thirteen lookups succeeded. The root cast throws
            // ClassCastException when the layout root is not a ConstraintLayout.
            return new ItemWishGiftBinding((ConstraintLayout) rootView, btnDonor, itemView,
                    ivDelete, ivDonor, ivIcon, line, progressbar, tvDonor, tvName, tvNumber,
                    tvTitle, tvValue, tvWishStatus);
        }
        // The id that failed is converted to its package:type/entry resource name. A missing
        // ivIcon, for instance, yields the fixed prefix followed by the name of that id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
