/*
 * View binding for a dialog with a thank button, a check-all row, two images, an audience list and
 * two text views. inflate creates the layout and hands it to bind, which looks up each required
 * child by id and throws if any is absent. A successful bind returns an immutable holder whose
 * getRoot is the LinearLayout root.
 */
package com.zy.gamapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cy.yuetian.R;

/**
 * View binding for dialog_live_over_thank_list.
 */
public final class DialogLiveOverThankListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnThank;

  /**
   * Filled from the view with id check_all.
   */
  @NonNull
  public final LinearLayout checkAll;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final RecyclerView rcvAudience;

  @NonNull
  public final TextView tvCheck;

  @NonNull
  public final TextView tvCheckNumber;

  /**
   * Private, so instances come only from bind, which has already checked that every view exists.
   */
  private DialogLiveOverThankListBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnThank,
      @NonNull LinearLayout checkAll,
      @NonNull ImageView ivCheck,
      @NonNull ImageView ivHead,
      @NonNull RecyclerView rcvAudience,
      @NonNull TextView tvCheck,
      @NonNull TextView tvCheckNumber) {
    this.rootView = rootView;
    this.btnThank = btnThank;
    this.checkAll = checkAll;
    this.ivCheck = ivCheck;
    this.ivHead = ivHead;
    this.rcvAudience = rcvAudience;
    this.tvCheck = tvCheck;
    this.tvCheckNumber = tvCheckNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLiveOverThankListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent. The root gets no layout params from a container and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLiveOverThankListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root gets layout params from it, but attaching is done
    // separately below.
    View root = inflater.inflate(R.layout.dialog_live_over_thank_list, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here, so attaching
      // needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLiveOverThankListBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching. A failed lookup jumps past the return, and id then
    // still names the view that was not found.
    missingId: {
      id = R.id.btnThank;
      Button btnThank = ViewBindings.findChildViewById(rootView, id);
      if (btnThank == null) {
        break missingId;
      }

      id = R.id.check_all;
      // Only ids inside rootView's tree are searched.
      LinearLayout checkAll = ViewBindings.findChildViewById(rootView, id);
      if (checkAll == null) {
        break missingId;
      }

      id = R.id.ivCheck;
      ImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.ivHead;
      ImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.rcvAudience;
      RecyclerView rcvAudience = ViewBindings.findChildViewById(rootView, id);
      if (rcvAudience == null) {
        break missingId;
      }

      id = R.id.tvCheck;
      TextView tvCheck = ViewBindings.findChildViewById(rootView, id);
      if (tvCheck == null) {
        break missingId;
      }

      id = R.id.tvCheckNumber;
      TextView tvCheckNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckNumber == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other root type throws
      // ClassCastException after all seven lookups succeed.
      return new DialogLiveOverThankListBinding((LinearLayout) rootView, btnThank, checkAll, ivCheck, ivHead, rcvAudience, tvCheck, tvCheckNumber);
    }
    // Reached only by a break. For example, if ivCheck is missing, btnThank and check_all were
    // found, id equals R.id.ivCheck, and the message names that resource; lookups after it never
    // run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
