/*
 * Binds the contact_list layout: a FrameLayout root holding a RecyclerView for members, an
 * IndexBar, a hint TextView and a ProgressBar. Views enter through inflate, which builds the tree
 * from the layout, or through bind for an existing tree. bind checks the four children in a fixed
 * order and builds the binding only after all are found. The caller then works with the public
 * final fields, which stay the same views for the binding's lifetime.
 */
package com.tencent.qcloud.tim.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.qcloud.tim.uikit.R;
import com.tencent.qcloud.tim.uikit.component.indexlib.IndexBar.widget.IndexBar;

public final class ContactListBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final IndexBar contactIndexBar;

    @NonNull
    public final ProgressBar contactLoadingBar;

    @NonNull
    public final RecyclerView contactMemberList;

    @NonNull
    public final TextView contactTvSideBarHint;

    private ContactListBinding(@NonNull FrameLayout rootView, @NonNull IndexBar contactIndexBar,
            @NonNull ProgressBar contactLoadingBar, @NonNull RecyclerView contactMemberList,
            @NonNull TextView contactTvSideBarHint) {
        this.rootView = rootView;
        this.contactIndexBar = contactIndexBar;
        this.contactLoadingBar = contactLoadingBar;
        this.contactMemberList = contactMemberList;
        this.contactTvSideBarHint = contactTvSideBarHint;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ContactListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ContactListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToParent true needs a non-null parent, since addView is called on it directly.
        // With the single-argument inflate, the root is left detached.
        View root = inflater.inflate(R.layout.contact_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ContactListBinding bind(@NonNull View rootView) {
        int id;
        // Each step sets id before its lookup, so a break leaves the failing id behind. For
        // example, if contact_member_list is missing, the first two lookups succeed and the
        // message names contact_member_list.
        missingId: {
            id = R.id.contact_indexBar;
            IndexBar contactIndexBar = ViewBindings.findChildViewById(rootView, id);
            if (contactIndexBar == null) {
                break missingId;
            }

            id = R.id.contact_loading_bar;
            ProgressBar contactLoadingBar = ViewBindings.findChildViewById(rootView, id);
            if (contactLoadingBar == null) {
                break missingId;
            }

            id = R.id.contact_member_list;
            RecyclerView contactMemberList = ViewBindings.findChildViewById(rootView, id);
            if (contactMemberList == null) {
                break missingId;
            }

            id = R.id.contact_tvSideBarHint;
            TextView contactTvSideBarHint = ViewBindings.findChildViewById(rootView, id);
            if (contactTvSideBarHint == null) {
                break missingId;
            }

            // The root must be a FrameLayout, matching the return type of getRoot. The four
            // children reach the constructor in the same order they were looked up.
            return new ContactListBinding((FrameLayout) rootView, contactIndexBar, contactLoadingBar, contactMemberList,
                    contactTvSideBarHint);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
