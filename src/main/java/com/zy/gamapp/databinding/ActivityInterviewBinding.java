/*
 * Wraps only the LinearLayout root of the interview layout and does no child lookups. inflate
 * creates and optionally attaches the tree, and bind just casts the root, so this binding never
 * fails for a missing child id.
 */
package com.zy.gamapp.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cy.yuetian.R;

/**
 * View binding for activity_interview. The screen looks its views up itself, so only the root is
 * bound.
 */
public final class ActivityInterviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ActivityInterviewBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInterviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInterviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, shapes the root's layout params; addView below attaches the root only on
    // request.
    View root = inflater.inflate(R.layout.activity_interview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInterviewBinding bind(@NonNull View rootView) {
    // Any root that is not a LinearLayout throws ClassCastException here.
    return new ActivityInterviewBinding((LinearLayout) rootView);
  }
}
