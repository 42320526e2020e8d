/*
 * Gives typed access to the group_member_pop_menu layout. bind finds the three buttons
 * add_group_member, cancel and remove_group_member under a RelativeLayout root and holds them in
 * final fields beside that root. The one-argument inflate delegates to the three-argument one,
 * which inflates the layout and then calls bind.
 */
package com.tencent.qcloud.tim.uikit.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.tencent.qcloud.tim.uikit.R;

public final class GroupMemberPopMenuBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final Button addGroupMember;

  public final Button cancel;

  public final Button removeGroupMember;

  private GroupMemberPopMenuBinding(RelativeLayout rootView,
      Button addGroupMember, Button cancel,
      Button removeGroupMember) {
    this.rootView = rootView;
    this.addGroupMember = addGroupMember;
    this.cancel = cancel;
    this.removeGroupMember = removeGroupMember;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static GroupMemberPopMenuBinding inflate(LayoutInflater inflater) {
    // With no parent, the root element's layout attributes are not turned into layout params, and
    // the view stays detached until a caller adds it.
    return inflate(inflater, null, false);
  }

  public static GroupMemberPopMenuBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.group_member_pop_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static GroupMemberPopMenuBinding bind(View rootView) {
    // Required child views are looked up in turn; the first missing one is reported by its id.
    int id;
    // Lookups run in the order add, cancel, remove. If two buttons are absent, only the earlier
    // one is named in the exception, so cancel is reported before remove_group_member.
    missingId: {
      id = R.id.add_group_member;
      Button addGroupMember = (Button) ViewBindings.findChildViewById(rootView, id);
      if (addGroupMember == null) {
        break missingId;
      }

      id = R.id.cancel;
      Button cancel = (Button) ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.remove_group_member;
      Button removeGroupMember = (Button) ViewBindings.findChildViewById(rootView, id);
      if (removeGroupMember == null) {
        break missingId;
      }

      return new GroupMemberPopMenuBinding((RelativeLayout) rootView, addGroupMember, cancel,
          removeGroupMember);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message; the
    // NullPointerException reaches whoever called inflate or bind.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
