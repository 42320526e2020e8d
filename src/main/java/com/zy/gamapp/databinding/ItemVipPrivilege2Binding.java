/*
 * Binds item_vip_privilege2, a ConstraintLayout root with four required children: an image view, a
 * LinearLayoutCompat and two text views. inflate creates the tree and passes its root to bind.
 * bind looks the children up in field order and casts each to its field type. It builds the
 * binding only when all four exist; otherwise it throws naming the first id not found.
 */
package com.zy.gamapp.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.cy.yuetian.R;

@SuppressWarnings("unchecked")
public final class ItemVipPrivilege2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView iconIv;

  /**
   * Typed as the AppCompat LinearLayoutCompat, so the view with id llBg must be that class or a
   * subclass, or bind's cast throws ClassCastException.
   */
  @NonNull
  public final LinearLayoutCompat llBg;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final TextView remarkTv;

  private ItemVipPrivilege2Binding(@NonNull ConstraintLayout rootView, @NonNull ImageView iconIv,
      @NonNull LinearLayoutCompat llBg, @NonNull TextView nameTv, @NonNull TextView remarkTv) {
    this.rootView = rootView;
    this.iconIv = iconIv;
    this.llBg = llBg;
    this.nameTv = nameTv;
    this.remarkTv = remarkTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVipPrivilege2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVipPrivilege2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only provides layout params here. Attaching happens in the addView
    // below, which throws NullPointerException for a null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_vip_privilege2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVipPrivilege2Binding bind(@NonNull View rootView) {
    // Every child view is required; the id of the first missing one is reported.
    int id;
    // A null lookup breaks out of this block with id still holding the searched id, which the code
    // after the block uses for the message.
    missingId: {
      id = R.id.icon_iv;
      ImageView iconIv = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconIv == null) {
        break missingId;
      }

      id = R.id.llBg;
      LinearLayoutCompat llBg = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (llBg == null) {
        break missingId;
      }

      id = R.id.name_tv;
      TextView nameTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.remark_tv;
      TextView remarkTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (remarkTv == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded. The root cast requires the top element to be
      // a ConstraintLayout.
      return new ItemVipPrivilege2Binding((ConstraintLayout) rootView, iconIv, llBg, nameTv,
          remarkTv);
    }
    // getResourceName returns the package:type/entry form of the missing id for the exception
    // text.
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
