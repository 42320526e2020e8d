/*
 * Binds the dialog_charge_exit layout to typed fields: a close image, title and content text, and
 * two text buttons. bind looks up five children by id in a fixed order and throws a
 * NullPointerException naming the first one missing. The container field is never looked up; it is
 * the root itself cast to LinearLayout. Both inflate overloads end by calling bind on the freshly
 * inflated root.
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

/**
 * View binding for dialog_charge_exit.
 */
public final class DialogChargeExitBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView closeIv;

  /**
   * Refers to the same object as rootView, since both come from the one root view.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView contentTv;

  @NonNull
  public final TextView rechargeBtn;

  @NonNull
  public final TextView taskBtn;

  @NonNull
  public final TextView titleTv;

  private DialogChargeExitBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView closeIv,
      @NonNull LinearLayout container,
      @NonNull TextView contentTv,
      @NonNull TextView rechargeBtn,
      @NonNull TextView taskBtn,
      @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.closeIv = closeIv;
    this.container = container;
    this.contentTv = contentTv;
    this.rechargeBtn = rechargeBtn;
    this.taskBtn = taskBtn;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChargeExitBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChargeExitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so parent only supplies layout params; the explicit attach below
    // needs parent non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_charge_exit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChargeExitBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run close_iv, content_tv, recharge_btn, task_btn, titleTv; id always holds the one
      // just tried.
      id = R.id.close_iv;
      ImageView closeIv = ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      // No lookup or null check here. A root that is not a LinearLayout fails at this cast with a
      // ClassCastException, not the missing-view exception.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.content_tv;
      TextView contentTv = ViewBindings.findChildViewById(rootView, id);
      if (contentTv == null) {
        break missingId;
      }

      id = R.id.recharge_btn;
      TextView rechargeBtn = ViewBindings.findChildViewById(rootView, id);
      if (rechargeBtn == null) {
        break missingId;
      }

      id = R.id.task_btn;
      TextView taskBtn = ViewBindings.findChildViewById(rootView, id);
      if (taskBtn == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as container.
      return new DialogChargeExitBinding((LinearLayout) rootView, closeIv, container, contentTv, rechargeBtn, taskBtn, titleTv);
    }
    // Reached only through a break, so id is the first required view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
