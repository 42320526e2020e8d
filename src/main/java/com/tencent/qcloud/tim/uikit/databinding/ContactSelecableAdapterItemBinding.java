/*
 * Binds the contact_selecable_adapter_item layout: a RelativeLayout root with a check box, an
 * unread-count text view, an avatar ImageView, a city TextView and a line view. inflate builds the
 * row and passes it to bind, which looks up the five children by id in order. It returns a binding
 * only if each child is present; otherwise it throws a NullPointerException that names the first
 * missing id. The root is exposed twice, as getRoot() and as selectableContactItem.
 */
package com.tencent.qcloud.tim.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.qcloud.tim.uikit.R;
import com.tencent.qcloud.tim.uikit.component.UnreadCountTextView;

public final class ContactSelecableAdapterItemBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final CheckBox contactCheckBox;

    @NonNull
    public final UnreadCountTextView conversationUnread;

    @NonNull
    public final ImageView ivAvatar;

    /**
     * The same RelativeLayout object that getRoot() returns; it is never looked up by id.
     */
    @NonNull
    public final RelativeLayout selectableContactItem;

    @NonNull
    public final TextView tvCity;

    /**
     * Typed as a plain View, so only View methods are available on it without a cast.
     */
    @NonNull
    public final View viewLine;

    private ContactSelecableAdapterItemBinding(@NonNull RelativeLayout rootView,
            @NonNull CheckBox contactCheckBox, @NonNull UnreadCountTextView conversationUnread,
            @NonNull ImageView ivAvatar, @NonNull RelativeLayout selectableContactItem,
            @NonNull TextView tvCity, @NonNull View viewLine) {
        this.rootView = rootView;
        this.contactCheckBox = contactCheckBox;
        this.conversationUnread = conversationUnread;
        this.ivAvatar = ivAvatar;
        this.selectableContactItem = selectableContactItem;
        this.tvCity = tvCity;
        this.viewLine = viewLine;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ContactSelecableAdapterItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ContactSelecableAdapterItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is inflated detached and added by hand, so the returned binding always wraps
        // the item root rather than the parent. Attaching requires a non-null parent.
        View root = inflater.inflate(R.layout.contact_selecable_adapter_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ContactSelecableAdapterItemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.contact_check_box;
            CheckBox contactCheckBox = ViewBindings.findChildViewById(rootView, id);
            if (contactCheckBox == null) {
                break missingId;
            }

            id = R.id.conversation_unread;
            UnreadCountTextView conversationUnread = ViewBindings.findChildViewById(rootView, id);
            if (conversationUnread == null) {
                break missingId;
            }

            id = R.id.ivAvatar;
            ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
            if (ivAvatar == null) {
                break missingId;
            }

            // Taken by cast between the lookups, so it can never trigger the missing-id path. A
            // root that is not a RelativeLayout throws ClassCastException here, after three
            // lookups have already run.
            RelativeLayout selectableContactItem = (RelativeLayout) rootView;

            id = R.id.tvCity;
            TextView tvCity = ViewBindings.findChildViewById(rootView, id);
            if (tvCity == null) {
                break missingId;
            }

            id = R.id.view_line;
            View viewLine = ViewBindings.findChildViewById(rootView, id);
            if (viewLine == null) {
                break missingId;
            }

            return new ContactSelecableAdapterItemBinding((RelativeLayout) rootView, contactCheckBox,
                    conversationUnread, ivAvatar, selectableContactItem, tvCity, viewLine);
        }
        // id still holds the id that failed, for example R.id.view_line if only the last lookup
        // returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
