/*
 * Binds the group_member_invite_layout tree to its two children, a ContactListView for the
 * candidate list and a TitleBarLayout. The inflate methods inflate the layout detached, attach it
 * by hand when asked, and then call bind. bind looks up the list first and the title bar second.
 * The object is built only when both are found; otherwise the first missing id is named in a
 * NullPointerException.
 */
package com.tencent.qcloud.tim.uikit.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tencent.qcloud.tim.uikit.R;
import com.tencent.qcloud.tim.uikit.component.TitleBarLayout;
import com.tencent.qcloud.tim.uikit.modules.contact.ContactListView;

public final class GroupMemberInviteLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ContactListView groupInviteMemberList;

  @NonNull
  public final TitleBarLayout groupInviteTitleBar;

  /**
   * Private; bind is the only caller, so both fields are non-null once the object exists.
   */
  private GroupMemberInviteLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ContactListView groupInviteMemberList,
      @NonNull TitleBarLayout groupInviteTitleBar) {
    this.rootView = rootView;
    this.groupInviteMemberList = groupInviteMemberList;
    this.groupInviteTitleBar = groupInviteTitleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GroupMemberInviteLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GroupMemberInviteLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the layout root even when attaching is requested;
    // addView then attaches it, and that path needs a non-null parent.
    View root = inflater.inflate(R.layout.group_member_invite_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GroupMemberInviteLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Checked first, so a tree missing both children reports group_invite_member_list.
      id = R.id.group_invite_member_list;
      ContactListView groupInviteMemberList = (ContactListView) ViewBindings.findChildViewById(rootView, id);
      if (groupInviteMemberList == null) {
        break missingId;
      }

      id = R.id.group_invite_title_bar;
      TitleBarLayout groupInviteTitleBar = (TitleBarLayout) ViewBindings.findChildViewById(rootView, id);
      if (groupInviteTitleBar == null) {
        break missingId;
      }

      // A root of any class other than LinearLayout throws ClassCastException here, after both
      // children were found.
      return new GroupMemberInviteLayoutBinding((LinearLayout) rootView, groupInviteMemberList,
          groupInviteTitleBar);
    }
    // The exception message carries the readable package:type/entry name of whichever id broke out
    // of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
