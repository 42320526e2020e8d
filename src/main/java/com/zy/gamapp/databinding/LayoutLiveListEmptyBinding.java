/*
 * Wraps the live list empty layout, a LinearLayout root with a BannerView and a text view, in a
 * typed object. Either inflate overload produces the tree and passes it to bind. bind searches the
 * tree for both IDs, throws naming the first one not found, and builds the object when both exist.
 * Callers use the two public final fields to fill in or adjust these views.
 */
package com.zy.gamapp.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cy.yuetian.R;
import com.zy.gamapp.widgets.BannerView;

public final class LayoutLiveListEmptyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A widget from this app's own package, bound by the bannerView ID.
   */
  @NonNull
  public final BannerView bannerView;

  @NonNull
  public final TextView textView;

  private LayoutLiveListEmptyBinding(@NonNull LinearLayout rootView,
      @NonNull BannerView bannerView, @NonNull TextView textView) {
    this.rootView = rootView;
    this.bannerView = bannerView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLiveListEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLiveListEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout parameters at this point. Attaching is left to addView,
    // which throws when parent is null and attachToParent is true.
    View root = inflater.inflate(R.layout.layout_live_list_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLiveListEmptyBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    // bannerView is checked before textView, so a layout lacking both reports bannerView.
    missingId: {
      id = R.id.bannerView;
      BannerView bannerView = ViewBindings.findChildViewById(rootView, id);
      if (bannerView == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // Reached only when both views were found. The cast throws ClassCastException if the root is
      // not a LinearLayout.
      return new LayoutLiveListEmptyBinding((LinearLayout) rootView, bannerView, textView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
