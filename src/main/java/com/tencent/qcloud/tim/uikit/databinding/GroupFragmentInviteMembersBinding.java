/*
 * Binds the group_fragment_invite_members layout, whose root is a LinearLayout, to a single
 * GroupMemberInviteLayout child. The inflate methods inflate the layout and then call bind. bind
 * finds the child by id and either builds the object or throws a NullPointerException naming the
 * missing id.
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
import com.tencent.qcloud.tim.uikit.modules.group.member.GroupMemberInviteLayout;

public final class GroupFragmentInviteMembersBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GroupMemberInviteLayout groupMemberInviteLayout;

  /**
   * Only bind calls this, and only with a child it has already found.
   */
  private GroupFragmentInviteMembersBinding(@NonNull LinearLayout rootView,
      @NonNull GroupMemberInviteLayout groupMemberInviteLayout) {
    this.rootView = rootView;
    this.groupMemberInviteLayout = groupMemberInviteLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GroupFragmentInviteMembersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GroupFragmentInviteMembersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and then attaches with addView when asked, so the returned root
    // is always the layout root, never the parent. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.group_fragment_invite_members, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GroupFragmentInviteMembersBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // With one lookup, a failure can only leave id at this value, and that is the name the
      // exception reports.
      id = R.id.group_member_invite_layout;
      GroupMemberInviteLayout groupMemberInviteLayout = (GroupMemberInviteLayout) ViewBindings.findChildViewById(rootView, id);
      if (groupMemberInviteLayout == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with ClassCastException.
      return new GroupFragmentInviteMembersBinding((LinearLayout) rootView,
          groupMemberInviteLayout);
    }
    // getResourceName gives the readable package:type/entry form of the id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
