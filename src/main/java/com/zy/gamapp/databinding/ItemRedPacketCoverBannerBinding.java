/*
 * Holds typed references to the views of the item_red_packet_cover_banner layout, whose root must
 * be a LinearLayout. Both inflate overloads inflate the layout and hand its root to bind. bind
 * looks up each required child by id and passes them all to the private constructor. If any id is
 * not found, bind throws a NullPointerException naming the first missing id, so removing or
 * renaming one of these ids in the layout fails at bind time rather than when a field is later
 * used. Every field is final and set once; the instance keeps no other state.
 */
package com.zy.gamapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cy.yuetian.R;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * View binding for item_red_packet_cover_banner.
 */
public final class ItemRedPacketCoverBannerBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the view it receives to LinearLayout, so a layout with a
   * different root type fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeableImageView avatar;

  @NonNull
  public final FrameLayout converFrameLayout;

  @NonNull
  public final TextView coverName;

  @NonNull
  public final ImageView floodlightIv;

  @NonNull
  public final TextView globalBg;

  @NonNull
  public final TextView mRedPackeContentCl;

  @NonNull
  public final ImageView mRedPackeOpenIV;

  @NonNull
  public final TextView mRedPackeRemarkTV;

  @NonNull
  public final TextView nameSnatchRedPacket;

  @NonNull
  public final ImageView redPacketBgBottomIv;
  @NonNull
  public final ImageView redPacketBgIv;

  @NonNull
  public final ImageView redPacketBgIv0;

  @NonNull
  public final ImageView redPacketBgIv1;

  @NonNull
  public final TextView redPacketBgIvAnim;

  /**
   * Looked up under the id red_packet_pop_look, the only id in this layout whose resource name
   * differs from its field name.
   */
  @NonNull
  public final TextView redPacketPopLook;
  @NonNull
  public final ImageView redPacketStarEffect;

  /**
   * Only bind calls this, and only after every lookup returned a view, so each argument is
   * non-null; the parameter order must match the argument list at the end of bind.
   */
  private ItemRedPacketCoverBannerBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeableImageView avatar,
      @NonNull FrameLayout converFrameLayout,
      @NonNull TextView coverName,
      @NonNull ImageView floodlightIv,
      @NonNull TextView globalBg,
      @NonNull TextView mRedPackeContentCl,
      @NonNull ImageView mRedPackeOpenIV,
      @NonNull TextView mRedPackeRemarkTV,
      @NonNull TextView nameSnatchRedPacket,
      @NonNull ImageView redPacketBgBottomIv,
      @NonNull ImageView redPacketBgIv,
      @NonNull ImageView redPacketBgIv0,
      @NonNull ImageView redPacketBgIv1,
      @NonNull TextView redPacketBgIvAnim,
      @NonNull TextView redPacketPopLook,
      @NonNull ImageView redPacketStarEffect) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.converFrameLayout = converFrameLayout;
    this.coverName = coverName;
    this.floodlightIv = floodlightIv;
    this.globalBg = globalBg;
    this.mRedPackeContentCl = mRedPackeContentCl;
    this.mRedPackeOpenIV = mRedPackeOpenIV;
    this.mRedPackeRemarkTV = mRedPackeRemarkTV;
    this.nameSnatchRedPacket = nameSnatchRedPacket;
    this.redPacketBgBottomIv = redPacketBgBottomIv;
    this.redPacketBgIv = redPacketBgIv;
    this.redPacketBgIv0 = redPacketBgIv0;
    this.redPacketBgIv1 = redPacketBgIv1;
    this.redPacketBgIvAnim = redPacketBgIvAnim;
    this.redPacketPopLook = redPacketPopLook;
    this.redPacketStarEffect = redPacketStarEffect;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the layout_ attributes on the root element are not turned into
   * layout params; use the three-argument form when the view will be placed in a ViewGroup.
   */
  @NonNull
  public static ItemRedPacketCoverBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRedPacketCoverBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than parent, while parent
    // still supplies layout params; attaching by hand below keeps bind receiving the inflated root
    // in both cases.
    View root = inflater.inflate(R.layout.item_red_packet_cover_banner, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRedPacketCoverBannerBinding bind(@NonNull View rootView) {
    // Always holds the id currently being looked up, so after a break it identifies the first view
    // that was not found.
    int id;
    // Any lookup that returns null breaks out of this labelled block, skipping the constructor and
    // falling through to the throw. For example, if avatar and converFrameLayout are found but
    // coverName is not, id is R.id.coverName when the break runs, and no later lookups are tried.
    missingId: {
      id = R.id.avatar;
      // findChildViewById searches the views under rootView, not rootView itself, and returns null
      // when nothing matches.
      ShapeableImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.converFrameLayout;
      FrameLayout converFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (converFrameLayout == null) {
        break missingId;
      }

      id = R.id.coverName;
      TextView coverName = ViewBindings.findChildViewById(rootView, id);
      if (coverName == null) {
        break missingId;
      }

      id = R.id.floodlightIv;
      ImageView floodlightIv = ViewBindings.findChildViewById(rootView, id);
      if (floodlightIv == null) {
        break missingId;
      }

      id = R.id.globalBg;
      TextView globalBg = ViewBindings.findChildViewById(rootView, id);
      if (globalBg == null) {
        break missingId;
      }

      id = R.id.mRedPackeContentCl;
      TextView mRedPackeContentCl = ViewBindings.findChildViewById(rootView, id);
      if (mRedPackeContentCl == null) {
        break missingId;
      }

      id = R.id.mRedPackeOpenIV;
      ImageView mRedPackeOpenIV = ViewBindings.findChildViewById(rootView, id);
      if (mRedPackeOpenIV == null) {
        break missingId;
      }

      id = R.id.mRedPackeRemarkTV;
      TextView mRedPackeRemarkTV = ViewBindings.findChildViewById(rootView, id);
      if (mRedPackeRemarkTV == null) {
        break missingId;
      }

      id = R.id.nameSnatchRedPacket;
      TextView nameSnatchRedPacket = ViewBindings.findChildViewById(rootView, id);
      if (nameSnatchRedPacket == null) {
        break missingId;
      }

      id = R.id.redPacketBgBottomIv;
      ImageView redPacketBgBottomIv = ViewBindings.findChildViewById(rootView, id);
      if (redPacketBgBottomIv == null) {
        break missingId;
      }

      id = R.id.redPacketBgIv;
      ImageView redPacketBgIv = ViewBindings.findChildViewById(rootView, id);
      if (redPacketBgIv == null) {
        break missingId;
      }

      id = R.id.redPacketBgIv0;
      ImageView redPacketBgIv0 = ViewBindings.findChildViewById(rootView, id);
      if (redPacketBgIv0 == null) {
        break missingId;
      }

      id = R.id.redPacketBgIv1;
      ImageView redPacketBgIv1 = ViewBindings.findChildViewById(rootView, id);
      if (redPacketBgIv1 == null) {
        break missingId;
      }

      id = R.id.redPacketBgIvAnim;
      TextView redPacketBgIvAnim = ViewBindings.findChildViewById(rootView, id);
      if (redPacketBgIvAnim == null) {
        break missingId;
      }

      id = R.id.red_packet_pop_look;
      TextView redPacketPopLook = ViewBindings.findChildViewById(rootView, id);
      if (redPacketPopLook == null) {
        break missingId;
      }

      id = R.id.redPacketStarEffect;
      ImageView redPacketStarEffect = ViewBindings.findChildViewById(rootView, id);
      if (redPacketStarEffect == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups returned a view.
      return new ItemRedPacketCoverBannerBinding((LinearLayout) rootView, avatar, converFrameLayout, coverName, floodlightIv, globalBg, mRedPackeContentCl, mRedPackeOpenIV, mRedPackeRemarkTV, nameSnatchRedPacket, redPacketBgBottomIv, redPacketBgIv, redPacketBgIv0, redPacketBgIv1, redPacketBgIvAnim, redPacketPopLook, redPacketStarEffect);
    }
    // getResourceName turns the numeric id into its full resource name for the message; it runs
    // only on this failure path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
