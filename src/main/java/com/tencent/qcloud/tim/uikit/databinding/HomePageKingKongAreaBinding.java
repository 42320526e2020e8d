/*
 * Binds the home_page_king_kong_area layout to a holder of five AppCompatImageView references and
 * its ConstraintLayout root. inflate creates the tree and forwards it to bind. bind resolves
 * ivKingKongCustomer, ivKingKongFamily, ivKingKongMatch, ivKingKongReward and ivKingKongVoiceParty
 * by id under that root and stops at the first one that is absent. The holder keeps no other
 * state, and its fields do not change after construction.
 */
package com.tencent.qcloud.tim.uikit.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.tencent.qcloud.tim.uikit.R;

public final class HomePageKingKongAreaBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final AppCompatImageView ivKingKongCustomer;

  public final AppCompatImageView ivKingKongFamily;

  public final AppCompatImageView ivKingKongMatch;

  public final AppCompatImageView ivKingKongReward;

  public final AppCompatImageView ivKingKongVoiceParty;

  /**
   * Private, so instances come only from bind, which has already checked every view for null.
   */
  private HomePageKingKongAreaBinding(ConstraintLayout rootView,
      AppCompatImageView ivKingKongCustomer,
      AppCompatImageView ivKingKongFamily, AppCompatImageView ivKingKongMatch,
      AppCompatImageView ivKingKongReward,
      AppCompatImageView ivKingKongVoiceParty) {
    this.rootView = rootView;
    this.ivKingKongCustomer = ivKingKongCustomer;
    this.ivKingKongFamily = ivKingKongFamily;
    this.ivKingKongMatch = ivKingKongMatch;
    this.ivKingKongReward = ivKingKongReward;
    this.ivKingKongVoiceParty = ivKingKongVoiceParty;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static HomePageKingKongAreaBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static HomePageKingKongAreaBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded. Passing false here and calling addView afterwards keeps
    // bind working on the inflated layout's own root; an inflater told to attach would return the
    // parent instead.
    View root = inflater.inflate(R.layout.home_page_king_kong_area, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static HomePageKingKongAreaBinding bind(View rootView) {
    // Required child views are looked up in turn; the first missing one is reported by its id.
    int id;
    // Five lookups guard the constructor. With ivKingKongReward absent, the first three succeed,
    // the fourth breaks out with id equal to R.id.ivKingKongReward, and ivKingKongVoiceParty is
    // never searched.
    missingId: {
      id = R.id.ivKingKongCustomer;
      AppCompatImageView ivKingKongCustomer = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivKingKongCustomer == null) {
        break missingId;
      }

      id = R.id.ivKingKongFamily;
      AppCompatImageView ivKingKongFamily = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivKingKongFamily == null) {
        break missingId;
      }

      id = R.id.ivKingKongMatch;
      AppCompatImageView ivKingKongMatch = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivKingKongMatch == null) {
        break missingId;
      }

      id = R.id.ivKingKongReward;
      AppCompatImageView ivKingKongReward = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivKingKongReward == null) {
        break missingId;
      }

      id = R.id.ivKingKongVoiceParty;
      AppCompatImageView ivKingKongVoiceParty = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivKingKongVoiceParty == null) {
        break missingId;
      }

      // Reached only when all five references are non-null; the root cast expects a
      // ConstraintLayout.
      return new HomePageKingKongAreaBinding((ConstraintLayout) rootView, ivKingKongCustomer,
          ivKingKongFamily, ivKingKongMatch, ivKingKongReward, ivKingKongVoiceParty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
