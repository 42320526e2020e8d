/*
 * Binds the list_item_control_image_square view tree, a LinearLayout root with one ImageView found
 * by id; inflate builds the tree and passes it to bind.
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


public final class ListItemControlImageSquareBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ImageView ivControl;

  private ListItemControlImageSquareBinding(LinearLayout rootView,
      ImageView ivControl) {
    this.rootView = rootView;
    this.ivControl = ivControl;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ListItemControlImageSquareBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ListItemControlImageSquareBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attach is false so the item's own root is returned; when attachToParent is true it is added
    // to parent, which must not be null.
    View root = inflater.inflate(R.layout.list_item_control_image_square, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ListItemControlImageSquareBinding bind(View rootView) {
    // id always holds the view being looked up, so the exception can name the missing one.
    int id = R.id.iv_control;
    // With a single lookup, iv_control is the only id the exception can ever name.
    missingId: {
      ImageView ivControl = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivControl == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ListItemControlImageSquareBinding((LinearLayout) rootView, ivControl);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
