/*
 * Binds the dialog_recharge_success layout, a ConstraintLayout root with six required child views,
 * to typed final fields. The inflate overloads create the tree and route it through bind. bind
 * looks up the views in declaration order and either builds the binding or throws
 * NullPointerException naming the first absent ID.
 */
package com.zy.gamapp.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.cy.yuetian.R;

public final class DialogRechargeSuccessBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ImageView ivTitle;

  public final RecyclerView rvGift;

  public final TextView tvConfirm;

  public final TextView tvDesc;

  /**
   * vBg1 and vBg2 are typed as plain View, so the lookup accepts whatever view class the layout
   * uses for them.
   */
  public final View vBg1;

  public final View vBg2;

  /**
   * Private; only bind calls it, after every argument has been checked against null.
   */
  private DialogRechargeSuccessBinding(ConstraintLayout rootView,
      ImageView ivTitle, RecyclerView rvGift, TextView tvConfirm,
      TextView tvDesc, View vBg1, View vBg2) {
    this.rootView = rootView;
    this.ivTitle = ivTitle;
    this.rvGift = rvGift;
    this.tvConfirm = tvConfirm;
    this.tvDesc = tvDesc;
    this.vBg1 = vBg1;
    this.vBg2 = vBg2;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static DialogRechargeSuccessBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogRechargeSuccessBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false and attached below only on request, so parent must be
    // non-null in that case.
    View root = inflater.inflate(R.layout.dialog_recharge_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogRechargeSuccessBinding bind(View rootView) {
    // Looks up each required view; the first missing one breaks out to report its ID.
    int id;
    missingId: {
      id = R.id.ivTitle;
      ImageView ivTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivTitle == null) {
        break missingId;
      }

      id = R.id.rvGift;
      RecyclerView rvGift = ViewBindings.findChildViewById(rootView, id);
      if (rvGift == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.vBg1;
      View vBg1 = ViewBindings.findChildViewById(rootView, id);
      if (vBg1 == null) {
        break missingId;
      }

      id = R.id.vBg2;
      View vBg2 = ViewBindings.findChildViewById(rootView, id);
      if (vBg2 == null) {
        break missingId;
      }

      // Reached only if all six lookups succeeded; the cast requires the root to be a
      // ConstraintLayout.
      return new DialogRechargeSuccessBinding((ConstraintLayout) rootView, ivTitle, rvGift,
          tvConfirm, tvDesc, vBg1, vBg2);
    }
    // For example, if rvGift is absent, id still holds R.id.rvGift after the break and the message
    // ends with its resource name, id/rvGift.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
