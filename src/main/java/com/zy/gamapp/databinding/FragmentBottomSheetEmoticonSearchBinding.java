/*
 * Collects the views of the emoticon search bottom-sheet layout into one object, with a typed,
 * non-null field for each view. Both inflate overloads end in bind, and a caller that already has
 * the inflated root can call bind directly. bind looks up each child by ID in a fixed order. It
 * builds the instance only when every lookup succeeds; otherwise it throws an exception naming the
 * first ID it could not find. getRoot returns the root LinearLayoutCompat for the caller to attach
 * or use as its view.
 */
package com.zy.gamapp.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.cy.yuetian.R;
import com.drake.statelayout.StateLayout;

public final class FragmentBottomSheetEmoticonSearchBinding implements ViewBinding {
    /**
     * Private and reachable only through getRoot. It is the same object that bind stores in
     * linearLayout.
     */
    @NonNull
    private final LinearLayoutCompat rootView;

    @NonNull
    public final AppCompatImageView backIv;

    @NonNull
    public final FrameLayout deleteContainer;

    @NonNull
    public final AppCompatEditText inputEditText;

    /**
     * Not found by a child lookup: bind casts the root itself into this field, so it is identical
     * to getRoot().
     */
    @NonNull
    public final LinearLayoutCompat linearLayout;

    @NonNull
    public final AppCompatTextView managerCenter;

    @NonNull
    public final ConstraintLayout recentContainer;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final AppCompatTextView searchHot;

    @NonNull
    public final FrameLayout searchLayout;

    @NonNull
    public final StateLayout stateLayout;

    /**
     * Private so that every instance comes from bind, which has already confirmed that each view
     * is present.
     */
    private FragmentBottomSheetEmoticonSearchBinding(@NonNull LinearLayoutCompat rootView,
            @NonNull AppCompatImageView backIv, @NonNull FrameLayout deleteContainer,
            @NonNull AppCompatEditText inputEditText, @NonNull LinearLayoutCompat linearLayout,
            @NonNull AppCompatTextView managerCenter,
            @NonNull ConstraintLayout recentContainer, @NonNull RecyclerView recyclerView,
            @NonNull AppCompatTextView searchHot, @NonNull FrameLayout searchLayout,
            @NonNull StateLayout stateLayout) {
        this.rootView = rootView;
        this.backIv = backIv;
        this.deleteContainer = deleteContainer;
        this.inputEditText = inputEditText;
        this.linearLayout = linearLayout;
        this.managerCenter = managerCenter;
        this.recentContainer = recentContainer;
        this.recyclerView = recyclerView;
        this.searchHot = searchHot;
        this.searchLayout = searchLayout;
        this.stateLayout = stateLayout;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentBottomSheetEmoticonSearchBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Passes no parent, so the root gets no layout params from a container and is left
        // unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentBottomSheetEmoticonSearchBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates detached and adds the view by hand afterwards. The parent is still
        // passed so the root's layout params are generated from it. When attachToParent is true,
        // parent must be non-null or addView throws.
        View root = inflater.inflate(R.layout.fragment_bottom_sheet_emoticon_search, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentBottomSheetEmoticonSearchBinding bind(@NonNull View rootView) {
        // Any missing view breaks out of the block to report its ID.
        int id;
        missingId: {
            // The id variable is overwritten before each lookup, so after a break it holds the ID
            // of the first view not found. For example, if backIv exists but deleteContainer does
            // not, the message names deleteContainer and none of the later views are checked.
            id = R.id.backIv;
            AppCompatImageView backIv = ViewBindings.findChildViewById(rootView, id);
            if (backIv == null) {
                break missingId;
            }

            id = R.id.deleteContainer;
            FrameLayout deleteContainer = ViewBindings.findChildViewById(rootView, id);
            if (deleteContainer == null) {
                break missingId;
            }

            id = R.id.inputEditText;
            AppCompatEditText inputEditText = ViewBindings.findChildViewById(rootView, id);
            if (inputEditText == null) {
                break missingId;
            }

            // A cast instead of a lookup: ViewBindings.findChildViewById searches only below
            // rootView, so the root cannot be found by ID. A root that is not a LinearLayoutCompat
            // throws ClassCastException here, before the remaining views are checked.
            LinearLayoutCompat linearLayout = (LinearLayoutCompat) rootView;

            id = R.id.managerCenter;
            AppCompatTextView managerCenter = ViewBindings.findChildViewById(rootView, id);
            if (managerCenter == null) {
                break missingId;
            }

            id = R.id.recentContainer;
            ConstraintLayout recentContainer = ViewBindings.findChildViewById(rootView, id);
            if (recentContainer == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.searchHot;
            AppCompatTextView searchHot = ViewBindings.findChildViewById(rootView, id);
            if (searchHot == null) {
                break missingId;
            }

            id = R.id.searchLayout;
            FrameLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
            if (searchLayout == null) {
                break missingId;
            }

            id = R.id.stateLayout;
            StateLayout stateLayout = ViewBindings.findChildViewById(rootView, id);
            if (stateLayout == null) {
                break missingId;
            }

            // Reached only when all nine lookups returned a view.
            return new FragmentBottomSheetEmoticonSearchBinding((LinearLayoutCompat) rootView,
                    backIv, deleteContainer, inputEditText, linearLayout, managerCenter,
                    recentContainer, recyclerView, searchHot, searchLayout, stateLayout);
        }
        // Runs only after a break. getResourceName turns the numeric ID into its package:type/name
        // form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
