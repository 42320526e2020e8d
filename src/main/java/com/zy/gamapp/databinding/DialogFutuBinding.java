/*
 * Maps the dialog_futu layout onto typed fields for a ConstraintLayout root and nine views inside
 * it. inflate builds the view tree and passes its root to bind. bind looks the nine views up by ID
 * one after another and throws NullPointerException naming the first one that is absent. The root
 * is stored twice, as rootView and as container, so both fields refer to one object.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.cy.yuetian.R;

public final class DialogFutuBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final ImageView confirmBtn;

  /**
   * The same object as rootView, since bind takes it from the root rather than from a lookup.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final RecyclerView futuView;

  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final ImageView singleImgIv;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final View view1;

  private DialogFutuBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView closeIv,
      @NonNull ImageView confirmBtn, @NonNull ConstraintLayout container,
      @NonNull RecyclerView futuView, @NonNull ImageView imageView1, @NonNull TextView nameTv,
      @NonNull ImageView singleImgIv, @NonNull TextView titleTv, @NonNull TextView tvContent,
      @NonNull View view1) {
    this.rootView = rootView;
    this.closeIv = closeIv;
    this.confirmBtn = confirmBtn;
    this.container = container;
    this.futuView = futuView;
    this.imageView1 = imageView1;
    this.nameTv = nameTv;
    this.singleImgIv = singleImgIv;
    this.titleTv = titleTv;
    this.tvContent = tvContent;
    this.view1 = view1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFutuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFutuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the result is the layout's root; the manual addView below
    // then needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_futu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFutuBinding bind(@NonNull View rootView) {
    // The first missing view breaks out to the error below.
    int id;
    // Lookups run in this fixed order, so with both name_tv and view1 absent the error names only
    // name_tv, the earlier of the two.
    missingId: {
      id = R.id.close_iv;
      ImageView closeIv = ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.confirm_btn;
      ImageView confirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (confirmBtn == null) {
        break missingId;
      }

      // ViewBindings.findChildViewById searches only the root's descendants, so the root is taken
      // directly here. This cast comes before the remaining lookups, so a root that is not a
      // ConstraintLayout throws ClassCastException even when later views are missing.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.futuView;
      // The generic lookup casts on assignment, so a view under futuView that is not a
      // RecyclerView throws ClassCastException instead of the missing-view error.
      RecyclerView futuView = ViewBindings.findChildViewById(rootView, id);
      if (futuView == null) {
        break missingId;
      }

      id = R.id.imageView1;
      ImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      id = R.id.name_tv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.single_img_iv;
      ImageView singleImgIv = ViewBindings.findChildViewById(rootView, id);
      if (singleImgIv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.view1;
      // Typed as plain View, so any widget class under view1 satisfies this lookup.
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      return new DialogFutuBinding((ConstraintLayout) rootView, closeIv, confirmBtn, container,
          futuView, imageView1, nameTv, singleImgIv, titleTv, tvContent, view1);
    }
    // getResourceName turns the numeric id back into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
