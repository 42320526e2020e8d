/*
 * Binds the item_user_video_details layout. The inflate overloads create the tree and hand its
 * root to bind. bind finds thirteen children by id, casts each to its field type and passes them
 * with the root to the private constructor. If any lookup fails, bind throws instead of returning
 * a partly filled object, so every public field of a returned instance is non-null. All fields are
 * final, so an instance stays tied to the tree it was bound from.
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
import androidx.constraintlayout.widget.ConstraintLayout;

import com.cy.yuetian.R;
import com.zy.gamapp.ui.dynamic.dynamic.EmptyControlTxVideo;

@SuppressWarnings("unchecked")
public final class ItemUserVideoDetailsBinding implements ViewBinding {
  /**
   * bind casts the view it is given to ConstraintLayout, so the layout's top element must be one
   * or bind throws ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EmptyControlTxVideo emptyControlVideo;

  @NonNull
  public final ImageView frameImg;

  @NonNull
  public final ImageView ivFollow;

  @NonNull
  public final ImageView ivGratiaTag;

  @NonNull
  public final ImageView ivUserHead;

  @NonNull
  public final LinearLayout llBuyVip;

  @NonNull
  public final LinearLayout llCall;

  @NonNull
  public final TextView tvAge;

  @NonNull
  public final TextView tvDescribe;

  @NonNull
  public final TextView tvGotoChat;

  @NonNull
  public final TextView tvNickName;

  @NonNull
  public final TextView tvTip;

  /**
   * Typed only as View, so bind does no cast here and any view type carrying this id is accepted.
   * Callers need their own cast to reach widget-specific methods.
   */
  @NonNull
  public final View viewMask;

  private ItemUserVideoDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull EmptyControlTxVideo emptyControlVideo, @NonNull ImageView frameImg,
      @NonNull ImageView ivFollow, @NonNull ImageView ivGratiaTag, @NonNull ImageView ivUserHead,
      @NonNull LinearLayout llBuyVip, @NonNull LinearLayout llCall, @NonNull TextView tvAge,
      @NonNull TextView tvDescribe, @NonNull TextView tvGotoChat, @NonNull TextView tvNickName,
      @NonNull TextView tvTip, @NonNull View viewMask) {
    this.rootView = rootView;
    this.emptyControlVideo = emptyControlVideo;
    this.frameImg = frameImg;
    this.ivFollow = ivFollow;
    this.ivGratiaTag = ivGratiaTag;
    this.ivUserHead = ivUserHead;
    this.llBuyVip = llBuyVip;
    this.llCall = llCall;
    this.tvAge = tvAge;
    this.tvDescribe = tvDescribe;
    this.tvGotoChat = tvGotoChat;
    this.tvNickName = tvNickName;
    this.tvTip = tvTip;
    this.viewMask = viewMask;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent the root gets no container layout params and is left detached.
   */
  @NonNull
  public static ItemUserVideoDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserVideoDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so the parent only supplies layout params; the addView
    // below does any attaching. With attachToParent true and a null parent, addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.item_user_video_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserVideoDetailsBinding bind(@NonNull View rootView) {
    // Every child view is required; the id of the first missing one is reported.
    int id;
    // Each null lookup breaks out of this labeled block while id still holds the id just searched.
    // The lines after the block read id for the message.
    missingId: {
      id = R.id.emptyControlVideo;
      // findChildViewById looks only among the descendants of rootView. A view found under this id
      // but of another class fails the cast with ClassCastException rather than being reported as
      // missing.
      EmptyControlTxVideo emptyControlVideo =
          (EmptyControlTxVideo) ViewBindings.findChildViewById(rootView, id);
      if (emptyControlVideo == null) {
        break missingId;
      }

      id = R.id.frame_img;
      ImageView frameImg = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (frameImg == null) {
        break missingId;
      }

      id = R.id.ivFollow;
      ImageView ivFollow = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivFollow == null) {
        break missingId;
      }

      id = R.id.ivGratiaTag;
      ImageView ivGratiaTag = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivGratiaTag == null) {
        break missingId;
      }

      id = R.id.ivUserHead;
      ImageView ivUserHead = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivUserHead == null) {
        break missingId;
      }

      id = R.id.llBuyVip;
      LinearLayout llBuyVip = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llBuyVip == null) {
        break missingId;
      }

      id = R.id.llCall;
      LinearLayout llCall = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llCall == null) {
        break missingId;
      }

      id = R.id.tvAge;
      TextView tvAge = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAge == null) {
        break missingId;
      }

      id = R.id.tvDescribe;
      TextView tvDescribe = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDescribe == null) {
        break missingId;
      }

      id = R.id.tvGotoChat;
      TextView tvGotoChat = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvGotoChat == null) {
        break missingId;
      }

      id = R.id.tvNickName;
      TextView tvNickName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNickName == null) {
        break missingId;
      }

      id = R.id.tvTip;
      TextView tvTip = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.view_mask;
      // No cast, so this lookup can only fail by returning null.
      View viewMask = ViewBindings.findChildViewById(rootView, id);
      if (viewMask == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded. Arguments must follow the constructor's
      // parameter order, because many share a type and a swapped pair would still compile.
      return new ItemUserVideoDetailsBinding((ConstraintLayout) rootView, emptyControlVideo,
          frameImg, ivFollow, ivGratiaTag, ivUserHead, llBuyVip, llCall, tvAge, tvDescribe,
          tvGotoChat, tvNickName, tvTip, viewMask);
    }
    // getResourceName gives the package:type/entry form of the id. The exception is
    // NullPointerException even though nothing was dereferenced.
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
