/*
 * Wraps dialog_affinity_apply: a LinearLayout root holding two avatar panels, a close image, a
 * gift image and six text views. inflate builds the layout and may add it to parent. bind looks up
 * the ten children in a fixed order, stops at the first missing one, and reports that one by
 * resource name in a NullPointerException.
 */
package com.zy.gamapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cy.yuetian.R;
import com.tencent.qcloud.tim.uikit.component.svga.AvatarPanel;

/**
 * View binding for dialog_affinity_apply.
 */
public final class DialogAffinityApplyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * AvatarPanel comes from the chat UI library; this class only holds it, as it does headRight.
   */
  @NonNull
  public final AvatarPanel headLeft;

  @NonNull
  public final AvatarPanel headRight;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivGift;

  @NonNull
  public final TextView tvDescription;

  /**
   * Found through R.id.tvGiftInfo, while tvGiftName comes from tv_gift_name; field names are camel
   * case whatever the id's spelling.
   */
  @NonNull
  public final TextView tvGiftInfo;

  @NonNull
  public final TextView tvGiftName;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvWait;

  private DialogAffinityApplyBinding(@NonNull LinearLayout rootView,
      @NonNull AvatarPanel headLeft,
      @NonNull AvatarPanel headRight,
      @NonNull ImageView ivClose,
      @NonNull ImageView ivGift,
      @NonNull TextView tvDescription,
      @NonNull TextView tvGiftInfo,
      @NonNull TextView tvGiftName,
      @NonNull TextView tvHint,
      @NonNull TextView tvTime,
      @NonNull TextView tvWait) {
    this.rootView = rootView;
    this.headLeft = headLeft;
    this.headRight = headRight;
    this.ivClose = ivClose;
    this.ivGift = ivGift;
    this.tvDescription = tvDescription;
    this.tvGiftInfo = tvGiftInfo;
    this.tvGiftName = tvGiftName;
    this.tvHint = tvHint;
    this.tvTime = tvTime;
    this.tvWait = tvWait;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAffinityApplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAffinityApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent without attaching so the parent supplies layout params; parent must
    // be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_affinity_apply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAffinityApplyBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every lookup, so a break leaves it on the first missing view; if head_left
    // and head_right are found but iv_close is not, the message names iv_close and nothing after
    // it is looked up.
    missingId: {
      id = R.id.head_left;
      AvatarPanel headLeft = ViewBindings.findChildViewById(rootView, id);
      if (headLeft == null) {
        break missingId;
      }

      id = R.id.head_right;
      AvatarPanel headRight = ViewBindings.findChildViewById(rootView, id);
      if (headRight == null) {
        break missingId;
      }

      // Searches only within this rootView, so the same id used in other layouts does not
      // interfere.
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivGift;
      ImageView ivGift = ViewBindings.findChildViewById(rootView, id);
      if (ivGift == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvGiftInfo;
      TextView tvGiftInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftInfo == null) {
        break missingId;
      }

      // The id is spelled tv_gift_name in snake case, unlike its camel-case neighbours; the lookup
      // must use the id exactly as the layout declares it.
      id = R.id.tv_gift_name;
      TextView tvGiftName = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftName == null) {
        break missingId;
      }

      id = R.id.tvHint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvWait;
      TextView tvWait = ViewBindings.findChildViewById(rootView, id);
      if (tvWait == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameters; six of them are TextViews, so
      // a swap would still compile but bind the wrong views.
      return new DialogAffinityApplyBinding((LinearLayout) rootView, headLeft, headRight, ivClose, ivGift, tvDescription, tvGiftInfo, tvGiftName, tvHint, tvTime, tvWait);
    }
    // getResourceName gives the full package:type/name of the missing id for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
