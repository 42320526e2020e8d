/*
 * Binds the item_airdrop layout: the ConstraintLayout root plus seven views found beneath it,
 * among them a RecyclerView and two plain View fields. The inflate overloads build the view tree
 * and pass it to bind, which resolves the children in sequence and constructs the binding only
 * when none is missing. The root is stored twice, as the private rootView_ returned by getRoot and
 * as the public rootView field, and both hold the same object.
 */
package com.zy.gamapp.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.cy.yuetian.R;

public final class ItemAirdropBinding implements ViewBinding {
  /**
   * The trailing underscore keeps it apart from the public rootView field; getRoot returns this
   * one.
   */
  @NonNull
  private final ConstraintLayout rootView_;

  @NonNull
  public final ImageView ivTip;

  @NonNull
  public final RecyclerView rcvAirdrop;

  /**
   * Not looked up by id: bind fills it with the root view itself, so it is the same object getRoot
   * returns.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tvPicName;

  @NonNull
  public final TextView tvPicNum;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final View viewBg;

  @NonNull
  public final View viewSel;

  private ItemAirdropBinding(@NonNull ConstraintLayout rootView_, @NonNull ImageView ivTip,
      @NonNull RecyclerView rcvAirdrop, @NonNull ConstraintLayout rootView,
      @NonNull TextView tvPicName, @NonNull TextView tvPicNum, @NonNull TextView tvTip,
      @NonNull View viewBg, @NonNull View viewSel) {
    this.rootView_ = rootView_;
    this.ivTip = ivTip;
    this.rcvAirdrop = rcvAirdrop;
    this.rootView = rootView;
    this.tvPicName = tvPicName;
    this.tvPicNum = tvPicNum;
    this.tvTip = tvTip;
    this.viewBg = viewBg;
    this.viewSel = viewSel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ItemAirdropBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAirdropBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the item root and not parent; addView
    // below does the attaching, and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_airdrop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAirdropBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivTip;
      ImageView ivTip = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivTip == null) {
        break missingId;
      }

      id = R.id.rcvAirdrop;
      RecyclerView rcvAirdrop = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rcvAirdrop == null) {
        break missingId;
      }

      // findChildViewById searches only the views below rootView, so the root is cast directly
      // instead of searched for; this cast throws ClassCastException if the root is not a
      // ConstraintLayout.
      ConstraintLayout rootView1 = (ConstraintLayout) rootView;

      id = R.id.tvPicName;
      TextView tvPicName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPicName == null) {
        break missingId;
      }

      id = R.id.tvPicNum;
      TextView tvPicNum = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPicNum == null) {
        break missingId;
      }

      id = R.id.tvTip;
      TextView tvTip = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.viewBg;
      // viewBg and viewSel are kept as plain View, so no cast is applied and any view type with
      // these ids is accepted.
      View viewBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBg == null) {
        break missingId;
      }

      id = R.id.viewSel;
      View viewSel = ViewBindings.findChildViewById(rootView, id);
      if (viewSel == null) {
        break missingId;
      }

      return new ItemAirdropBinding((ConstraintLayout) rootView, ivTip, rcvAirdrop, rootView1,
          tvPicName, tvPicNum, tvTip, viewBg, viewSel);
    }
    // id still holds the last id tried, which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
