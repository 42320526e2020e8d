/*
 * Inflates or wraps a family member list item and exposes its avatar image and title text. bind
 * finds both children under the root by id and builds the holder only when both are present.
 * Otherwise it throws a NullPointerException naming the missing id. getRoot returns the outer
 * ConstraintLayout.
 */
package com.zy.gamapp.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.cy.yuetian.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class RecyclerviewFamilyMemberItem1Binding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ShapeableImageView avatar;

  public final AppCompatTextView title;

  private RecyclerviewFamilyMemberItem1Binding(ConstraintLayout rootView,
      ShapeableImageView avatar, AppCompatTextView title) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.title = title;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the item is detached and lacks parent layout params.
   */
  public static RecyclerviewFamilyMemberItem1Binding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static RecyclerviewFamilyMemberItem1Binding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params without attaching the view; parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.recyclerview_family_member_item1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static RecyclerviewFamilyMemberItem1Binding bind(View rootView) {
    // Each lookup that finds no view breaks out to the error below.
    int id;
    // Lookups run in order, avatar then title, so if both views are missing the error names
    // avatar.
    missingId: {
      id = R.id.avatar;
      ShapeableImageView avatar = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast rather than looked up; a root of another type throws ClassCastException
      // here.
      return new RecyclerviewFamilyMemberItem1Binding((ConstraintLayout) rootView, avatar, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
