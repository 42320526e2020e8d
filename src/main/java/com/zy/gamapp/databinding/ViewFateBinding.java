/*
 * Wraps an inflated view_fate layout and exposes five required child views as public fields.
 * inflate creates the layout, adds it to the parent if asked, and hands the root to bind. bind
 * looks up each child by id in a fixed order and builds the binding only when all five are found.
 * If one is missing, it throws NullPointerException naming the first missing id. There is no
 * observation or rebinding; the fields are plain references.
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
 * ViewBinding for {@code res/layout/view_fate.xml}
 */
public final class ViewFateBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Banner bannerPerson;

    @NonNull
    public final TextView fateTv;

    @NonNull
    public final ImageView freeTagIv;

    @NonNull
    public final TextView textView17;

    @NonNull
    public final View view3;

    /**
     * Private, so instances come only from bind, which has already checked that every view is
     * non-null.
     */
    private ViewFateBinding(@NonNull ConstraintLayout rootView, @NonNull Banner bannerPerson,
            @NonNull TextView fateTv, @NonNull ImageView freeTagIv, @NonNull TextView textView17,
            @NonNull View view3) {
        this.rootView = rootView;
        this.bannerPerson = bannerPerson;
        this.fateTv = fateTv;
        this.freeTagIv = freeTagIv;
        this.textView17 = textView17;
        this.view3 = view3;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewFateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewFateBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent while attachToRoot is false lets inflate use the parent's layout
        // params but still return the layout root itself, which is then added below if requested.
        View root = inflater.inflate(R.layout.view_fate, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewFateBinding bind(@NonNull View rootView) {
        // id always holds the id currently being searched, so after a break it names the view that
        // was not found.
        int id;
        // Labeled block: any break skips the return and goes straight to the error below.
        missingId: {
            id = R.id.banner_person;
            // Searches the views below rootView for the id and returns null when there is no
            // match.
            Banner bannerPerson = (Banner) ViewBindings.findChildViewById(rootView, id);
            if (bannerPerson == null) {
                break missingId;
            }

            id = R.id.fate_tv;
            TextView fateTv = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (fateTv == null) {
                break missingId;
            }

            id = R.id.free_tag_iv;
            ImageView freeTagIv = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (freeTagIv == null) {
                break missingId;
            }

            id = R.id.textView17;
            TextView textView17 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textView17 == null) {
                break missingId;
            }

            id = R.id.view3;
            View view3 = ViewBindings.findChildViewById(rootView, id);
            if (view3 == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a ConstraintLayout; passing any other root
            // view throws ClassCastException.
            return new ViewFateBinding((ConstraintLayout) rootView, bannerPerson, fateTv,
                    freeTagIv, textView17, view3);
        }
        // getResourceName returns the full package:type/entry name of the id, which the message
        // then includes.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
