/*
 * Gives typed access to the dialog_limit_recharge layout: a RecyclerView, a Button, two
 * FrameLayouts, four ImageViews and two TextViews under a LinearLayout root. The static inflate
 * methods inflate the layout unattached, attach it to the parent only when asked, and return
 * bind's result. bind looks up the ten children by id in declaration order and either builds the
 * binding with all of them or throws for the first one missing. Nothing here sets an adapter or
 * layout manager on the RecyclerView, so whatever fills it has to configure it after binding.
 */
package com.zy.gamapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cy.yuetian.R;

/**
 * View binding for dialog_limit_recharge.
 */
public final class DialogLimitRechargeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView aliPayIv;

  @NonNull
  public final FrameLayout aliPayLayout;

  @NonNull
  public final RecyclerView bagRcv;

  @NonNull
  public final Button btnBuy;

  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvBuy;

  @NonNull
  public final TextView tvCountdown;

  @NonNull
  public final ImageView wxPayIv;

  @NonNull
  public final FrameLayout wxPayLayout;

  private DialogLimitRechargeBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView aliPayIv,
      @NonNull FrameLayout aliPayLayout,
      @NonNull RecyclerView bagRcv,
      @NonNull Button btnBuy,
      @NonNull ImageView imageView1,
      @NonNull ImageView ivClose,
      @NonNull TextView tvBuy,
      @NonNull TextView tvCountdown,
      @NonNull ImageView wxPayIv,
      @NonNull FrameLayout wxPayLayout) {
    this.rootView = rootView;
    this.aliPayIv = aliPayIv;
    this.aliPayLayout = aliPayLayout;
    this.bagRcv = bagRcv;
    this.btnBuy = btnBuy;
    this.imageView1 = imageView1;
    this.ivClose = ivClose;
    this.tvBuy = tvBuy;
    this.tvCountdown = tvCountdown;
    this.wxPayIv = wxPayIv;
    this.wxPayLayout = wxPayLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLimitRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLimitRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root, which bind needs. parent is
    // still passed so that its layout params apply when it is present, and it must be non-null if
    // attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_limit_recharge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLimitRechargeBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block; a break out of it skips the return and leads to the throw below, with id left
    // at the failing lookup.
    missingId: {
      id = R.id.aliPayIv;
      ImageView aliPayIv = ViewBindings.findChildViewById(rootView, id);
      if (aliPayIv == null) {
        break missingId;
      }

      id = R.id.aliPayLayout;
      FrameLayout aliPayLayout = ViewBindings.findChildViewById(rootView, id);
      if (aliPayLayout == null) {
        break missingId;
      }

      id = R.id.bagRcv;
      RecyclerView bagRcv = ViewBindings.findChildViewById(rootView, id);
      if (bagRcv == null) {
        break missingId;
      }

      id = R.id.btnBuy;
      Button btnBuy = ViewBindings.findChildViewById(rootView, id);
      if (btnBuy == null) {
        break missingId;
      }

      id = R.id.imageView1;
      ImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      // This child uses the snake_case id iv_close, unlike its neighbours, while the field is
      // named ivClose.
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tvBuy;
      TextView tvBuy = ViewBindings.findChildViewById(rootView, id);
      if (tvBuy == null) {
        break missingId;
      }

      id = R.id.tvCountdown;
      TextView tvCountdown = ViewBindings.findChildViewById(rootView, id);
      if (tvCountdown == null) {
        break missingId;
      }

      id = R.id.wxPayIv;
      ImageView wxPayIv = ViewBindings.findChildViewById(rootView, id);
      if (wxPayIv == null) {
        break missingId;
      }

      id = R.id.wxPayLayout;
      FrameLayout wxPayLayout = ViewBindings.findChildViewById(rootView, id);
      if (wxPayLayout == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed. The argument order must match the private
      // constructor's parameter order, since several arguments share a type and a swap would still
      // compile.
      return new DialogLimitRechargeBinding((LinearLayout) rootView, aliPayIv, aliPayLayout, bagRcv, btnBuy, imageView1, ivClose, tvBuy, tvCountdown, wxPayIv, wxPayLayout);
    }
    // Resource name of the first id not found, for example the name of R.id.bagRcv if the list is
    // absent from the inflated view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
