/*
 * Inflates the dialog_upload_head_image layout and binds thirteen views under a ConstraintLayout
 * root: five ImageView fields, a nested ConstraintLayout, a LinearLayout, five TextView fields and
 * a Button. Both inflate overloads pass the new view tree to bind, which looks up the children one
 * by one in field order and stops at the first missing one, throwing NullPointerException with its
 * resource name. Construction happens only when all thirteen are present, so every public field is
 * non-null.
 */
package com.zy.gamapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cy.yuetian.R;

public final class DialogUploadHeadImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final ImageView ivHeadExample1;

  @NonNull
  public final ImageView ivHeadExample2;

  @NonNull
  public final ImageView ivHeadExample3;

  @NonNull
  public final ImageView ivHeadExample4;

  /**
   * A ConstraintLayout nested inside the root; it is exposed alongside its own children, so
   * callers can act on the group as a whole as well as on individual views.
   */
  @NonNull
  public final ConstraintLayout llImage;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final TextView tvTip1;

  @NonNull
  public final TextView tvTip2;

  @NonNull
  public final TextView tvTip3;

  @NonNull
  public final TextView tvTitle1;

  @NonNull
  public final TextView tvTitle2;

  @NonNull
  public final Button uploadHeadBtn;

  private DialogUploadHeadImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivHead, @NonNull ImageView ivHeadExample1,
      @NonNull ImageView ivHeadExample2, @NonNull ImageView ivHeadExample3,
      @NonNull ImageView ivHeadExample4, @NonNull ConstraintLayout llImage,
      @NonNull LinearLayout llTitle, @NonNull TextView tvTip1, @NonNull TextView tvTip2,
      @NonNull TextView tvTip3, @NonNull TextView tvTitle1, @NonNull TextView tvTitle2,
      @NonNull Button uploadHeadBtn) {
    this.rootView = rootView;
    this.ivHead = ivHead;
    this.ivHeadExample1 = ivHeadExample1;
    this.ivHeadExample2 = ivHeadExample2;
    this.ivHeadExample3 = ivHeadExample3;
    this.ivHeadExample4 = ivHeadExample4;
    this.llImage = llImage;
    this.llTitle = llTitle;
    this.tvTip1 = tvTip1;
    this.tvTip2 = tvTip2;
    this.tvTip3 = tvTip3;
    this.tvTitle1 = tvTitle1;
    this.tvTitle2 = tvTitle2;
    this.uploadHeadBtn = uploadHeadBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUploadHeadImageBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root's layout_* attributes produce no LayoutParams, so the caller sets
    // them when adding the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUploadHeadImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred to addView below; the parent only affects LayoutParams, and
    // attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_upload_head_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUploadHeadImageBinding bind(@NonNull View rootView) {
    int id;
    // All thirteen lookups share one labeled block so every failure reaches the same throw; id is
    // reassigned before each search and therefore names whichever view broke out.
    missingId: {
      id = R.id.ivHead;
      // findChildViewById searches each direct child of rootView together with its whole subtree,
      // so views placed inside llImage or llTitle are still found from the root.
      ImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.ivHeadExample1;
      ImageView ivHeadExample1 = ViewBindings.findChildViewById(rootView, id);
      if (ivHeadExample1 == null) {
        break missingId;
      }

      id = R.id.ivHeadExample2;
      ImageView ivHeadExample2 = ViewBindings.findChildViewById(rootView, id);
      if (ivHeadExample2 == null) {
        break missingId;
      }

      id = R.id.ivHeadExample3;
      ImageView ivHeadExample3 = ViewBindings.findChildViewById(rootView, id);
      if (ivHeadExample3 == null) {
        break missingId;
      }

      id = R.id.ivHeadExample4;
      ImageView ivHeadExample4 = ViewBindings.findChildViewById(rootView, id);
      if (ivHeadExample4 == null) {
        break missingId;
      }

      id = R.id.llImage;
      // The local type fixes the expected class; a view with this id that is not a
      // ConstraintLayout fails with ClassCastException rather than the missing-view message.
      ConstraintLayout llImage = ViewBindings.findChildViewById(rootView, id);
      if (llImage == null) {
        break missingId;
      }

      id = R.id.llTitle;
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      // The tip and title text views are checked in numeric order, tvTip1 through tvTip3 and then
      // tvTitle1 and tvTitle2, which decides which name is reported when several are absent.
      id = R.id.tvTip1;
      TextView tvTip1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTip1 == null) {
        break missingId;
      }

      id = R.id.tvTip2;
      TextView tvTip2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTip2 == null) {
        break missingId;
      }

      id = R.id.tvTip3;
      TextView tvTip3 = ViewBindings.findChildViewById(rootView, id);
      if (tvTip3 == null) {
        break missingId;
      }

      id = R.id.tvTitle1;
      TextView tvTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle1 == null) {
        break missingId;
      }

      id = R.id.tvTitle2;
      TextView tvTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle2 == null) {
        break missingId;
      }

      // This id is the snake_case upload_head_btn while the field is uploadHeadBtn; it is the last
      // check, so it is reported only when the twelve views before it were all found.
      id = R.id.upload_head_btn;
      Button uploadHeadBtn = ViewBindings.findChildViewById(rootView, id);
      if (uploadHeadBtn == null) {
        break missingId;
      }

      // Every lookup succeeded; the cast requires the layout root to be a ConstraintLayout and
      // throws ClassCastException otherwise.
      return new DialogUploadHeadImageBinding((ConstraintLayout) rootView, ivHead, ivHeadExample1,
          ivHeadExample2, ivHeadExample3, ivHeadExample4, llImage, llTitle, tvTip1, tvTip2, tvTip3,
          tvTitle1, tvTitle2, uploadHeadBtn);
    }
    // Example: if ivHeadExample3 and tvTip2 are both missing, the search stops at ivHeadExample3
    // because it comes earlier, and the message ends in a name of the form
    // package:id/ivHeadExample3.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
