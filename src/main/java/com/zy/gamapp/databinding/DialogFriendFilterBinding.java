/*
 * Maps the dialog_friend_filter layout onto typed fields. inflate builds the view tree and hands
 * its root to bind, which looks up three TextViews and one RelativeLayout by ID and keeps them
 * alongside the LinearLayout root. A binding exists only once all four views are found, so its
 * fields never need null checks.
 */
package com.zy.gamapp.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cy.yuetian.R;

public final class DialogFriendFilterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView intimacySort;

  @NonNull
  public final RelativeLayout stealthRl;

  @NonNull
  public final TextView stealthSort;

  @NonNull
  public final TextView timeSort;

  private DialogFriendFilterBinding(@NonNull LinearLayout rootView,
      @NonNull TextView intimacySort, @NonNull RelativeLayout stealthRl,
      @NonNull TextView stealthSort, @NonNull TextView timeSort) {
    this.rootView = rootView;
    this.intimacySort = intimacySort;
    this.stealthRl = stealthRl;
    this.stealthSort = stealthSort;
    this.timeSort = timeSort;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFriendFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFriendFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so inflate returns the layout's own root and uses parent only for
    // layout params; attaching is then done by hand, so attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.dialog_friend_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFriendFilterBinding bind(@NonNull View rootView) {
    // The first missing view breaks out to the error below.
    int id;
    // id is set before each lookup, so after a break it still names the view that failed: if
    // intimacy_sort is found but stealth_rl is not, the message names stealth_rl and the later
    // lookups are skipped.
    missingId: {
      id = R.id.intimacy_sort;
      TextView intimacySort = ViewBindings.findChildViewById(rootView, id);
      if (intimacySort == null) {
        break missingId;
      }

      id = R.id.stealth_rl;
      RelativeLayout stealthRl = ViewBindings.findChildViewById(rootView, id);
      if (stealthRl == null) {
        break missingId;
      }

      id = R.id.stealth_sort;
      TextView stealthSort = ViewBindings.findChildViewById(rootView, id);
      if (stealthSort == null) {
        break missingId;
      }

      id = R.id.time_sort;
      TextView timeSort = ViewBindings.findChildViewById(rootView, id);
      if (timeSort == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed to bind is not a LinearLayout.
      return new DialogFriendFilterBinding((LinearLayout) rootView, intimacySort, stealthRl,
          stealthSort, timeSort);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
