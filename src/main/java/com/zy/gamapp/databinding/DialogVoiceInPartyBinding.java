/*
 * Binds the views of the dialog_voice_in_party layout to typed fields. Either inflate overload
 * builds the tree and calls bind. bind looks up the nine children by id in order and throws at the
 * first absent one, or else gives them and the root to the private constructor. The field named
 * view is a plain View, so any view class under that id satisfies its lookup.
 */
package com.zy.gamapp.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.cy.yuetian.R;
import com.tencent.qcloud.tuicore.view.MarginRightImageListView;
import com.tencent.qcloud.tuicore.view.RadiusTextView;

public final class DialogVoiceInPartyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout btnEnter;

  @NonNull
  public final ImageView imageView1;

  /**
   * Typed as MarginRightImageListView, so bind needs that class, or a subclass, under this id.
   */
  @NonNull
  public final MarginRightImageListView imgListView;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final TextView textView;

  @NonNull
  public final RadiusTextView tvHoldMicNumber;

  @NonNull
  public final TextView tvHotValue;

  @NonNull
  public final TextView tvName;

  /**
   * Plain View type: the only check bind makes for it is that the id exists.
   */
  @NonNull
  public final View view;

  /**
   * Private; bind is its only caller and passes only non-null references.
   */
  private DialogVoiceInPartyBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout btnEnter, @NonNull ImageView imageView1,
      @NonNull MarginRightImageListView imgListView, @NonNull ImageView ivHead,
      @NonNull TextView textView, @NonNull RadiusTextView tvHoldMicNumber,
      @NonNull TextView tvHotValue, @NonNull TextView tvName, @NonNull View view) {
    this.rootView = rootView;
    this.btnEnter = btnEnter;
    this.imageView1 = imageView1;
    this.imgListView = imgListView;
    this.ivHead = ivHead;
    this.textView = textView;
    this.tvHoldMicNumber = tvHoldMicNumber;
    this.tvHotValue = tvHotValue;
    this.tvName = tvName;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so no container layout params apply and nothing is attached.
   */
  @NonNull
  public static DialogVoiceInPartyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, because it receives addView.
   */
  @NonNull
  public static DialogVoiceInPartyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root for bind; parent only shapes its
    // layout params.
    View root = inflater.inflate(R.layout.dialog_voice_in_party, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVoiceInPartyBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its resource name.
    int id;
    // A failed lookup breaks to the throw with id left at that lookup's id. For example, if only
    // ivHead is absent, btnEnter, imageView1 and imgListView were found first and the message
    // names R.id.ivHead.
    missingId: {
      id = R.id.btnEnter;
      LinearLayout btnEnter = ViewBindings.findChildViewById(rootView, id);
      if (btnEnter == null) {
        break missingId;
      }

      id = R.id.imageView1;
      ImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      id = R.id.imgListView;
      MarginRightImageListView imgListView = ViewBindings.findChildViewById(rootView, id);
      if (imgListView == null) {
        break missingId;
      }

      id = R.id.ivHead;
      ImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.tvHoldMicNumber;
      RadiusTextView tvHoldMicNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvHoldMicNumber == null) {
        break missingId;
      }

      id = R.id.tvHotValue;
      TextView tvHotValue = ViewBindings.findChildViewById(rootView, id);
      if (tvHotValue == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The cast requires rootView to be a ConstraintLayout, or it throws ClassCastException.
      return new DialogVoiceInPartyBinding((ConstraintLayout) rootView, btnEnter, imageView1,
          imgListView, ivHead, textView, tvHoldMicNumber, tvHotValue, tvName, view);
    }
    // getResourceName maps the id to its resource name and throws Resources.NotFoundException for
    // an id not in these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
