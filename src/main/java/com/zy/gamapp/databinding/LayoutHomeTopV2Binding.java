/*
 * Wraps the second home top layout, a LinearLayout root with a banner and circle indicator, in a
 * typed object. It differs from the first home top binding only in the layout resource it
 * inflates. bind locates both children by ID, reports the first missing one in a thrown exception,
 * and otherwise stores them in public final fields.
 */
package com.zy.gamapp.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cy.yuetian.R;
import com.widget.banner.Banner;
import com.zy.banner.indicator.CircleIndicator;

public final class LayoutHomeTopV2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final CircleIndicator indicatorView;

  private LayoutHomeTopV2Binding(@NonNull LinearLayout rootView, @NonNull Banner banner,
      @NonNull CircleIndicator indicatorView) {
    this.rootView = rootView;
    this.banner = banner;
    this.indicatorView = indicatorView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomeTopV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomeTopV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates the v2 resource, which must contain views with the banner and indicatorView IDs, or
    // bind throws.
    View root = inflater.inflate(R.layout.layout_home_top_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // A null parent is acceptable only when attachToParent is false; otherwise addView above
    // throws first.
    return bind(root);
  }

  @NonNull
  public static LayoutHomeTopV2Binding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    // The checks go banner then indicatorView, and only the first failure is reported.
    missingId: {
      id = R.id.banner;
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.indicatorView;
      CircleIndicator indicatorView = ViewBindings.findChildViewById(rootView, id);
      if (indicatorView == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root and throws ClassCastException otherwise.
      return new LayoutHomeTopV2Binding((LinearLayout) rootView, banner, indicatorView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
