/*
 * Wraps the item_guard_apply_money layout, exposing its root, three text views found by ID, and
 * daysLl. The inflate overloads build the tree and hand it to bind, which fails with a
 * NullPointerException naming the first absent child.
 */
package com.zy.gamapp.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.cy.yuetian.R;

public final class ItemGuardApplyMoneyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView dayTv;

  @NonNull
  public final TextView dayValueTv;

  /**
   * Refers to the same object as rootView, because bind assigns the root to both, so getRoot() and
   * daysLl are interchangeable.
   */
  @NonNull
  public final ConstraintLayout daysLl;

  @NonNull
  public final TextView favorableTv;

  private ItemGuardApplyMoneyBinding(@NonNull ConstraintLayout rootView, @NonNull TextView dayTv,
      @NonNull TextView dayValueTv, @NonNull ConstraintLayout daysLl,
      @NonNull TextView favorableTv) {
    this.rootView = rootView;
    this.dayTv = dayTv;
    this.dayValueTv = dayValueTv;
    this.daysLl = daysLl;
    this.favorableTv = favorableTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGuardApplyMoneyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGuardApplyMoneyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_guard_apply_money, parent, false);
    if (attachToParent) {
      // Attaching after inflating keeps the item root as the return value instead of the parent;
      // parent must not be null on this path.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGuardApplyMoneyBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.day_tv;
      TextView dayTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (dayTv == null) {
        break missingId;
      }

      id = R.id.day_value_tv;
      TextView dayValueTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (dayValueTv == null) {
        break missingId;
      }

      // No lookup happens for daysLl: the root itself is cast and used, so this step cannot end
      // the block and id is not updated for it. A root that is not a ConstraintLayout throws
      // ClassCastException here.
      ConstraintLayout daysLl = (ConstraintLayout) rootView;

      id = R.id.favorable_tv;
      TextView favorableTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (favorableTv == null) {
        break missingId;
      }

      return new ItemGuardApplyMoneyBinding((ConstraintLayout) rootView, dayTv, dayValueTv,
          daysLl, favorableTv);
    }
    // Example: if day_tv and day_value_tv are found but favorable_tv is not, id still holds
    // R.id.favorable_tv, so the message ends with that ID's resource name in
    // package:id/favorable_tv form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
