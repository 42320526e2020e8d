/*
 * Gives typed access to the group member screen: inflate builds the view tree from
 * group_member_layout and passes its root to bind. bind looks up the member grid and the title bar
 * and stores them, with the root, in a holder whose fields never change. Callers use the public
 * fields for the two children and getRoot for the top view.
 */
package com.tencent.qcloud.tim.uikit.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;

import com.tencent.qcloud.tim.uikit.R;
import com.tencent.qcloud.tim.uikit.component.TitleBarLayout;

public final class GroupMemberLayoutBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final GridView groupAllMembers;

  public final TitleBarLayout groupMemberTitleBar;

  private GroupMemberLayoutBinding(LinearLayout rootView, GridView groupAllMembers,
      TitleBarLayout groupMemberTitleBar) {
    this.rootView = rootView;
    this.groupAllMembers = groupAllMembers;
    this.groupMemberTitleBar = groupMemberTitleBar;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static GroupMemberLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static GroupMemberLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so that its layout params apply; attaching is left to the explicit
    // addView below, so parent may be null only when attachToParent is false.
    View root = inflater.inflate(R.layout.group_member_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static GroupMemberLayoutBinding bind(View rootView) {
    // Required child views are looked up in turn; the first missing one is reported by its id.
    int id;
    // If the grid is found but the title bar is not, the break leaves id at
    // R.id.group_member_title_bar, and that name goes into the exception.
    missingId: {
      id = R.id.group_all_members;
      GridView groupAllMembers = (GridView) ViewBindings.findChildViewById(rootView, id);
      if (groupAllMembers == null) {
        break missingId;
      }

      id = R.id.group_member_title_bar;
      TitleBarLayout groupMemberTitleBar = (TitleBarLayout) ViewBindings.findChildViewById(rootView, id);
      if (groupMemberTitleBar == null) {
        break missingId;
      }

      // The cast expects the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new GroupMemberLayoutBinding((LinearLayout) rootView, groupAllMembers,
          groupMemberTitleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
