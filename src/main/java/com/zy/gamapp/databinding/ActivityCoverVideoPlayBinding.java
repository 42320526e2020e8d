/*
 * Gives typed access to the activity_cover_video_play layout: a ConstraintLayout root with
 * seventeen required child views, among them image and text views, a LinearLayout and an
 * EmptyControlTxVideo. bind walks the IDs in a fixed order, stopping at the first one missing and
 * throwing a NullPointerException that names it. Only when every lookup succeeds does it build the
 * binding, so a half-filled instance never exists. The inflate overloads create the tree from the
 * layout and route it through the same bind.
 */
package com.zy.gamapp.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.cy.yuetian.R;
import com.zy.gamapp.ui.dynamic.dynamic.EmptyControlTxVideo;

public final class ActivityCoverVideoPlayBinding implements ViewBinding {
  /**
   * The root stays private and is exposed only through getRoot, which returns the ConstraintLayout
   * type instead of plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final AppCompatTextView callCostTv;

  @NonNull
  public final ImageView dialingIv;

  @NonNull
  public final TextView dialingTv;

  @NonNull
  public final ImageView eg1Iv;

  @NonNull
  public final ImageView eg2Iv;

  @NonNull
  public final ImageView handUpIv1;

  @NonNull
  public final ImageView handUpIv2;

  @NonNull
  public final TextView handUpTv1;

  @NonNull
  public final TextView handUpTv2;

  @NonNull
  public final LinearLayout llMoney;

  @NonNull
  public final ImageView noFaceIv;

  @NonNull
  public final TextView noFaceTv;

  @NonNull
  public final ImageView playIv;

  /**
   * Declared with its own class type, so callers reach the methods of EmptyControlTxVideo without
   * a cast.
   */
  @NonNull
  public final EmptyControlTxVideo playVideoview;

  @NonNull
  public final ImageView previewIv;

  @NonNull
  public final TextView sendMan;

  /**
   * Private so that instances come only from bind, which passes views already checked to be
   * non-null; each field is final and set once here.
   */
  private ActivityCoverVideoPlayBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backBtn, @NonNull AppCompatTextView callCostTv,
      @NonNull ImageView dialingIv, @NonNull TextView dialingTv, @NonNull ImageView eg1Iv,
      @NonNull ImageView eg2Iv, @NonNull ImageView handUpIv1, @NonNull ImageView handUpIv2,
      @NonNull TextView handUpTv1, @NonNull TextView handUpTv2, @NonNull LinearLayout llMoney,
      @NonNull ImageView noFaceIv, @NonNull TextView noFaceTv, @NonNull ImageView playIv,
      @NonNull EmptyControlTxVideo playVideoview, @NonNull ImageView previewIv,
      @NonNull TextView sendMan) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.callCostTv = callCostTv;
    this.dialingIv = dialingIv;
    this.dialingTv = dialingTv;
    this.eg1Iv = eg1Iv;
    this.eg2Iv = eg2Iv;
    this.handUpIv1 = handUpIv1;
    this.handUpIv2 = handUpIv2;
    this.handUpTv1 = handUpTv1;
    this.handUpTv2 = handUpTv2;
    this.llMoney = llMoney;
    this.noFaceIv = noFaceIv;
    this.noFaceTv = noFaceTv;
    this.playIv = playIv;
    this.playVideoview = playVideoview;
    this.previewIv = previewIv;
    this.sendMan = sendMan;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCoverVideoPlayBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The checks run in declaration order, so with several IDs absent only the first one met is
      // reported; fixing it may reveal the next on a later run.
      id = R.id.back_btn;
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.call_cost_tv;
      AppCompatTextView callCostTv = ViewBindings.findChildViewById(rootView, id);
      if (callCostTv == null) {
        break missingId;
      }

      id = R.id.dialing_iv;
      ImageView dialingIv = ViewBindings.findChildViewById(rootView, id);
      if (dialingIv == null) {
        break missingId;
      }

      id = R.id.dialing_tv;
      TextView dialingTv = ViewBindings.findChildViewById(rootView, id);
      if (dialingTv == null) {
        break missingId;
      }

      id = R.id.eg1_iv;
      ImageView eg1Iv = ViewBindings.findChildViewById(rootView, id);
      if (eg1Iv == null) {
        break missingId;
      }

      id = R.id.eg2_iv;
      ImageView eg2Iv = ViewBindings.findChildViewById(rootView, id);
      if (eg2Iv == null) {
        break missingId;
      }

      id = R.id.hand_up_iv1;
      ImageView handUpIv1 = ViewBindings.findChildViewById(rootView, id);
      if (handUpIv1 == null) {
        break missingId;
      }

      id = R.id.hand_up_iv2;
      ImageView handUpIv2 = ViewBindings.findChildViewById(rootView, id);
      if (handUpIv2 == null) {
        break missingId;
      }

      id = R.id.hand_up_tv1;
      TextView handUpTv1 = ViewBindings.findChildViewById(rootView, id);
      if (handUpTv1 == null) {
        break missingId;
      }

      id = R.id.hand_up_tv2;
      TextView handUpTv2 = ViewBindings.findChildViewById(rootView, id);
      if (handUpTv2 == null) {
        break missingId;
      }

      id = R.id.ll_money;
      LinearLayout llMoney = ViewBindings.findChildViewById(rootView, id);
      if (llMoney == null) {
        break missingId;
      }

      id = R.id.no_face_iv;
      ImageView noFaceIv = ViewBindings.findChildViewById(rootView, id);
      if (noFaceIv == null) {
        break missingId;
      }

      id = R.id.no_face_tv;
      TextView noFaceTv = ViewBindings.findChildViewById(rootView, id);
      if (noFaceTv == null) {
        break missingId;
      }

      id = R.id.play_iv;
      ImageView playIv = ViewBindings.findChildViewById(rootView, id);
      if (playIv == null) {
        break missingId;
      }

      id = R.id.play_videoview;
      EmptyControlTxVideo playVideoview = ViewBindings.findChildViewById(rootView, id);
      if (playVideoview == null) {
        break missingId;
      }

      id = R.id.preview_iv;
      ImageView previewIv = ViewBindings.findChildViewById(rootView, id);
      if (previewIv == null) {
        break missingId;
      }

      id = R.id.send_man;
      TextView sendMan = ViewBindings.findChildViewById(rootView, id);
      if (sendMan == null) {
        break missingId;
      }

      return new ActivityCoverVideoPlayBinding((ConstraintLayout) rootView, backBtn, callCostTv,
          dialingIv, dialingTv, eg1Iv, eg2Iv, handUpIv1, handUpIv2, handUpTv1, handUpTv2, llMoney,
          noFaceIv, noFaceTv, playIv, playVideoview, previewIv, sendMan);
    }
    // Reached only by a break. getResourceName turns the numeric id into its package:type/entry
    // name for the message, and itself throws Resources.NotFoundException if the id is unknown to
    // rootView's resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ActivityCoverVideoPlayBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attach, so layout parameters on the layout's
    // root element are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCoverVideoPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_cover_video_play, parent, false);
    // The root is added before bind runs, so if a required ID is missing the exception is thrown
    // with the view already attached to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
