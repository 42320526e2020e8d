/*
 * Binds the user head view: a FrameLayout root, an ImageView for the picture and an SVGAImageView
 * found under it. bind reuses the root as frameLayout and looks up only two ids, throwing a
 * NullPointerException that names the first missing one.
 */
package com.tencent.qcloud.tim.uikit.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.opensource.svgaplayer.SVGAImageView;
import com.tencent.qcloud.tim.uikit.R;

public final class ViewUserHeadBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The root itself, so frameLayout and getRoot return one view.
   */
  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ImageView ivUserHead;

  @NonNull
  public final SVGAImageView svgaIv;

  private ViewUserHeadBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout frameLayout,
      @NonNull ImageView ivUserHead, @NonNull SVGAImageView svgaIv) {
    this.rootView = rootView;
    this.frameLayout = frameLayout;
    this.ivUserHead = ivUserHead;
    this.svgaIv = svgaIv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewUserHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewUserHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that the FrameLayout root comes back; it is added to parent below only
    // when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.view_user_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewUserHeadBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Taken by cast with no id, so this step cannot break out; a root that is not a FrameLayout
      // throws ClassCastException instead.
      FrameLayout frameLayout = (FrameLayout) rootView;

      id = R.id.ivUserHead;
      ImageView ivUserHead = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivUserHead == null) {
        break missingId;
      }

      id = R.id.svga_iv;
      SVGAImageView svgaIv = (SVGAImageView) ViewBindings.findChildViewById(rootView, id);
      if (svgaIv == null) {
        break missingId;
      }

      // The root is cast again for the typed rootView field; it is the same object as frameLayout.
      return new ViewUserHeadBinding((FrameLayout) rootView, frameLayout, ivUserHead, svgaIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
