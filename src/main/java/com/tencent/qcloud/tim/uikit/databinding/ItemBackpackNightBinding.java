/*
 * Binds item_backpack_night, a layout with the same six child ids as item_backpack: ivPropsIcon,
 * llSelect, tvExpired, tvPropsName, tvPropsNumber and tvPropsValue under a RelativeLayout root.
 * inflate builds the tree, bind checks and collects the children, and the private constructor
 * fixes them in public final fields. The fields have the same names and types as in
 * ItemBackpackBinding, but the two classes share no supertype other than ViewBinding, so code
 * handling both needs separate references.
 */
package com.tencent.qcloud.tim.uikit.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.tencent.qcloud.tim.uikit.R;

public final class ItemBackpackNightBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final ImageView ivPropsIcon;

  public final ConstraintLayout llSelect;

  public final TextView tvExpired;

  public final TextView tvPropsName;

  public final TextView tvPropsNumber;

  public final TextView tvPropsValue;

  private ItemBackpackNightBinding(RelativeLayout rootView,
      ImageView ivPropsIcon, ConstraintLayout llSelect,
      TextView tvExpired, TextView tvPropsName, TextView tvPropsNumber,
      TextView tvPropsValue) {
    this.rootView = rootView;
    this.ivPropsIcon = ivPropsIcon;
    this.llSelect = llSelect;
    this.tvExpired = tvExpired;
    this.tvPropsName = tvPropsName;
    this.tvPropsNumber = tvPropsNumber;
    this.tvPropsValue = tvPropsValue;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static ItemBackpackNightBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemBackpackNightBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Only the layout resource differs from ItemBackpackBinding; parent must be non-null when
    // attachToParent is true, because addView is called on it.
    View root = inflater.inflate(R.layout.item_backpack_night, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemBackpackNightBinding bind(View rootView) {
    // Required child views are looked up in turn; the first missing one is reported by its id.
    int id;
    // bind searches by id under whatever root it is given, so it would also accept an
    // item_backpack tree. It checks ids and cast types, not which layout the views came from.
    missingId: {
      id = R.id.ivPropsIcon;
      ImageView ivPropsIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivPropsIcon == null) {
        break missingId;
      }

      id = R.id.llSelect;
      ConstraintLayout llSelect = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (llSelect == null) {
        break missingId;
      }

      id = R.id.tvExpired;
      TextView tvExpired = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvExpired == null) {
        break missingId;
      }

      id = R.id.tvPropsName;
      TextView tvPropsName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPropsName == null) {
        break missingId;
      }

      id = R.id.tvPropsNumber;
      TextView tvPropsNumber = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPropsNumber == null) {
        break missingId;
      }

      // If tvPropsValue alone is absent, five lookups succeed, the sixth breaks out, and the
      // exception names R.id.tvPropsValue.
      id = R.id.tvPropsValue;
      TextView tvPropsValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPropsValue == null) {
        break missingId;
      }

      return new ItemBackpackNightBinding((RelativeLayout) rootView, ivPropsIcon, llSelect,
          tvExpired, tvPropsName, tvPropsNumber, tvPropsValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
