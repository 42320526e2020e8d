/*
 * Binds the views of the dialog_create_common_word layout, rooted in a FrameLayout, to typed
 * fields. inflate passes the inflated root to bind, which looks up five children by id in a fixed
 * order and uses the root itself as container. The private constructor runs only after every
 * lookup succeeds. getRoot and container return the same view.
 */
package com.zy.gamapp.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cy.yuetian.R;
import com.tencent.qcloud.tuicore.view.RadiusTextView;

public final class DialogCreateCommonWordBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RadiusTextView cancelBtn;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final TextView lengthTv;

  @NonNull
  public final RadiusTextView sureBtn;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final EditText wordEt;

  private DialogCreateCommonWordBinding(@NonNull FrameLayout rootView,
      @NonNull RadiusTextView cancelBtn, @NonNull FrameLayout container, @NonNull TextView lengthTv,
      @NonNull RadiusTextView sureBtn, @NonNull TextView titleTv, @NonNull EditText wordEt) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.container = container;
    this.lengthTv = lengthTv;
    this.sureBtn = sureBtn;
    this.titleTv = titleTv;
    this.wordEt = wordEt;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCreateCommonWordBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root's layout_ attributes produce no LayoutParams and the view comes back
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCreateCommonWordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the root's LayoutParams fit it; attaching is left to the step
    // below.
    View root = inflater.inflate(R.layout.dialog_create_common_word, parent, false);
    // Attached after inflation and before bind; parent must be non-null here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCreateCommonWordBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the missing view.
    int id;
    // Any null lookup leaves id naming that view and jumps past the return to the throw.
    // cancel_btn is checked first and word_et last, so the earliest missing one in that order is
    // reported.
    missingId: {
      id = R.id.cancel_btn;
      RadiusTextView cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      // Taken from the root without a lookup, so it cannot be missing. The cast throws
      // ClassCastException if the root is not a FrameLayout.
      FrameLayout container = (FrameLayout) rootView;

      id = R.id.length_tv;
      TextView lengthTv = ViewBindings.findChildViewById(rootView, id);
      if (lengthTv == null) {
        break missingId;
      }

      id = R.id.sure_btn;
      RadiusTextView sureBtn = ViewBindings.findChildViewById(rootView, id);
      if (sureBtn == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.word_et;
      EditText wordEt = ViewBindings.findChildViewById(rootView, id);
      if (wordEt == null) {
        break missingId;
      }

      // Reached only after all five lookups succeeded; the root is passed both as rootView and as
      // container.
      return new DialogCreateCommonWordBinding((FrameLayout) rootView, cancelBtn, container,
          lengthTv, sureBtn, titleTv, wordEt);
    }
    // getResourceName turns the recorded id into its full package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
