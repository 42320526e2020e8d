/*
 * Binds the list_item_control_title_image_circle view tree, a LinearLayout root with an ImageView
 * and a TextView found by id. inflate builds the tree and passes it to bind, which returns the
 * binding or throws naming the first missing id.
 */
package com.faceunity.nama.databinding;

import com.cy.yuetian.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;


public final class ListItemControlTitleImageCircleBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ImageView ivControl;

  public final TextView tvControl;

  private ListItemControlTitleImageCircleBinding(LinearLayout rootView,
      ImageView ivControl, TextView tvControl) {
    this.rootView = rootView;
    this.ivControl = ivControl;
    this.tvControl = tvControl;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ListItemControlTitleImageCircleBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ListItemControlTitleImageCircleBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching so the item root comes back; attaching to parent happens
    // next and needs parent to be non-null.
    View root = inflater.inflate(R.layout.list_item_control_title_image_circle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ListItemControlTitleImageCircleBinding bind(View rootView) {
    // id always holds the view being looked up, so the exception can name the missing one.
    int id = R.id.iv_control;
    // iv_control is looked up before tv_control, so when both are absent the message names
    // iv_control.
    missingId: {
      ImageView ivControl = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivControl == null) {
        break missingId;
      }

      id = R.id.tv_control;

      TextView tvControl = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvControl == null) {
        break missingId;
      }

      // Reached only when both views exist; a root that is not a LinearLayout throws
      // ClassCastException at this cast.
      return new ListItemControlTitleImageCircleBinding((LinearLayout) rootView, ivControl, tvControl);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
