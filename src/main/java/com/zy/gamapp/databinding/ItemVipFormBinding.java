/*
 * Binds the item_vip_form layout, whose root ConstraintLayout is exposed twice: as the private
 * root returned by getRoot and as the public clForm field. inflate builds the tree and passes its
 * root to bind. bind looks up six children in field order, casting the three text views and
 * keeping the three plain views uncast, then calls the private constructor. A missing child makes
 * bind throw rather than return a partial binding, so every field of a returned instance is set.
 */
package com.zy.gamapp.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.cy.yuetian.R;

@SuppressWarnings("unchecked")
public final class ItemVipFormBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bg1;

  @NonNull
  public final View bg2;

  /**
   * The same object as rootView, so changes made through either reference act on one view.
   */
  @NonNull
  public final ConstraintLayout clForm;

  @NonNull
  public final TextView tvHaveVipDes;

  @NonNull
  public final TextView tvNoVipDes;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final View viewC;

  private ItemVipFormBinding(@NonNull ConstraintLayout rootView, @NonNull View bg1,
      @NonNull View bg2, @NonNull ConstraintLayout clForm, @NonNull TextView tvHaveVipDes,
      @NonNull TextView tvNoVipDes, @NonNull TextView tvType, @NonNull View viewC) {
    this.rootView = rootView;
    this.bg1 = bg1;
    this.bg2 = bg2;
    this.clForm = clForm;
    this.tvHaveVipDes = tvHaveVipDes;
    this.tvNoVipDes = tvNoVipDes;
    this.tvType = tvType;
    this.viewC = viewC;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVipFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVipFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the parent's layout params still apply; the addView
    // below attaches it. A null parent with attachToParent true throws NullPointerException there.
    View root = inflater.inflate(R.layout.item_vip_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVipFormBinding bind(@NonNull View rootView) {
    // Every child view is required; the id of the first missing one is reported.
    int id;
    missingId: {
      id = R.id.bg1;
      // Not cast, so any view class with this id is accepted and the lookup fails only on null.
      View bg1 = ViewBindings.findChildViewById(rootView, id);
      if (bg1 == null) {
        break missingId;
      }

      id = R.id.bg2;
      View bg2 = ViewBindings.findChildViewById(rootView, id);
      if (bg2 == null) {
        break missingId;
      }

      // The root itself is the clForm view.
      ConstraintLayout clForm = (ConstraintLayout) rootView;

      id = R.id.tvHaveVipDes;
      TextView tvHaveVipDes = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvHaveVipDes == null) {
        break missingId;
      }

      id = R.id.tvNoVipDes;
      TextView tvNoVipDes = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNoVipDes == null) {
        break missingId;
      }

      id = R.id.tvType;
      TextView tvType = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.viewC;
      View viewC = ViewBindings.findChildViewById(rootView, id);
      if (viewC == null) {
        break missingId;
      }

      // clForm and the first argument are the same root object. The root is taken directly because
      // findChildViewById searches only below rootView and would never return it.
      return new ItemVipFormBinding((ConstraintLayout) rootView, bg1, bg2, clForm, tvHaveVipDes,
          tvNoVipDes, tvType, viewC);
    }
    // After a break, id is the last one assigned, so the message names the child that was not
    // found. The root cannot cause this path because it is never looked up.
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
