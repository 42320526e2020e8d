/*
 * Binds a layout made of a single ImageView root. bind() casts the root and stores it both as the
 * root and as taskGuideIv, and inflate() creates that view and passes it to bind().
 */
package com.zy.gamapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cy.yuetian.R;

public final class LayoutTaskGuideIvBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView taskGuideIv;

  private LayoutTaskGuideIvBinding(@NonNull ImageView rootView, @NonNull ImageView taskGuideIv) {
    this.rootView = rootView;
    this.taskGuideIv = taskGuideIv;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTaskGuideIvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTaskGuideIvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_task_guide_iv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTaskGuideIvBinding bind(@NonNull View rootView) {
    // This null check is the only way bind() reports failure, since no child views are looked up.
    // Its message is "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The field and the root are the same ImageView. Any other view class throws
    // ClassCastException here.
    ImageView taskGuideIv = (ImageView) rootView;

    return new LayoutTaskGuideIvBinding((ImageView) rootView, taskGuideIv);
  }
}
