/*
 * Wraps one inflated call-record row and exposes its twelve child views as final fields, so
 * callers do not repeat id lookups. Both inflate overloads load the layout and pass the root to
 * bind. bind resolves each child by id in a fixed order and builds the holder through the private
 * constructor. bind can also be called on a view that is already inflated. The references never
 * change after construction, so an adapter can keep one instance per row view.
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

import com.cy.yuetian.R;
import com.tencent.qcloud.tuicore.view.RadiusTextView;
import com.tencent.qcloud.tuicore.view.RoundedCornerImageView;

public final class ItemCallRecordBinding implements ViewBinding {
  /**
   * This is the root of the inflated layout. bind casts whatever view it receives to
   * ConstraintLayout, so a root of any other type throws a ClassCastException there.
   */
  private final ConstraintLayout rootView;

  public final TextView callDateTv;

  public final ImageView callReceiveImg;

  public final TextView callReceiveTv;

  public final ImageView callTypeImg;

  public final TextView closeFriendTv;

  public final RoundedCornerImageView headImg;

  public final ImageView ivOfficial;

  public final ImageView maskIv;

  public final TextView maskTv;

  public final ImageView onlineImg;

  public final RadiusTextView userIdTv;

  public final TextView userNameTv;

  /**
   * The constructor is private, so every instance comes from bind, which has already checked that
   * none of these arguments is null.
   */
  private ItemCallRecordBinding(ConstraintLayout rootView, TextView callDateTv,
      ImageView callReceiveImg, TextView callReceiveTv,
      ImageView callTypeImg, TextView closeFriendTv,
      RoundedCornerImageView headImg, ImageView ivOfficial,
      ImageView maskIv, TextView maskTv, ImageView onlineImg,
      RadiusTextView userIdTv, TextView userNameTv) {
    this.rootView = rootView;
    this.callDateTv = callDateTv;
    this.callReceiveImg = callReceiveImg;
    this.callReceiveTv = callReceiveTv;
    this.callTypeImg = callTypeImg;
    this.closeFriendTv = closeFriendTv;
    this.headImg = headImg;
    this.ivOfficial = ivOfficial;
    this.maskIv = maskIv;
    this.maskTv = maskTv;
    this.onlineImg = onlineImg;
    this.userIdTv = userIdTv;
    this.userNameTv = userNameTv;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * This overload inflates without a parent, so LayoutInflater has nothing to build layout params
   * from, and the root's layout_ attributes are dropped until the view is added to a parent.
   */
  public static ItemCallRecordBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemCallRecordBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false gives the root layout params suited to that parent without
    // attaching it. Attachment then happens through addView only when asked. If attachToParent is
    // true, parent must not be null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.item_call_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemCallRecordBinding bind(View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this labelled block with id still set to that view's id.
    // Control therefore reaches the error path below only on a miss, and a full run returns from
    // inside the block.
    missingId: {
      id = R.id.call_date_tv;
      // Each lookup searches below rootView, and the views are checked in this order, so only the
      // first missing view is reported even when several are absent.
      TextView callDateTv = ViewBindings.findChildViewById(rootView, id);
      if (callDateTv == null) {
        break missingId;
      }

      id = R.id.call_receive_img;
      ImageView callReceiveImg = ViewBindings.findChildViewById(rootView, id);
      if (callReceiveImg == null) {
        break missingId;
      }

      id = R.id.call_receive_tv;
      TextView callReceiveTv = ViewBindings.findChildViewById(rootView, id);
      if (callReceiveTv == null) {
        break missingId;
      }

      id = R.id.call_type_img;
      ImageView callTypeImg = ViewBindings.findChildViewById(rootView, id);
      if (callTypeImg == null) {
        break missingId;
      }

      id = R.id.close_friend_tv;
      TextView closeFriendTv = ViewBindings.findChildViewById(rootView, id);
      if (closeFriendTv == null) {
        break missingId;
      }

      id = R.id.head_img;
      RoundedCornerImageView headImg = ViewBindings.findChildViewById(rootView, id);
      if (headImg == null) {
        break missingId;
      }

      id = R.id.iv_official;
      ImageView ivOfficial = ViewBindings.findChildViewById(rootView, id);
      if (ivOfficial == null) {
        break missingId;
      }

      id = R.id.mask_iv;
      ImageView maskIv = ViewBindings.findChildViewById(rootView, id);
      if (maskIv == null) {
        break missingId;
      }

      id = R.id.mask_tv;
      TextView maskTv = ViewBindings.findChildViewById(rootView, id);
      if (maskTv == null) {
        break missingId;
      }

      id = R.id.online_img;
      ImageView onlineImg = ViewBindings.findChildViewById(rootView, id);
      if (onlineImg == null) {
        break missingId;
      }

      id = R.id.user_id_tv;
      RadiusTextView userIdTv = ViewBindings.findChildViewById(rootView, id);
      if (userIdTv == null) {
        break missingId;
      }

      id = R.id.user_name_tv;
      TextView userNameTv = ViewBindings.findChildViewById(rootView, id);
      if (userNameTv == null) {
        break missingId;
      }

      return new ItemCallRecordBinding((ConstraintLayout) rootView, callDateTv, callReceiveImg,
          callReceiveTv, callTypeImg, closeFriendTv, headImg, ivOfficial, maskIv, maskTv, onlineImg,
          userIdTv, userNameTv);
    }
    // getResourceName turns the numeric id into its package:type/entry name. If call_date_tv is
    // absent, for example, the message ends with that full resource name rather than a bare
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
