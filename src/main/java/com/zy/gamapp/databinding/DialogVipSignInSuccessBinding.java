/*
 * Binds the views of the dialog_vip_sign_in_success layout to typed fields. The two inflate
 * overloads build the tree and pass its root to bind. bind looks up all seventeen children by id
 * in field order and throws at the first absent one, or else passes them with the root to the
 * private constructor. view4 is itself a ConstraintLayout inside the tree, but getRoot returns
 * only the root.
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
import com.tencent.qcloud.tuicore.view.RadiusTextView;

public final class DialogVipSignInSuccessBinding implements ViewBinding {
  /**
   * Root of the bound tree; exposed only through getRoot, and a different object from view4 even
   * though both are ConstraintLayouts.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bound as RadiusTextView, so the layout must declare that class under btnClose or the lookup in
   * bind fails with ClassCastException.
   */
  @NonNull
  public final RadiusTextView btnClose;

  @NonNull
  public final ImageView icon1;

  @NonNull
  public final ImageView icon2;

  @NonNull
  public final ImageView icon3;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView tvDes1;

  @NonNull
  public final TextView tvDes2;

  @NonNull
  public final TextView tvDes3;

  @NonNull
  public final RadiusTextView tvExpired1;

  @NonNull
  public final RadiusTextView tvExpired2;

  @NonNull
  public final RadiusTextView tvExpired3;

  @NonNull
  public final TextView tvName3;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final RadiusTextView view1;

  @NonNull
  public final LinearLayoutCompat view2;

  @NonNull
  public final LinearLayoutCompat view3;

  @NonNull
  public final ConstraintLayout view4;

  /**
   * Reachable only from bind, which makes sure every argument is non-null before calling it.
   */
  private DialogVipSignInSuccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull RadiusTextView btnClose, @NonNull ImageView icon1, @NonNull ImageView icon2,
      @NonNull ImageView icon3, @NonNull TextView text1, @NonNull TextView tvDes1,
      @NonNull TextView tvDes2, @NonNull TextView tvDes3, @NonNull RadiusTextView tvExpired1,
      @NonNull RadiusTextView tvExpired2, @NonNull RadiusTextView tvExpired3,
      @NonNull TextView tvName3, @NonNull TextView tvTitle, @NonNull RadiusTextView view1,
      @NonNull LinearLayoutCompat view2, @NonNull LinearLayoutCompat view3,
      @NonNull ConstraintLayout view4) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.icon1 = icon1;
    this.icon2 = icon2;
    this.icon3 = icon3;
    this.text1 = text1;
    this.tvDes1 = tvDes1;
    this.tvDes2 = tvDes2;
    this.tvDes3 = tvDes3;
    this.tvExpired1 = tvExpired1;
    this.tvExpired2 = tvExpired2;
    this.tvExpired3 = tvExpired3;
    this.tvName3 = tvName3;
    this.tvTitle = tvTitle;
    this.view1 = view1;
    this.view2 = view2;
    this.view3 = view3;
    this.view4 = view4;
  }

  /**
   * Returns the exact view bind received, cast to ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument overload with a null parent and no attaching, so no container
   * layout params are applied to the root.
   */
  @NonNull
  public static DialogVipSignInSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; otherwise addView is called on null.
   */
  @NonNull
  public static DialogVipSignInSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from it while
    // returning the layout root itself for bind.
    View root = inflater.inflate(R.layout.dialog_vip_sign_in_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVipSignInSuccessBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its resource name.
    int id;
    // The labeled block holds every lookup; a break skips the return and lands on the throw below
    // with id set to the failing id. Example: with btnClose, icon1 and icon2 present but icon3
    // absent, the message names R.id.icon3, and the later ids are never looked up.
    missingId: {
      id = R.id.btnClose;
      RadiusTextView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.icon1;
      ImageView icon1 = ViewBindings.findChildViewById(rootView, id);
      if (icon1 == null) {
        break missingId;
      }

      id = R.id.icon2;
      ImageView icon2 = ViewBindings.findChildViewById(rootView, id);
      if (icon2 == null) {
        break missingId;
      }

      id = R.id.icon3;
      ImageView icon3 = ViewBindings.findChildViewById(rootView, id);
      if (icon3 == null) {
        break missingId;
      }

      id = R.id.text1;
      TextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.tvDes1;
      TextView tvDes1 = ViewBindings.findChildViewById(rootView, id);
      if (tvDes1 == null) {
        break missingId;
      }

      id = R.id.tvDes2;
      TextView tvDes2 = ViewBindings.findChildViewById(rootView, id);
      if (tvDes2 == null) {
        break missingId;
      }

      id = R.id.tvDes3;
      TextView tvDes3 = ViewBindings.findChildViewById(rootView, id);
      if (tvDes3 == null) {
        break missingId;
      }

      id = R.id.tvExpired1;
      RadiusTextView tvExpired1 = ViewBindings.findChildViewById(rootView, id);
      if (tvExpired1 == null) {
        break missingId;
      }

      id = R.id.tvExpired2;
      RadiusTextView tvExpired2 = ViewBindings.findChildViewById(rootView, id);
      if (tvExpired2 == null) {
        break missingId;
      }

      id = R.id.tvExpired3;
      RadiusTextView tvExpired3 = ViewBindings.findChildViewById(rootView, id);
      if (tvExpired3 == null) {
        break missingId;
      }

      id = R.id.tvName3;
      TextView tvName3 = ViewBindings.findChildViewById(rootView, id);
      if (tvName3 == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view1;
      RadiusTextView view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view2;
      LinearLayoutCompat view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.view3;
      LinearLayoutCompat view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      // view4 is looked up like the other children; it is a separate ConstraintLayout from the
      // root that is cast below.
      id = R.id.view4;
      ConstraintLayout view4 = ViewBindings.findChildViewById(rootView, id);
      if (view4 == null) {
        break missingId;
      }

      // All seventeen lookups succeeded; the cast throws ClassCastException unless rootView is a
      // ConstraintLayout.
      return new DialogVipSignInSuccessBinding((ConstraintLayout) rootView, btnClose, icon1, icon2,
          icon3, text1, tvDes1, tvDes2, tvDes3, tvExpired1, tvExpired2, tvExpired3, tvName3,
          tvTitle, view1, view2, view3, view4);
    }
    // The numeric id is turned into its resource name for the message; an id unknown to these
    // resources makes getResourceName throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is a NullPointerException naming the view, so a half-built binding is never
    // returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
