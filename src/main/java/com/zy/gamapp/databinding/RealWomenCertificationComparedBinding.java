/*
 * Gives typed access to the ten child views of the real_women_certification_compared layout,
 * rooted at a ConstraintLayout. Both inflate overloads build the tree detached and pass it to
 * bind, which resolves each view by id in alphabetical order of field. It constructs the binding
 * only when every lookup succeeds; otherwise it throws with the resource name of the first id it
 * misses. Fields are final and set only through the private constructor, so a binding never holds
 * a partial set of views.
 */
package com.zy.gamapp.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.cy.yuetian.R;
import com.tencent.qcloud.tuicore.view.RoundedCornerImageView;

public final class RealWomenCertificationComparedBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns the ConstraintLayout type rather than
   * a plain View, so callers need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView certificationImg;

  @NonNull
  public final TextView changeCertificationPic;

  @NonNull
  public final TextView changeHead;

  @NonNull
  public final LinearLayout faceVerifyTipLayout;

  @NonNull
  public final RoundedCornerImageView headImg;

  @NonNull
  public final Button submitBtn;

  @NonNull
  public final ImageView unqualifiedLeftIv;

  @NonNull
  public final TextView unqualifiedReasonTv;

  @NonNull
  public final ImageView unqualifiedRightIv;

  @NonNull
  public final TextView verifyTitleTv;

  private RealWomenCertificationComparedBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView certificationImg, @NonNull TextView changeCertificationPic,
      @NonNull TextView changeHead, @NonNull LinearLayout faceVerifyTipLayout,
      @NonNull RoundedCornerImageView headImg, @NonNull Button submitBtn,
      @NonNull ImageView unqualifiedLeftIv, @NonNull TextView unqualifiedReasonTv,
      @NonNull ImageView unqualifiedRightIv, @NonNull TextView verifyTitleTv) {
    this.rootView = rootView;
    this.certificationImg = certificationImg;
    this.changeCertificationPic = changeCertificationPic;
    this.changeHead = changeHead;
    this.faceVerifyTipLayout = faceVerifyTipLayout;
    this.headImg = headImg;
    this.submitBtn = submitBtn;
    this.unqualifiedLeftIv = unqualifiedLeftIv;
    this.unqualifiedReasonTv = unqualifiedReasonTv;
    this.unqualifiedRightIv = unqualifiedRightIv;
    this.verifyTitleTv = verifyTitleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RealWomenCertificationComparedBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached inflate with a null parent and no attach, so the root element's
    // layout parameters are not applied against any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RealWomenCertificationComparedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, then adds the view by hand only if requested; with
    // attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.real_women_certification_compared, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RealWomenCertificationComparedBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run in this fixed order, and the first null breaks out with id still set to that
    // view, so the message names a single view even when several are missing.
    missingId: {
      id = R.id.certification_img;
      ImageView certificationImg = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (certificationImg == null) {
        break missingId;
      }

      id = R.id.change_certification_pic;
      TextView changeCertificationPic = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (changeCertificationPic == null) {
        break missingId;
      }

      id = R.id.change_head;
      TextView changeHead = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (changeHead == null) {
        break missingId;
      }

      id = R.id.faceVerifyTipLayout;
      LinearLayout faceVerifyTipLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (faceVerifyTipLayout == null) {
        break missingId;
      }

      id = R.id.head_img;
      // The cast is to RoundedCornerImageView, so the layout must declare head_img as that class
      // or a subclass; a plain ImageView would raise ClassCastException here.
      RoundedCornerImageView headImg = (RoundedCornerImageView) ViewBindings.findChildViewById(rootView, id);
      if (headImg == null) {
        break missingId;
      }

      id = R.id.submit_btn;
      // Unlike the TextView entries, this cast needs submit_btn to be a Button in the layout.
      Button submitBtn = (Button) ViewBindings.findChildViewById(rootView, id);
      if (submitBtn == null) {
        break missingId;
      }

      id = R.id.unqualified_left_iv;
      ImageView unqualifiedLeftIv = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (unqualifiedLeftIv == null) {
        break missingId;
      }

      id = R.id.unqualified_reason_tv;
      TextView unqualifiedReasonTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (unqualifiedReasonTv == null) {
        break missingId;
      }

      id = R.id.unqualified_right_iv;
      ImageView unqualifiedRightIv = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (unqualifiedRightIv == null) {
        break missingId;
      }

      id = R.id.verifyTitleTv;
      TextView verifyTitleTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (verifyTitleTv == null) {
        break missingId;
      }

      // Reached only when all ten views were found; rootView must itself be a ConstraintLayout for
      // this cast.
      return new RealWomenCertificationComparedBinding((ConstraintLayout) rootView,
          certificationImg, changeCertificationPic, changeHead, faceVerifyTipLayout, headImg,
          submitBtn, unqualifiedLeftIv, unqualifiedReasonTv, unqualifiedRightIv, verifyTitleTv);
    }
    // getResourceName yields the full package, type and entry name, for example one ending in
    // id/head_img, and that name is thrown as a NullPointerException rather than returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
