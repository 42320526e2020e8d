/*
 * Binds the contact_friend_profile_layout layout: a LinearLayout root with a title bar, a
 * CircleImageView avatar and a name TextView. It also holds LineControllerView rows for id,
 * remark, add_wording, blackList and chat_to_top, plus btnChat and btnDel text views. inflate
 * builds the tree and passes it to bind, which resolves all ten children by id one after another.
 * It constructs the binding only once every lookup has succeeded, so no instance ever has a null
 * field. A missing id stops the lookups there and throws a NullPointerException that names it.
 */
package com.tencent.qcloud.tim.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.qcloud.tim.uikit.R;
import com.tencent.qcloud.tim.uikit.component.CircleImageView;
import com.tencent.qcloud.tim.uikit.component.LineControllerView;
import com.tencent.qcloud.tim.uikit.component.TitleBarLayout;

public final class ContactFriendProfileLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LineControllerView addWording;

    @NonNull
    public final CircleImageView avatar;

    @NonNull
    public final LineControllerView blackList;

    @NonNull
    public final TextView btnChat;

    @NonNull
    public final TextView btnDel;

    @NonNull
    public final LineControllerView chatToTop;

    @NonNull
    public final TitleBarLayout friendTitlebar;

    /**
     * Holds the view with R.id.id. Inside bind the name id already belongs to the int being looked
     * up, which is why the found view is kept in a local named id_.
     */
    @NonNull
    public final LineControllerView id;

    @NonNull
    public final TextView name;

    @NonNull
    public final LineControllerView remark;

    /**
     * Takes only views that are already resolved and checks nothing itself. Because it is private,
     * every instance comes from bind, which guarantees all arguments are non-null.
     */
    private ContactFriendProfileLayoutBinding(@NonNull LinearLayout rootView,
            @NonNull LineControllerView addWording, @NonNull CircleImageView avatar,
            @NonNull LineControllerView blackList, @NonNull TextView btnChat, @NonNull TextView btnDel,
            @NonNull LineControllerView chatToTop, @NonNull TitleBarLayout friendTitlebar,
            @NonNull LineControllerView id, @NonNull TextView name, @NonNull LineControllerView remark) {
        this.rootView = rootView;
        this.addWording = addWording;
        this.avatar = avatar;
        this.blackList = blackList;
        this.btnChat = btnChat;
        this.btnDel = btnDel;
        this.chatToTop = chatToTop;
        this.friendTitlebar = friendTitlebar;
        this.id = id;
        this.name = name;
        this.remark = remark;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ContactFriendProfileLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ContactFriendProfileLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // When a parent is given, it is used only for layout parameters here. The root is added
        // afterwards only if attachToParent is true, and that case requires a non-null parent.
        View root = inflater.inflate(R.layout.contact_friend_profile_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ContactFriendProfileLayoutBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in the order below and stop at the first null. For example, if btnChat is
        // absent, id is left as R.id.btnChat and the lookups for btnDel through remark are
        // skipped.
        missingId: {
            id = R.id.add_wording;
            LineControllerView addWording = ViewBindings.findChildViewById(rootView, id);
            if (addWording == null) {
                break missingId;
            }

            id = R.id.avatar;
            CircleImageView avatar = ViewBindings.findChildViewById(rootView, id);
            if (avatar == null) {
                break missingId;
            }

            id = R.id.blackList;
            LineControllerView blackList = ViewBindings.findChildViewById(rootView, id);
            if (blackList == null) {
                break missingId;
            }

            id = R.id.btnChat;
            TextView btnChat = ViewBindings.findChildViewById(rootView, id);
            if (btnChat == null) {
                break missingId;
            }

            id = R.id.btnDel;
            TextView btnDel = ViewBindings.findChildViewById(rootView, id);
            if (btnDel == null) {
                break missingId;
            }

            id = R.id.chat_to_top;
            LineControllerView chatToTop = ViewBindings.findChildViewById(rootView, id);
            if (chatToTop == null) {
                break missingId;
            }

            id = R.id.friend_titlebar;
            TitleBarLayout friendTitlebar = ViewBindings.findChildViewById(rootView, id);
            if (friendTitlebar == null) {
                break missingId;
            }

            // The int id now takes the value R.id.id. The result cannot also be named id in this
            // scope, so it is stored in id_ and passed to the constructor under that name.
            id = R.id.id;
            LineControllerView id_ = ViewBindings.findChildViewById(rootView, id);
            if (id_ == null) {
                break missingId;
            }

            id = R.id.name;
            TextView name = ViewBindings.findChildViewById(rootView, id);
            if (name == null) {
                break missingId;
            }

            id = R.id.remark;
            LineControllerView remark = ViewBindings.findChildViewById(rootView, id);
            if (remark == null) {
                break missingId;
            }

            return new ContactFriendProfileLayoutBinding((LinearLayout) rootView, addWording, avatar, blackList,
                    btnChat, btnDel, chatToTop, friendTitlebar, id_, name, remark);
        }
        // Reached only through a break. id still holds the id whose lookup failed, and
        // getResourceName turns it into its full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
