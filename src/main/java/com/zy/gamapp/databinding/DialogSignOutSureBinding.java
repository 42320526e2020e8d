/*
 * Inflates dialog_sign_out_sure, or binds an existing view of it, and exposes cancel_btn, sure_btn
 * and titleTv as TextViews plus a container field. bind finds the three TextViews in that order.
 * On the first missing one it throws a NullPointerException carrying that view's resource name.
 */
package com.zy.gamapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cy.yuetian.R;

/**
 * View binding for dialog_sign_out_sure.
 */
public final class DialogSignOutSureBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancelBtn;

  /**
   * Holds the same LinearLayout object as rootView, since bind assigns the root to it rather than
   * searching for a child.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView sureBtn;

  @NonNull
  public final TextView titleTv;

  private DialogSignOutSureBinding(@NonNull LinearLayout rootView,
      @NonNull TextView cancelBtn,
      @NonNull LinearLayout container,
      @NonNull TextView sureBtn,
      @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.container = container;
    this.sureBtn = sureBtn;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSignOutSureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSignOutSureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that the root itself comes back; that root is what bind assigns to both
    // rootView and container.
    View root = inflater.inflate(R.layout.dialog_sign_out_sure, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSignOutSureBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cancel_btn;
      TextView cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      // There is no lookup or null check: container is the root itself, so it cannot be missing,
      // and getRoot() and container return the same view.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.sure_btn;
      TextView sureBtn = ViewBindings.findChildViewById(rootView, id);
      if (sureBtn == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout twice, once here and once above for container, and both
      // casts yield the same object.
      return new DialogSignOutSureBinding((LinearLayout) rootView, cancelBtn, container, sureBtn, titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
