/*
 * Inflates the memorial-day layout with no parent and wraps its root in a ViewBinding that exposes
 * only that root, which must be a LinearLayout.
 */
package com.zy.gamapp.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.cy.yuetian.R;

/**
 * Binds R.layout.activity_memorial_day; MemorialDayActivity finds its views itself, so only the
 * root is kept.
 */
public final class MemorialDayDataBindingView implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private MemorialDayDataBindingView(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MemorialDayDataBindingView inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attach false returns the inflated root itself, detached and without
    // parent layout params; the cast below throws ClassCastException if that root is not a
    // LinearLayout.
    View root = inflater.inflate(R.layout.activity_memorial_day, null, false);
    return new MemorialDayDataBindingView((LinearLayout) root);
  }
}
