/*
 * Wraps the home_page_king_kong_enter layout. bind locates four ImageViews under a
 * ConstraintLayout root: ivTaskEnter, ivTaskEnterCartoon, ivVideoEnter and ivVideoEnterCartoon.
 * The private constructor stores them in public final fields. Both inflate methods end in bind, so
 * every route yields either a holder with all four views set or an exception.
 */
package com.tencent.qcloud.tim.uikit.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.tencent.qcloud.tim.uikit.R;

public final class HomePageKingKongEnterBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ImageView ivTaskEnter;

  public final ImageView ivTaskEnterCartoon;

  public final ImageView ivVideoEnter;

  public final ImageView ivVideoEnterCartoon;

  private HomePageKingKongEnterBinding(ConstraintLayout rootView,
      ImageView ivTaskEnter, ImageView ivTaskEnterCartoon,
      ImageView ivVideoEnter, ImageView ivVideoEnterCartoon) {
    this.rootView = rootView;
    this.ivTaskEnter = ivTaskEnter;
    this.ivTaskEnterCartoon = ivTaskEnterCartoon;
    this.ivVideoEnter = ivVideoEnter;
    this.ivVideoEnterCartoon = ivVideoEnterCartoon;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static HomePageKingKongEnterBinding inflate(LayoutInflater inflater) {
    // Shortcut for use without a parent; the result is detached, and its root gets no layout
    // params from a parent.
    return inflate(inflater, null, false);
  }

  public static HomePageKingKongEnterBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.home_page_king_kong_enter, parent, false);
    // Requires parent to be non-null here, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static HomePageKingKongEnterBinding bind(View rootView) {
    // Required child views are looked up in turn; the first missing one is reported by its id.
    int id;
    // Each findChildViewById searches below rootView for the id. A null result breaks out with id
    // set to the lookup that failed, for example R.id.ivVideoEnter when the first two were found.
    missingId: {
      id = R.id.ivTaskEnter;
      ImageView ivTaskEnter = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivTaskEnter == null) {
        break missingId;
      }

      id = R.id.ivTaskEnterCartoon;
      ImageView ivTaskEnterCartoon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivTaskEnterCartoon == null) {
        break missingId;
      }

      id = R.id.ivVideoEnter;
      ImageView ivVideoEnter = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivVideoEnter == null) {
        break missingId;
      }

      id = R.id.ivVideoEnterCartoon;
      ImageView ivVideoEnterCartoon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivVideoEnterCartoon == null) {
        break missingId;
      }

      return new HomePageKingKongEnterBinding((ConstraintLayout) rootView, ivTaskEnter,
          ivTaskEnterCartoon, ivVideoEnter, ivVideoEnterCartoon);
    }
    // The name is resolved through the root's Resources, so the message reads as a resource name
    // instead of an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
