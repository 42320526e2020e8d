/*
 * Wraps layout_effect_level with the root FrameLayout and two children found by id in bind. The
 * one-argument inflate returns a detached view for callers that add it themselves. The
 * three-argument form can add it to a parent right away.
 */
package com.tencent.qcloud.tuicore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.qcloud.tuicore.R;

/**
 * Typed handle on layout_effect_level: the level-up banner's background and text, non-null once
 * built.
 */
public final class LayoutEffectLevelBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView levelUpBg;

  @NonNull
  public final TextView levelUpText;

  private LayoutEffectLevelBinding(@NonNull FrameLayout rootView, @NonNull ImageView levelUpBg,
      @NonNull TextView levelUpText) {
    this.rootView = rootView;
    this.levelUpBg = levelUpBg;
    this.levelUpText = levelUpText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEffectLevelBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout_ attributes on the XML root are not turned into layout params, so
    // the caller supplies them when adding the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEffectLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_effect_level, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEffectLevelBinding bind(@NonNull View rootView) {
    int id;
    // Both ids are checked in order; the first one not found ends the block with id still naming
    // it, so the error points at that view.
    missingId: {
      id = R.id.levelUpBg;
      ImageView levelUpBg = ViewBindings.findChildViewById(rootView, id);
      if (levelUpBg == null) {
        break missingId;
      }

      id = R.id.levelUpText;
      TextView levelUpText = ViewBindings.findChildViewById(rootView, id);
      if (levelUpText == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast; the two children can sit anywhere below it.
      return new LayoutEffectLevelBinding((FrameLayout) rootView, levelUpBg, levelUpText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Callers get an unchecked NullPointerException naming the missing view rather than a binding
    // with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
