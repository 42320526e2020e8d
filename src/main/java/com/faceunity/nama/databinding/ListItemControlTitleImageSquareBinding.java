/*
 * Binds the list_item_control_title_image_square view tree, a LinearLayout root with an ImageView
 * and a TextView. inflate builds the tree and passes its root to bind, which looks both children
 * up by id and either returns the binding or throws naming the id it could not find.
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


public final class ListItemControlTitleImageSquareBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ImageView ivControl;

  public final TextView tvControl;

  private ListItemControlTitleImageSquareBinding(LinearLayout rootView,
      ImageView ivControl, TextView tvControl) {
    this.rootView = rootView;
    this.ivControl = ivControl;
    this.tvControl = tvControl;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ListItemControlTitleImageSquareBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ListItemControlTitleImageSquareBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attach is false so the item's root, not parent, is returned; it is added to parent only when
    // attachToParent is true, and parent must then be non-null.
    View root = inflater.inflate(R.layout.list_item_control_title_image_square, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ListItemControlTitleImageSquareBinding bind(View rootView) {
    // id always holds the view being looked up, so the exception can name the missing one.
    int id = R.id.iv_control;
    // A missing iv_control stops the search before tv_control is tried, so only the first absent
    // id is reported.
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

      // The cast to LinearLayout runs last and throws ClassCastException if the root is another
      // type.
      return new ListItemControlTitleImageSquareBinding((LinearLayout) rootView, ivControl, tvControl);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
