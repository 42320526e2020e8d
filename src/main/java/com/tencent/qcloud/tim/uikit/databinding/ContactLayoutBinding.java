/*
 * Binds the contact_layout layout, a LinearLayout root that holds a ContactListView and a
 * TitleBarLayout. inflate creates the tree and hands it to bind. bind finds both children by id,
 * list first, and returns a binding only when both exist; otherwise it throws a
 * NullPointerException naming the first missing id.
 */
package com.tencent.qcloud.tim.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.qcloud.tim.uikit.R;
import com.tencent.qcloud.tim.uikit.component.TitleBarLayout;
import com.tencent.qcloud.tim.uikit.modules.contact.ContactListView;

public final class ContactLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ContactListView contactListview;

    @NonNull
    public final TitleBarLayout contactTitlebar;

    private ContactLayoutBinding(@NonNull LinearLayout rootView,
            @NonNull ContactListView contactListview, @NonNull TitleBarLayout contactTitlebar) {
        this.rootView = rootView;
        this.contactListview = contactListview;
        this.contactTitlebar = contactTitlebar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ContactLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ContactLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing false keeps inflate returning the new root rather than the parent, while the
        // parent still supplies layout params. The addView below then attaches the root only when
        // the caller asks for it.
        View root = inflater.inflate(R.layout.contact_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ContactLayoutBinding bind(@NonNull View rootView) {
        int id;
        // If contact_listview is missing, the title bar is never looked up and the message names
        // contact_listview, even when both views are absent.
        missingId: {
            id = R.id.contact_listview;
            ContactListView contactListview = ViewBindings.findChildViewById(rootView, id);
            if (contactListview == null) {
                break missingId;
            }

            id = R.id.contact_titlebar;
            TitleBarLayout contactTitlebar = ViewBindings.findChildViewById(rootView, id);
            if (contactTitlebar == null) {
                break missingId;
            }

            // The cast assumes the layout's root is a LinearLayout. Calling bind on any other root
            // type throws ClassCastException, and only after both lookups have succeeded.
            return new ContactLayoutBinding((LinearLayout) rootView, contactListview, contactTitlebar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
