/*
 * Wraps the item_greet_photo layout so callers reach its root ConstraintLayout and four child
 * views through typed final fields instead of repeated lookups. Both inflate overloads build the
 * view tree and pass it to bind, which finds each required child by ID; the private constructor
 * runs only once all four are found. bind can also wrap a tree inflated elsewhere, provided its
 * root is a ConstraintLayout containing those IDs.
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
import com.google.android.material.imageview.ShapeableImageView;

public final class ItemGreetPhotoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView checkIv;

  @NonNull
  public final ImageView greetIv;

  @NonNull
  public final ShapeableImageView maskIv;

  @NonNull
  public final TextView statusTv;

  private ItemGreetPhotoBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView checkIv,
      @NonNull ImageView greetIv, @NonNull ShapeableImageView maskIv, @NonNull TextView statusTv) {
    this.rootView = rootView;
    this.checkIv = checkIv;
    this.greetIv = greetIv;
    this.maskIv = maskIv;
    this.statusTv = statusTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGreetPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the item with no parent, so the root gets no layout params from a container and is
    // not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGreetPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the inflated root itself rather than the parent,
    // while a non-null parent still supplies layout params; attaching by hand below keeps that
    // return value.
    View root = inflater.inflate(R.layout.item_greet_photo, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGreetPhotoBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.check_iv;
      // Lookups run in this order, and the first child not found ends the block, so only that one
      // ID is reported even if later ones are missing too.
      ImageView checkIv = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (checkIv == null) {
        break missingId;
      }

      id = R.id.greet_iv;
      ImageView greetIv = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (greetIv == null) {
        break missingId;
      }

      id = R.id.mask_iv;
      ShapeableImageView maskIv = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
      if (maskIv == null) {
        break missingId;
      }

      id = R.id.status_tv;
      TextView statusTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (statusTv == null) {
        break missingId;
      }

      return new ItemGreetPhotoBinding((ConstraintLayout) rootView, checkIv, greetIv, maskIv,
          statusTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
