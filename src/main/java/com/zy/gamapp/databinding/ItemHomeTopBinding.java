/*
 * Wraps item_home_top, whose root ConstraintLayout holds one required RecyclerView; inflate builds
 * the tree, and bind finds mainRcv by ID or throws a NullPointerException naming the ID when it is
 * absent.
 */
package com.zy.gamapp.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.cy.yuetian.R;

public final class ItemHomeTopBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView mainRcv;

  private ItemHomeTopBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView mainRcv) {
    this.rootView = rootView;
    this.mainRcv = mainRcv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_home_top, parent, false);
    // addView needs a non-null parent here; attaching after inflation makes the returned root the
    // item rather than the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeTopBinding bind(@NonNull View rootView) {
    // id is set before the lookup, so the error path after the block can name the ID that failed.
    int id;
    missingId: {
      id = R.id.mainRcv;
      RecyclerView mainRcv = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (mainRcv == null) {
        break missingId;
      }

      // Reached only when mainRcv was found; the root is cast, so a root that is not a
      // ConstraintLayout throws ClassCastException.
      return new ItemHomeTopBinding((ConstraintLayout) rootView, mainRcv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
