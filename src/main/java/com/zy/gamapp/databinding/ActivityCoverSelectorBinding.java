/*
 * Gives typed access to the activity_cover_selector layout, whose ConstraintLayout root holds a
 * back-button frame, a Banner, a text view and a StateLayout. bind looks up the four children in a
 * fixed order and builds the binding only when all are found. The inflate overloads create the
 * tree and pass it to bind, so one missing ID fails both paths the same way.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.cy.yuetian.R;
import com.drake.statelayout.StateLayout;
import com.widget.banner.Banner;

public final class ActivityCoverSelectorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout back;

  @NonNull
  public final Banner banner;

  @NonNull
  public final AppCompatTextView rlBtnSend;

  @NonNull
  public final StateLayout stateLayout;

  private ActivityCoverSelectorBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout back, @NonNull Banner banner, @NonNull AppCompatTextView rlBtnSend,
      @NonNull StateLayout stateLayout) {
    this.rootView = rootView;
    this.back = back;
    this.banner = banner;
    this.rlBtnSend = rlBtnSend;
    this.stateLayout = stateLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCoverSelectorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each id is assigned before its lookup so the error path reports the right view: if back
      // and banner are found but rlBtnSend is not, id is R.id.rlBtnSend and the message reads
      // "Missing required view with ID: <package>:id/rlBtnSend".
      id = R.id.back;
      FrameLayout back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.banner;
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.rlBtnSend;
      AppCompatTextView rlBtnSend = ViewBindings.findChildViewById(rootView, id);
      if (rlBtnSend == null) {
        break missingId;
      }

      id = R.id.stateLayout;
      StateLayout stateLayout = ViewBindings.findChildViewById(rootView, id);
      if (stateLayout == null) {
        break missingId;
      }

      return new ActivityCoverSelectorBinding((ConstraintLayout) rootView, back, banner, rlBtnSend,
          stateLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ActivityCoverSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so layout parameters on the layout's root element are not applied
    // and the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCoverSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_cover_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
