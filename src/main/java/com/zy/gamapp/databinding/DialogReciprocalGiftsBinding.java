/*
 * Binds the dialog_reciprocal_gifts layout, whose root is a ConstraintLayout, to seven typed
 * fields for its required child views. Instances come from the inflate overloads, which build the
 * tree and delegate to bind, or from bind called directly on an existing tree. bind checks each ID
 * in turn and throws NullPointerException with the resource name of the first one not found, so a
 * returned binding never holds a null field.
 */
package com.zy.gamapp.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.cy.yuetian.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class DialogReciprocalGiftsBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * A Material ShapeableImageView, so the layout's avatar element must be that class or a subclass
   * for the typed lookup to pass.
   */
  public final ShapeableImageView avatar;

  public final AppCompatTextView diamondText;

  public final AppCompatImageView giftIv;

  public final AppCompatImageView headerImg;

  /**
   * Typed as LinearLayoutCompat, so the positiveBtn element in the layout must be that container
   * class, not a button widget.
   */
  public final LinearLayoutCompat positiveBtn;

  public final AppCompatTextView tvDesc;

  public final AppCompatTextView tvGiftName;

  private DialogReciprocalGiftsBinding(ConstraintLayout rootView,
      ShapeableImageView avatar, AppCompatTextView diamondText,
      AppCompatImageView giftIv, AppCompatImageView headerImg,
      LinearLayoutCompat positiveBtn, AppCompatTextView tvDesc,
      AppCompatTextView tvGiftName) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.diamondText = diamondText;
    this.giftIv = giftIv;
    this.headerImg = headerImg;
    this.positiveBtn = positiveBtn;
    this.tvDesc = tvDesc;
    this.tvGiftName = tvGiftName;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static DialogReciprocalGiftsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The attachToParent branch calls addView on parent, which must then be non-null; the inflater
   * call itself never attaches.
   */
  public static DialogReciprocalGiftsBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_reciprocal_gifts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogReciprocalGiftsBinding bind(View rootView) {
    // Looks up each required view; the first missing one breaks out to report its ID.
    int id;
    missingId: {
      // The order of these checks decides which ID is reported when several are absent: avatar is
      // checked first and tvGiftName last.
      id = R.id.avatar;
      ShapeableImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.diamondText;
      AppCompatTextView diamondText = ViewBindings.findChildViewById(rootView, id);
      if (diamondText == null) {
        break missingId;
      }

      id = R.id.giftIv;
      AppCompatImageView giftIv = ViewBindings.findChildViewById(rootView, id);
      if (giftIv == null) {
        break missingId;
      }

      id = R.id.headerImg;
      AppCompatImageView headerImg = ViewBindings.findChildViewById(rootView, id);
      if (headerImg == null) {
        break missingId;
      }

      id = R.id.positiveBtn;
      LinearLayoutCompat positiveBtn = ViewBindings.findChildViewById(rootView, id);
      if (positiveBtn == null) {
        break missingId;
      }

      // R.id.tvDesc is also looked up by the recharge success binding. The ID constant is shared,
      // and each bind searches only below its own rootView.
      id = R.id.tvDesc;
      AppCompatTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvGiftName;
      AppCompatTextView tvGiftName = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftName == null) {
        break missingId;
      }

      return new DialogReciprocalGiftsBinding((ConstraintLayout) rootView, avatar, diamondText,
          giftIv, headerImg, positiveBtn, tvDesc, tvGiftName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
