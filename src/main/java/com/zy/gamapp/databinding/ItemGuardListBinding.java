/*
 * Wraps item_guard_list: a root ConstraintLayout holding an image view, three text views and a
 * plain View named view13, each found by ID in bind. Both inflate overloads build the tree and
 * then call bind. As a result, a layout missing any of the five IDs fails at inflation with a
 * NullPointerException naming that ID, rather than later when a field is used.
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

public final class ItemGuardListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView headIv;

  @NonNull
  public final TextView inLoveDaysTv;

  @NonNull
  public final TextView levelTv;

  @NonNull
  public final TextView userNameTv;

  /**
   * Typed only as View, so callers must cast it to reach any widget-specific methods.
   */
  @NonNull
  public final View view13;

  private ItemGuardListBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView headIv,
      @NonNull TextView inLoveDaysTv, @NonNull TextView levelTv, @NonNull TextView userNameTv,
      @NonNull View view13) {
    this.rootView = rootView;
    this.headIv = headIv;
    this.inLoveDaysTv = inLoveDaysTv;
    this.levelTv = levelTv;
    this.userNameTv = userNameTv;
    this.view13 = view13;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGuardListBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attach false means the root keeps no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGuardListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_guard_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGuardListBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.head_iv;
      // findChildViewById searches rootView's children for the ID and returns null when it is
      // absent; the null check turns that into a jump to the error path.
      ImageView headIv = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (headIv == null) {
        break missingId;
      }

      id = R.id.in_love_days_tv;
      TextView inLoveDaysTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (inLoveDaysTv == null) {
        break missingId;
      }

      id = R.id.level_tv;
      TextView levelTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (levelTv == null) {
        break missingId;
      }

      id = R.id.user_name_tv;
      TextView userNameTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (userNameTv == null) {
        break missingId;
      }

      id = R.id.view13;
      // Unlike the other lookups, no cast is applied, so a view of any class carrying this ID is
      // accepted.
      View view13 = ViewBindings.findChildViewById(rootView, id);
      if (view13 == null) {
        break missingId;
      }

      return new ItemGuardListBinding((ConstraintLayout) rootView, headIv, inLoveDaysTv, levelTv,
          userNameTv, view13);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, so the message shows
    // a readable ID instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
