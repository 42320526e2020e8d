/*
 * Wraps the heart progress layout in a typed object. The FrameLayout root itself serves as the
 * heart container, and it holds two wave images and a title. inflate passes the new tree to bind.
 * bind reuses the root for the heart field, looks up the other three children inside a labelled
 * block, and either returns the object or falls through to a single throw naming the first missing
 * ID.
 */
package com.zy.gamapp.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.cy.yuetian.R;

/**
 * The root and ivHeart refer to the same FrameLayout instance.
 */
public final class LayoutHeartProgressViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout ivHeart;

  @NonNull
  public final AppCompatImageView ivLoveWave;

  @NonNull
  public final AppCompatImageView ivLoveWave1;

  @NonNull
  public final AppCompatTextView title;

  private LayoutHeartProgressViewBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout ivHeart, @NonNull AppCompatImageView ivLoveWave,
      @NonNull AppCompatImageView ivLoveWave1, @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.ivHeart = ivHeart;
    this.ivLoveWave = ivLoveWave;
    this.ivLoveWave1 = ivLoveWave1;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHeartProgressViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHeartProgressViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here. Attaching is done by the addView below, and
    // a null parent with attachToParent true throws there.
    View root = inflater.inflate(R.layout.layout_heart_progress_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHeartProgressViewBinding bind(@NonNull View rootView) {
    // The heart container is the root itself, not a searched child, so no missing-view check
    // exists for it. The cast runs before any lookup, so a root that is not a FrameLayout throws
    // ClassCastException first.
    FrameLayout ivHeart = (FrameLayout) rootView;

    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_love_wave;
      AppCompatImageView ivLoveWave = ViewBindings.findChildViewById(rootView, id);
      if (ivLoveWave == null) {
        break missingId;
      }

      id = R.id.iv_love_wave1;
      AppCompatImageView ivLoveWave1 = ViewBindings.findChildViewById(rootView, id);
      if (ivLoveWave1 == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The return skips the throw below, so the throw runs only after a break.
      return new LayoutHeartProgressViewBinding((FrameLayout) rootView, ivHeart, ivLoveWave,
          ivLoveWave1, title);
    }
    // id still holds the ID whose lookup returned null; for example, if only title is absent, the
    // message names title.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
