/*
 * Inflates the dialog_teen_mode layout and binds its two button text views, an ImageView and two
 * further TextView fields under a ConstraintLayout root. Both inflate overloads pass the new view
 * tree to bind, which checks every required child in order and throws NullPointerException naming
 * the first absent one. Fields are final and non-null once construction succeeds.
 */
package com.zy.gamapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cy.yuetian.R;

public final class DialogTeenModeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView iKnowBtn;

  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final TextView teenModeBtn;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  private DialogTeenModeBinding(@NonNull ConstraintLayout rootView, @NonNull TextView iKnowBtn,
      @NonNull ImageView imageView1, @NonNull TextView teenModeBtn, @NonNull TextView textView1,
      @NonNull TextView textView2) {
    this.rootView = rootView;
    this.iKnowBtn = iKnowBtn;
    this.imageView1 = imageView1;
    this.teenModeBtn = teenModeBtn;
    this.textView1 = textView1;
    this.textView2 = textView2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTeenModeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_* attributes are not applied until the caller adds
    // the view with its own LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTeenModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the parent only shapes LayoutParams, and addView attaches
    // afterwards, which fails with NullPointerException if attachToParent is true and parent is
    // null.
    View root = inflater.inflate(R.layout.dialog_teen_mode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTeenModeBinding bind(@NonNull View rootView) {
    int id;
    // Checks run i_know_btn, imageView1, teen_mode_btn, textView1, textView2; each assigns id
    // first so a break carries the id that failed.
    missingId: {
      id = R.id.i_know_btn;
      TextView iKnowBtn = ViewBindings.findChildViewById(rootView, id);
      if (iKnowBtn == null) {
        break missingId;
      }

      // imageView1, textView1 and textView2 are the layout's own id names, kept as field names.
      id = R.id.imageView1;
      ImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      id = R.id.teen_mode_btn;
      TextView teenModeBtn = ViewBindings.findChildViewById(rootView, id);
      if (teenModeBtn == null) {
        break missingId;
      }

      id = R.id.textView1;
      TextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      // All five lookups succeeded; the cast requires a ConstraintLayout root and throws
      // ClassCastException otherwise.
      return new DialogTeenModeBinding((ConstraintLayout) rootView, iKnowBtn, imageView1,
          teenModeBtn, textView1, textView2);
    }
    // Example: if teen_mode_btn and textView2 are both missing, the loop breaks at teen_mode_btn,
    // so only that name, of the form package:id/teen_mode_btn, appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
