/*
 * Binds one backpack list item, item_backpack. bind finds an icon ImageView, the llSelect
 * ConstraintLayout and four TextViews (tvExpired, tvPropsName, tvPropsNumber, tvPropsValue) under
 * a RelativeLayout root and holds them in final fields. inflate produces the root from the layout
 * and passes it straight to bind, so both steps run, in that order, on every inflate call.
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

public final class ItemBackpackBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final ImageView ivPropsIcon;

  /**
   * bind casts the view found for llSelect to ConstraintLayout, so the layout must declare a
   * compatible class for that id, or the cast throws.
   */
  public final ConstraintLayout llSelect;

  public final TextView tvExpired;

  public final TextView tvPropsName;

  public final TextView tvPropsNumber;

  public final TextView tvPropsValue;

  private ItemBackpackBinding(RelativeLayout rootView, ImageView ivPropsIcon,
      ConstraintLayout llSelect, TextView tvExpired,
      TextView tvPropsName, TextView tvPropsNumber,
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

  public static ItemBackpackBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemBackpackBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_backpack, parent, false);
    // attachToParent only decides whether addView runs. The inflater is told false either way, so
    // root is the item's own RelativeLayout rather than the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemBackpackBinding bind(View rootView) {
    // Required child views are looked up in turn; the first missing one is reported by its id.
    int id;
    // Six lookups run in field order. When tvExpired is the first absent one, ivPropsIcon and
    // llSelect have already been found, id is R.id.tvExpired, and the last three lookups are
    // skipped.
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

      id = R.id.tvPropsValue;
      TextView tvPropsValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPropsValue == null) {
        break missingId;
      }

      // All six references are non-null here; a root that is not a RelativeLayout would throw
      // ClassCastException on the cast.
      return new ItemBackpackBinding((RelativeLayout) rootView, ivPropsIcon, llSelect, tvExpired,
          tvPropsName, tvPropsNumber, tvPropsValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
