/*
 * Inflates dialog_popularity_pannel, or binds an existing view of it, and gives typed access to
 * nine children: two ImageViews, six TextViews and a CommonTabLayout. Both inflate paths create
 * the root without attaching it and then call bind. bind searches for the children in a fixed
 * order and builds the binding only when every one is found. The first missing id is turned into
 * its resource name and thrown as a NullPointerException.
 */
package com.zy.gamapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cy.yuetian.R;
import com.flyco.tablayout.CommonTabLayout;

/**
 * View binding for dialog_popularity_pannel.
 */
public final class DialogPopularityPannelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivFaq;

  @NonNull
  public final TextView minuteRest;

  @NonNull
  public final TextView secondRest;

  @NonNull
  public final CommonTabLayout tabLayout;

  @NonNull
  public final TextView tvClock;

  @NonNull
  public final TextView tvDayEnd;

  @NonNull
  public final TextView tvLastTitle;

  @NonNull
  public final TextView tvNowTitle;

  private DialogPopularityPannelBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivBack,
      @NonNull ImageView ivFaq,
      @NonNull TextView minuteRest,
      @NonNull TextView secondRest,
      @NonNull CommonTabLayout tabLayout,
      @NonNull TextView tvClock,
      @NonNull TextView tvDayEnd,
      @NonNull TextView tvLastTitle,
      @NonNull TextView tvNowTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivFaq = ivFaq;
    this.minuteRest = minuteRest;
    this.secondRest = secondRest;
    this.tabLayout = tabLayout;
    this.tvClock = tvClock;
    this.tvDayEnd = tvDayEnd;
    this.tvLastTitle = tvLastTitle;
    this.tvNowTitle = tvNowTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPopularityPannelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPopularityPannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as this layout's root instead of parent, and bind
    // depends on that.
    View root = inflater.inflate(R.layout.dialog_popularity_pannel, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, since addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPopularityPannelBinding bind(@NonNull View rootView) {
    int id;
    // Nine lookups run in field order. For example, if only tvClock is absent, the five lookups
    // before it succeed, id is left at R.id.tvClock, and the message names that view.
    missingId: {
      // The back button's id is the snake_case iv_back, unlike the camelCase ids of the other
      // children.
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivFaq;
      ImageView ivFaq = ViewBindings.findChildViewById(rootView, id);
      if (ivFaq == null) {
        break missingId;
      }

      id = R.id.minuteRest;
      TextView minuteRest = ViewBindings.findChildViewById(rootView, id);
      if (minuteRest == null) {
        break missingId;
      }

      id = R.id.secondRest;
      TextView secondRest = ViewBindings.findChildViewById(rootView, id);
      if (secondRest == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      // findChildViewById is generic, so its result is assigned as a CommonTabLayout with no
      // explicit cast; a different view type under this id would fail here with a
      // ClassCastException.
      CommonTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tvClock;
      TextView tvClock = ViewBindings.findChildViewById(rootView, id);
      if (tvClock == null) {
        break missingId;
      }

      id = R.id.tvDayEnd;
      TextView tvDayEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvDayEnd == null) {
        break missingId;
      }

      id = R.id.tvLastTitle;
      TextView tvLastTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLastTitle == null) {
        break missingId;
      }

      id = R.id.tvNowTitle;
      TextView tvNowTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNowTitle == null) {
        break missingId;
      }

      // Arguments must follow the order of the constructor's parameter list, because several share
      // the TextView type and a swap would still compile.
      return new DialogPopularityPannelBinding((LinearLayout) rootView, ivBack, ivFaq, minuteRest, secondRest, tabLayout, tvClock, tvDayEnd, tvLastTitle, tvNowTitle);
    }
    // Reached only through a break from the block above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
