/*
 * Wraps an inflated view_follow_live_loop layout and exposes four required child views. inflate
 * creates the layout, adds it to the parent if asked, and calls bind. bind looks up the banner,
 * close icon, description and title in that order. Only when all four are present does it build
 * the immutable binding; otherwise it throws NullPointerException naming the first missing id.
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
import com.widget.banner.Banner;

/**
 * ViewBinding for {@code res/layout/view_follow_live_loop.xml}
 */
public final class ViewFollowLiveLoopBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Banner banner;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final TextView tvDes;

    @NonNull
    public final TextView tvTitle;

    /**
     * Reached only through bind, after every argument has been checked for null.
     */
    private ViewFollowLiveLoopBinding(@NonNull ConstraintLayout rootView, @NonNull Banner banner,
            @NonNull ImageView ivClose, @NonNull TextView tvDes, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.banner = banner;
        this.ivClose = ivClose;
        this.tvDes = tvDes;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the layout root that bind received, cast to ConstraintLayout.
        return rootView;
    }

    @NonNull
    public static ViewFollowLiveLoopBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent and no attach, the caller must place the returned root itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewFollowLiveLoopBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so inflate returns the layout root instead of the parent; the
        // parent still supplies layout params, and attaching happens just below.
        View root = inflater.inflate(R.layout.view_follow_live_loop, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewFollowLiveLoopBinding bind(@NonNull View rootView) {
        // Tracks the id of the current lookup so the error path can report it.
        int id;
        // Breaking out of this labeled block skips the return and reaches the error. For example,
        // if tvDes is missing, id is R.id.tvDes at the break, and the banner and ivClose found so
        // far are discarded.
        missingId: {
            id = R.id.banner;
            Banner banner = (Banner) ViewBindings.findChildViewById(rootView, id);
            if (banner == null) {
                break missingId;
            }

            id = R.id.ivClose;
            ImageView ivClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.tvDes;
            TextView tvDes = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvDes == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Casting to ConstraintLayout fails with ClassCastException if the root of the bound
            // view is another type.
            return new ViewFollowLiveLoopBinding((ConstraintLayout) rootView, banner, ivClose,
                    tvDes, tvTitle);
        }
        // The resource name, in package:type/entry form, goes into the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
