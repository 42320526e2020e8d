/*
 * Binds a layout whose ConstraintLayout root holds a single required image, imageView11. inflate
 * loads the layout and passes the root to bind. bind looks up the image and returns the holder, or
 * throws a NullPointerException with the id's resource name when the image is absent.
 */
package com.zy.gamapp.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.cy.yuetian.R;

public final class ItemCloseFriendsNullBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ImageView imageView11;

  private ItemCloseFriendsNullBinding(ConstraintLayout rootView,
      ImageView imageView11) {
    this.rootView = rootView;
    this.imageView11 = imageView11;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ItemCloseFriendsNullBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemCloseFriendsNullBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The root gets the parent's layout params without being attached. addView attaches it only
    // when asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_close_friends_null, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemCloseFriendsNullBinding bind(View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.imageView11;
      ImageView imageView11 = ViewBindings.findChildViewById(rootView, id);
      if (imageView11 == null) {
        break missingId;
      }

      // The ConstraintLayout cast happens only after the image has been found, so a wrong root
      // type throws a ClassCastException rather than the missing-view error.
      return new ItemCloseFriendsNullBinding((ConstraintLayout) rootView, imageView11);
    }
    // Only one lookup exists, so the message always names imageView11.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
