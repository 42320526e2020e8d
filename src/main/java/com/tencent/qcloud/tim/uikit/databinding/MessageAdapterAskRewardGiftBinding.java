/*
 * Exposes the views of the message_adapter_ask_reward_gift layout as final fields, for code that
 * fills in a gift card with image, title, price and send texts. inflate produces the tree and
 * passes it to bind, which looks up six children by their snake_case IDs in a fixed order. bind
 * constructs the binding only when every lookup succeeds; otherwise it throws, naming the first
 * missing ID. The binding holds no other state, and every field is set once in the private
 * constructor.
 */
package com.tencent.qcloud.tim.uikit.databinding;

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

import com.tencent.qcloud.tim.uikit.R;

public final class MessageAdapterAskRewardGiftBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not found by ID, so bind can never fail on it. Changes made through this field affect the same
   * view that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout askRewardGiftCard;

  @NonNull
  public final ConstraintLayout giftContent;

  @NonNull
  public final ImageView ivGift;

  @NonNull
  public final TextView tvCloseNum;

  /**
   * A TextView found under R.id.tv_gift, distinct from ivGift, which is found under R.id.iv_gift.
   */
  @NonNull
  public final TextView tvGift;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvSend;

  @NonNull
  public final TextView tvTitle;

  private MessageAdapterAskRewardGiftBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout askRewardGiftCard, @NonNull ConstraintLayout giftContent,
      @NonNull ImageView ivGift, @NonNull TextView tvCloseNum, @NonNull TextView tvGift,
      @NonNull TextView tvPrice, @NonNull TextView tvSend, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.askRewardGiftCard = askRewardGiftCard;
    this.giftContent = giftContent;
    this.ivGift = ivGift;
    this.tvCloseNum = tvCloseNum;
    this.tvGift = tvGift;
    this.tvPrice = tvPrice;
    this.tvSend = tvSend;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageAdapterAskRewardGiftBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent, so the returned root is detached and has
    // no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageAdapterAskRewardGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself, so the root is what bind receives. The parent,
    // if given, only supplies layout params.
    View root = inflater.inflate(R.layout.message_adapter_ask_reward_gift, parent, false);
    // A true attachToParent with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageAdapterAskRewardGiftBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its ID so the exception can name it.
    int id;
    // Field names are camelCase but the IDs are snake_case; for example, tvCloseNum is found under
    // R.id.tv_close_num. Renaming an ID in the layout requires changing the constant here.
    missingId: {
      // The root itself is also the askRewardGiftCard view.
      ConstraintLayout rootView2 = (ConstraintLayout) rootView;

      // The root cast above runs before any lookup. A root that is not a ConstraintLayout
      // therefore throws ClassCastException before any missing-ID check.
      id = R.id.gift_content;
      ConstraintLayout giftContent = ViewBindings.findChildViewById(rootView, id);
      if (giftContent == null) {
        break missingId;
      }

      id = R.id.iv_gift;
      ImageView ivGift = ViewBindings.findChildViewById(rootView, id);
      if (ivGift == null) {
        break missingId;
      }

      id = R.id.tv_close_num;
      TextView tvCloseNum = ViewBindings.findChildViewById(rootView, id);
      if (tvCloseNum == null) {
        break missingId;
      }

      id = R.id.tv_gift;
      TextView tvGift = ViewBindings.findChildViewById(rootView, id);
      if (tvGift == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_send;
      TextView tvSend = ViewBindings.findChildViewById(rootView, id);
      if (tvSend == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView2 fills two constructor slots: the private root and askRewardGiftCard.
      return new MessageAdapterAskRewardGiftBinding(rootView2, rootView2, giftContent, ivGift,
          tvCloseNum, tvGift, tvPrice, tvSend, tvTitle);
    }
    // For example, if gift_content and iv_gift are found but tv_close_num is not, id is
    // R.id.tv_close_num and the four later lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
