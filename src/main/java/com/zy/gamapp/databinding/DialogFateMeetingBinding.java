/*
 * Binds the dialog_fate_meeting layout to typed fields: two ImageViews and six TextViews under a
 * LinearLayout root. Both inflate overloads inflate the layout and pass its root to bind. bind
 * looks up the eight children by id in a fixed order and builds the binding only when every one is
 * found. At the first missing id it throws a NullPointerException carrying that id's resource
 * name. All fields are final, so each refers to the same view for the life of the binding.
 */
package com.zy.gamapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cy.yuetian.R;

/**
 * View binding for dialog_fate_meeting.
 */
public final class DialogFateMeetingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final TextView baseInfo;

  /**
   * Declared as a plain ImageView even though its id is bgSvagImageView; any view found under that
   * id must be an ImageView.
   */
  @NonNull
  public final ImageView bgSvagImageView;

  @NonNull
  public final TextView content;

  /**
   * navBtn and positiveBtn are TextViews, not Button widgets.
   */
  @NonNull
  public final TextView navBtn;

  @NonNull
  public final TextView positiveBtn;

  @NonNull
  public final TextView rightText;

  @NonNull
  public final TextView title;

  /**
   * Private; only bind constructs it, after all eight lookups have succeeded, so no field is null.
   */
  private DialogFateMeetingBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView avatar,
      @NonNull TextView baseInfo,
      @NonNull ImageView bgSvagImageView,
      @NonNull TextView content,
      @NonNull TextView navBtn,
      @NonNull TextView positiveBtn,
      @NonNull TextView rightText,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.baseInfo = baseInfo;
    this.bgSvagImageView = bgSvagImageView;
    this.content = content;
    this.navBtn = navBtn;
    this.positiveBtn = positiveBtn;
    this.rightText = rightText;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFateMeetingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFateMeetingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false; when attachToParent is true, parent must be non-null for
    // the addView below.
    View root = inflater.inflate(R.layout.dialog_fate_meeting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFateMeetingBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so the exception names exactly the view that was not found.
    int id;
    missingId: {
      // Lookups run avatar, baseInfo, bgSvagImageView, content, navBtn, positive_btn, rightText,
      // title; if several are missing, the earliest in this order is reported.
      id = R.id.avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.baseInfo;
      TextView baseInfo = ViewBindings.findChildViewById(rootView, id);
      if (baseInfo == null) {
        break missingId;
      }

      id = R.id.bgSvagImageView;
      ImageView bgSvagImageView = ViewBindings.findChildViewById(rootView, id);
      if (bgSvagImageView == null) {
        break missingId;
      }

      // R.id.content is this app's own id, not the platform's android.R.id.content, since R here
      // is the app resource class.
      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.navBtn;
      TextView navBtn = ViewBindings.findChildViewById(rootView, id);
      if (navBtn == null) {
        break missingId;
      }

      // Only positive_btn uses snake case in this layout; the field is positiveBtn, but the lookup
      // must use the id as spelled.
      id = R.id.positive_btn;
      TextView positiveBtn = ViewBindings.findChildViewById(rootView, id);
      if (positiveBtn == null) {
        break missingId;
      }

      id = R.id.rightText;
      TextView rightText = ViewBindings.findChildViewById(rootView, id);
      if (rightText == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed; the cast requires the layout root to be a
      // LinearLayout.
      return new DialogFateMeetingBinding((LinearLayout) rootView, avatar, baseInfo, bgSvagImageView, content, navBtn, positiveBtn, rightText, title);
    }
    // For example, if the layout has no rightText view, the message ends in id/rightText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
