/*
 * Holds typed references to the views of the showlive_dialog_more_action layout, so callers can
 * reach them without repeated lookups. Either inflate overload builds the view tree and passes its
 * root to bind. bind finds all eighteen required children by id and hands them, with the root cast
 * to ConstraintLayout, to the private constructor. Every field is final and set once, so getting
 * fresh views means inflating or binding again. If any child is missing, construction stops with
 * an exception and no partly filled binding is returned.
 */
package com.tencent.liteav.showlive.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.tencent.liteav.showlive.R;

public final class ShowliveDialogMoreActionBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, typed as the ConstraintLayout that bind casts
   * the root to.
   */
  private final ConstraintLayout rootView;

  public final LinearLayout beautyView;

  public final ImageView effectIv;

  public final LinearLayout effectSwitchLayout;

  public final TextView effectTv;

  public final ImageView ivMusic;

  public final LinearLayout llCamera;

  public final LinearLayout llFanGroup;

  public final LinearLayout llMusic;

  public final LinearLayout llWishList;

  public final ImageView muteIv;

  public final TextView muteTv;

  public final LinearLayout muteView;

  public final LinearLayout programLayout;

  public final LinearLayout roomManagerView;

  public final TextView textView1;

  public final TextView textView2;

  public final TextView textView3;

  public final TextView tvMusic;

  /**
   * Private so that instances come only from bind, which has already checked that every argument
   * is non-null.
   */
  private ShowliveDialogMoreActionBinding(ConstraintLayout rootView,
      LinearLayout beautyView, ImageView effectIv,
      LinearLayout effectSwitchLayout, TextView effectTv,
      ImageView ivMusic, LinearLayout llCamera,
      LinearLayout llFanGroup, LinearLayout llMusic,
      LinearLayout llWishList, ImageView muteIv, TextView muteTv,
      LinearLayout muteView, LinearLayout programLayout,
      LinearLayout roomManagerView, TextView textView1,
      TextView textView2, TextView textView3, TextView tvMusic) {
    this.rootView = rootView;
    this.beautyView = beautyView;
    this.effectIv = effectIv;
    this.effectSwitchLayout = effectSwitchLayout;
    this.effectTv = effectTv;
    this.ivMusic = ivMusic;
    this.llCamera = llCamera;
    this.llFanGroup = llFanGroup;
    this.llMusic = llMusic;
    this.llWishList = llWishList;
    this.muteIv = muteIv;
    this.muteTv = muteTv;
    this.muteView = muteView;
    this.programLayout = programLayout;
    this.roomManagerView = roomManagerView;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.tvMusic = tvMusic;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is not attached anywhere and the caller must add
   * getRoot() to a hierarchy itself.
   */
  public static ShowliveDialogMoreActionBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ShowliveDialogMoreActionBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, even when attaching, so the returned View is the layout root
    // and not the parent. A parent, when given, still supplies the root's layout params.
    View root = inflater.inflate(R.layout.showlive_dialog_more_action, parent, false);
    // Attaching is done by hand after inflation. If attachToParent is true, parent must be
    // non-null or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on an already inflated tree of this layout. Each child is looked up among rootView's
   * descendants and cast to its declared type. A view found under an id but of a different class
   * fails the cast with a ClassCastException.
   */
  public static ShowliveDialogMoreActionBinding bind(View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Checks run top to bottom, so the reported id is the first absent one. If effectIv and
      // muteTv are both missing, the exception names effectIv and muteTv is never looked up.
      id = R.id.beautyView;
      LinearLayout beautyView = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (beautyView == null) {
        break missingId;
      }

      id = R.id.effectIv;
      ImageView effectIv = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (effectIv == null) {
        break missingId;
      }

      id = R.id.effectSwitchLayout;
      LinearLayout effectSwitchLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (effectSwitchLayout == null) {
        break missingId;
      }

      id = R.id.effectTv;
      TextView effectTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (effectTv == null) {
        break missingId;
      }

      id = R.id.ivMusic;
      ImageView ivMusic = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivMusic == null) {
        break missingId;
      }

      id = R.id.llCamera;
      LinearLayout llCamera = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llCamera == null) {
        break missingId;
      }

      id = R.id.llFanGroup;
      LinearLayout llFanGroup = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llFanGroup == null) {
        break missingId;
      }

      id = R.id.llMusic;
      LinearLayout llMusic = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llMusic == null) {
        break missingId;
      }

      id = R.id.llWishList;
      LinearLayout llWishList = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llWishList == null) {
        break missingId;
      }

      id = R.id.muteIv;
      ImageView muteIv = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (muteIv == null) {
        break missingId;
      }

      id = R.id.muteTv;
      TextView muteTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (muteTv == null) {
        break missingId;
      }

      id = R.id.muteView;
      LinearLayout muteView = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (muteView == null) {
        break missingId;
      }

      id = R.id.programLayout;
      LinearLayout programLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (programLayout == null) {
        break missingId;
      }

      id = R.id.roomManagerView;
      LinearLayout roomManagerView = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (roomManagerView == null) {
        break missingId;
      }

      id = R.id.textView1;
      TextView textView1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.tvMusic;
      TextView tvMusic = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMusic == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups succeeded. The cast requires the root view itself
      // to be a ConstraintLayout.
      return new ShowliveDialogMoreActionBinding((ConstraintLayout) rootView, beautyView, effectIv,
          effectSwitchLayout, effectTv, ivMusic, llCamera, llFanGroup, llMusic, llWishList, muteIv,
          muteTv, muteView, programLayout, roomManagerView, textView1, textView2, textView3,
          tvMusic);
    }
    // Turns the numeric id still held in id into its full resource name for the message, so the
    // log shows which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning null, so callers never receive a binding with a missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
