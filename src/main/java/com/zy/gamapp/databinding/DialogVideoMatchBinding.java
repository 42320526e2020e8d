/*
 * Binds the views of the dialog_video_match layout to typed fields so callers reach them without
 * repeated lookups. Either inflate overload builds the tree and passes its root to bind. bind
 * looks up each of the sixteen children by id and throws at the first absent one, or else hands
 * them all, with the root, to the private constructor. An instance holds only final references to
 * the one tree it was bound to.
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
import com.google.android.material.imageview.ShapeableImageView;
import com.tencent.qcloud.tuicore.view.RadiusTextView;
import com.zy.gamapp.ui.dynamic.dynamic.EmptyControlTxVideo;

public final class DialogVideoMatchBinding implements ViewBinding {
  /**
   * Root of the bound tree, kept private and reached through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnNorCall;

  @NonNull
  public final ImageView btnPrivateCall;

  @NonNull
  public final EmptyControlTxVideo emptyControlVideo;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ShapeableImageView ivHead;

  @NonNull
  public final ImageView ivSmallHead;

  @NonNull
  public final ImageView ivTitle;

  @NonNull
  public final LinearLayout llNext;

  @NonNull
  public final LinearLayout llSayHi;

  @NonNull
  public final TextView tvAge;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final AppCompatTextView tvOriginPrice1;

  @NonNull
  public final TextView tvPrice1;

  @NonNull
  public final TextView tvSayHi;

  @NonNull
  public final TextView videoTipTv;

  @NonNull
  public final RadiusTextView view1;

  /**
   * Private, so every instance comes from bind after each reference was checked non-null; it only
   * stores them.
   */
  private DialogVideoMatchBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnNorCall,
      @NonNull ImageView btnPrivateCall, @NonNull EmptyControlTxVideo emptyControlVideo,
      @NonNull ImageView ivClose, @NonNull ShapeableImageView ivHead,
      @NonNull ImageView ivSmallHead, @NonNull ImageView ivTitle, @NonNull LinearLayout llNext,
      @NonNull LinearLayout llSayHi, @NonNull TextView tvAge, @NonNull TextView tvName,
      @NonNull AppCompatTextView tvOriginPrice1, @NonNull TextView tvPrice1,
      @NonNull TextView tvSayHi, @NonNull TextView videoTipTv, @NonNull RadiusTextView view1) {
    this.rootView = rootView;
    this.btnNorCall = btnNorCall;
    this.btnPrivateCall = btnPrivateCall;
    this.emptyControlVideo = emptyControlVideo;
    this.ivClose = ivClose;
    this.ivHead = ivHead;
    this.ivSmallHead = ivSmallHead;
    this.ivTitle = ivTitle;
    this.llNext = llNext;
    this.llSayHi = llSayHi;
    this.tvAge = tvAge;
    this.tvName = tvName;
    this.tvOriginPrice1 = tvOriginPrice1;
    this.tvPrice1 = tvPrice1;
    this.tvSayHi = tvSayHi;
    this.videoTipTv = videoTipTv;
    this.view1 = view1;
  }

  /**
   * Narrows the ViewBinding return type to ConstraintLayout; it is the same object that was given
   * to bind.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the layout root gets no layout params from a container and is
   * attached nowhere.
   */
  @NonNull
  public static DialogVideoMatchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null because addView is called on it.
   */
  @NonNull
  public static DialogVideoMatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout's own root, which bind needs, while
    // parent still supplies layout params for it.
    View root = inflater.inflate(R.layout.dialog_video_match, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVideoMatchBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its resource name.
    int id;
    // Each failed lookup breaks out of this labeled block straight to the throw, with id still
    // holding the id last tried. For example, if btnNorCall and btnPrivateCall are found but
    // emptyControlVideo is not, id ends as R.id.emptyControlVideo.
    missingId: {
      id = R.id.btnNorCall;
      ImageView btnNorCall = ViewBindings.findChildViewById(rootView, id);
      if (btnNorCall == null) {
        break missingId;
      }

      id = R.id.btnPrivateCall;
      ImageView btnPrivateCall = ViewBindings.findChildViewById(rootView, id);
      if (btnPrivateCall == null) {
        break missingId;
      }

      id = R.id.emptyControlVideo;
      // The lookup is generic, so a view of another class under this id fails here with a
      // ClassCastException instead of yielding null.
      EmptyControlTxVideo emptyControlVideo = ViewBindings.findChildViewById(rootView, id);
      if (emptyControlVideo == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivHead;
      ShapeableImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.ivSmallHead;
      ImageView ivSmallHead = ViewBindings.findChildViewById(rootView, id);
      if (ivSmallHead == null) {
        break missingId;
      }

      id = R.id.ivTitle;
      ImageView ivTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivTitle == null) {
        break missingId;
      }

      id = R.id.llNext;
      LinearLayout llNext = ViewBindings.findChildViewById(rootView, id);
      if (llNext == null) {
        break missingId;
      }

      id = R.id.llSayHi;
      LinearLayout llSayHi = ViewBindings.findChildViewById(rootView, id);
      if (llSayHi == null) {
        break missingId;
      }

      id = R.id.tvAge;
      TextView tvAge = ViewBindings.findChildViewById(rootView, id);
      if (tvAge == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvOriginPrice1;
      AppCompatTextView tvOriginPrice1 = ViewBindings.findChildViewById(rootView, id);
      if (tvOriginPrice1 == null) {
        break missingId;
      }

      id = R.id.tvPrice1;
      TextView tvPrice1 = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice1 == null) {
        break missingId;
      }

      id = R.id.tvSayHi;
      TextView tvSayHi = ViewBindings.findChildViewById(rootView, id);
      if (tvSayHi == null) {
        break missingId;
      }

      id = R.id.videoTipTv;
      TextView videoTipTv = ViewBindings.findChildViewById(rootView, id);
      if (videoTipTv == null) {
        break missingId;
      }

      id = R.id.view1;
      RadiusTextView view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeed; the cast throws ClassCastException unless
      // rootView is a ConstraintLayout.
      return new DialogVideoMatchBinding((ConstraintLayout) rootView, btnNorCall, btnPrivateCall,
          emptyControlVideo, ivClose, ivHead, ivSmallHead, ivTitle, llNext, llSayHi, tvAge, tvName,
          tvOriginPrice1, tvPrice1, tvSayHi, videoTipTv, view1);
    }
    // getResourceName gives the id's full resource name for the message and throws
    // Resources.NotFoundException for an id these resources lack.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null means no caller ever holds a binding with an absent
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
