/*
 * Binds R.layout.view_anchor_live_msg to a ConstraintLayout root. That layout uses the same
 * ivLevel and tvLevel ids as the anchor live layout, so both bindings expose identical fields over
 * different layout files. inflate builds the tree, and bind resolves the two children by id or
 * throws.
 */
package com.tencent.qcloud.tuicore.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.tencent.qcloud.tuicore.R;
import com.tencent.qcloud.tuicore.view.RadiusTextView;

public final class ViewAnchorLiveMsgBinding implements ViewBinding {
  /**
   * Private root, exposed by getRoot typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivLevel;

  @NonNull
  public final RadiusTextView tvLevel;

  private ViewAnchorLiveMsgBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivLevel,
      @NonNull RadiusTextView tvLevel) {
    this.rootView = rootView;
    this.ivLevel = ivLevel;
    this.tvLevel = tvLevel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAnchorLiveMsgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAnchorLiveMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and then calling addView applies the parent's layout params
    // while leaving attachment optional; a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.view_anchor_live_msg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAnchorLiveMsgBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child view and reports its id.
    int id;
    // With both children absent, ivLevel is reported, because it is looked up first and id still
    // holds its value at the break.
    missingId: {
      id = R.id.ivLevel;
      ImageView ivLevel = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivLevel == null) {
        break missingId;
      }

      id = R.id.tvLevel;
      RadiusTextView tvLevel = (RadiusTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLevel == null) {
        break missingId;
      }

      // Runs only when both lookups returned views; a root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new ViewAnchorLiveMsgBinding((ConstraintLayout) rootView, ivLevel, tvLevel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // An absent child is reported at bind time rather than surfacing later as a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
