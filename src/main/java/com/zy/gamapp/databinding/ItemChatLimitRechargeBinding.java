/*
 * Binds a list row whose ConstraintLayout root holds a RadiusTextView, two images, a
 * RelativeLayout and a name label. bind resolves the five children by id in declaration order. It
 * stops at the first one that is absent and throws with that id's resource name; otherwise it
 * builds the holder. Both inflate overloads end in bind, so freshly inflated views and existing
 * views go through the same checks.
 */
package com.zy.gamapp.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.cy.yuetian.R;
import com.tencent.qcloud.tuicore.view.RadiusTextView;

public final class ItemChatLimitRechargeBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final RadiusTextView bgLayout;

  public final ImageView iconIv;

  public final ImageView ivTag;

  /**
   * The type is RelativeLayout, matching the view that bind finds under this id.
   */
  public final RelativeLayout linearLayout;

  public final TextView tvName;

  private ItemChatLimitRechargeBinding(ConstraintLayout rootView,
      RadiusTextView bgLayout, ImageView iconIv, ImageView ivTag,
      RelativeLayout linearLayout, TextView tvName) {
    this.rootView = rootView;
    this.bgLayout = bgLayout;
    this.iconIv = iconIv;
    this.ivTag = ivTag;
    this.linearLayout = linearLayout;
    this.tvName = tvName;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ItemChatLimitRechargeBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemChatLimitRechargeBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The root gets the parent's layout params but is attached only by the addView below. A true
    // attachToParent with a null parent throws there.
    View root = inflater.inflate(R.layout.item_chat_limit_recharge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemChatLimitRechargeBinding bind(View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // A null result means the layout has no view with this id below the root. Breaking out
      // leaves id set, so the error path can name it.
      id = R.id.bgLayout;
      RadiusTextView bgLayout = ViewBindings.findChildViewById(rootView, id);
      if (bgLayout == null) {
        break missingId;
      }

      id = R.id.icon_iv;
      ImageView iconIv = ViewBindings.findChildViewById(rootView, id);
      if (iconIv == null) {
        break missingId;
      }

      id = R.id.ivTag;
      ImageView ivTag = ViewBindings.findChildViewById(rootView, id);
      if (ivTag == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      // The lookup is generic, so the RelativeLayout type is checked only when the result is
      // assigned here. A view of another class under this id throws a ClassCastException instead
      // of being reported as missing.
      RelativeLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new ItemChatLimitRechargeBinding((ConstraintLayout) rootView, bgLayout, iconIv, ivTag,
          linearLayout, tvName);
    }
    // This line is reached only through a break, so id is the first lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
