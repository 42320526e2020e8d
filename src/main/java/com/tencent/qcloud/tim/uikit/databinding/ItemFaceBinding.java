/*
 * Binds item_face, whose FrameLayout root must contain an ImageView with id face_image; inflate
 * builds the tree, and bind pairs that single image with its root.
 */
package com.tencent.qcloud.tim.uikit.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.tencent.qcloud.tim.uikit.R;

public final class ItemFaceBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final ImageView faceImage;

  private ItemFaceBinding(FrameLayout rootView, ImageView faceImage) {
    this.rootView = rootView;
    this.faceImage = faceImage;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static ItemFaceBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemFaceBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The inflater gets false, so root is the FrameLayout itself even when attaching; addView then
    // puts it into parent.
    View root = inflater.inflate(R.layout.item_face, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemFaceBinding bind(View rootView) {
    // A missing required child view is reported by its id.
    int id;
    // With a single lookup, the error path can only report R.id.face_image.
    missingId: {
      id = R.id.face_image;
      ImageView faceImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (faceImage == null) {
        break missingId;
      }

      // A root of any type other than FrameLayout makes this cast throw ClassCastException.
      return new ItemFaceBinding((FrameLayout) rootView, faceImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
