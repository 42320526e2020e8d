/*
 * Exposes the four required views of the dialog_buy_vip_exit layout, whose root is a LinearLayout,
 * through typed fields. The inflate overloads create the tree and delegate to bind, which finds
 * each view by id in order and builds the binding only if none is missing. Both buttons are cast
 * to RadiusTextView, so the layout must use that class or a subclass for them.
 */
package com.zy.gamapp.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.cy.yuetian.R;
import com.tencent.qcloud.tuicore.view.RadiusTextView;

public final class DialogBuyVipExitBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadiusTextView cancelBtn;

  @NonNull
  public final RadiusTextView confirmBtn;

  @NonNull
  public final RecyclerView itemRcv;

  @NonNull
  public final TextView titleTv;

  private DialogBuyVipExitBinding(@NonNull LinearLayout rootView,
      @NonNull RadiusTextView cancelBtn, @NonNull RadiusTextView confirmBtn,
      @NonNull RecyclerView itemRcv, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.confirmBtn = confirmBtn;
    this.itemRcv = itemRcv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBuyVipExitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBuyVipExitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the layout root, not the parent, comes back for bind; the parent only
    // contributes LayoutParams, and attachToParent true needs it non-null.
    View root = inflater.inflate(R.layout.dialog_buy_vip_exit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBuyVipExitBinding bind(@NonNull View rootView) {
    int id;
    // A break exits with id set to the lookup that returned null; if cancel_btn and title_tv are
    // both missing, cancel_btn is reported because it is checked first.
    missingId: {
      id = R.id.cancel_btn;
      RadiusTextView cancelBtn = (RadiusTextView) ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.confirm_btn;
      RadiusTextView confirmBtn = (RadiusTextView) ViewBindings.findChildViewById(rootView, id);
      if (confirmBtn == null) {
        break missingId;
      }

      id = R.id.itemRcv;
      RecyclerView itemRcv = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (itemRcv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast only after all four lookups have passed.
      return new DialogBuyVipExitBinding((LinearLayout) rootView, cancelBtn, confirmBtn, itemRcv,
          titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
