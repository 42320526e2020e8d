/*
 * Binds recyclerview_like_emoticon_item, a FrameLayout root with one AppCompatImageView. Because
 * there is only one required child, bind checks it inline instead of through a labeled block. If
 * the child is found, bind returns a new binding; if it is absent, bind throws a
 * NullPointerException naming R.id.imageView's resource.
 */
package com.tencent.qcloud.tim.uikit.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.tencent.qcloud.tim.uikit.R;

public final class RecyclerviewLikeEmoticonItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView imageView;

  private RecyclerviewLikeEmoticonItemBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView imageView) {
    this.rootView = rootView;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerviewLikeEmoticonItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerviewLikeEmoticonItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach off, the inflater returns this root and not parent. addView attaches it
    // afterwards when requested, which requires a non-null parent.
    View root = inflater.inflate(R.layout.recyclerview_like_emoticon_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerviewLikeEmoticonItemBinding bind(@NonNull View rootView) {
    int id = R.id.imageView;
    AppCompatImageView imageView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
    // findChildViewById searches the root's children, so an imageView id set on the root itself
    // would not match and would land here.
    if (imageView == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root is cast only after the child check passes. A root that is not a FrameLayout throws
    // a ClassCastException.
    return new RecyclerviewLikeEmoticonItemBinding((FrameLayout) rootView, imageView);
  }
}
