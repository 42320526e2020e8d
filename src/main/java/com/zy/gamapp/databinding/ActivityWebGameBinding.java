/*
 * Binds the web game screen: a fragment container FrameLayout, a FamilyGiftPlayView, an ImageView
 * and five TextViews, all under a root LinearLayout. inflate creates the tree from
 * R.layout.activity_web_game and passes its root to bind. bind resolves the eight ids in
 * declaration order and returns a binding only when all are present, otherwise it throws with the
 * resource name of the first missing one.
 */
package com.zy.gamapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cy.yuetian.R;
import com.tencent.qcloud.tim.uikit.modules.family.FamilyGiftPlayView;

/**
 * View binding for activity_web_game.
 */
public final class ActivityWebGameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final FamilyGiftPlayView groupGiftPlayView;

  @NonNull
  public final TextView tvCall;

  @NonNull
  public final TextView tvFinish;

  @NonNull
  public final TextView tvGift;

  @NonNull
  public final TextView tvMessage;

  /**
   * Despite the tv prefix this field is an ImageView, matching the type bind assigns it when
   * looking it up.
   */
  @NonNull
  public final ImageView tvNoAnim;

  @NonNull
  public final TextView tvUnread;

  private ActivityWebGameBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout fragmentContainer,
      @NonNull FamilyGiftPlayView groupGiftPlayView,
      @NonNull TextView tvCall,
      @NonNull TextView tvFinish,
      @NonNull TextView tvGift,
      @NonNull TextView tvMessage,
      @NonNull ImageView tvNoAnim,
      @NonNull TextView tvUnread) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
    this.groupGiftPlayView = groupGiftPlayView;
    this.tvCall = tvCall;
    this.tvFinish = tvFinish;
    this.tvGift = tvGift;
    this.tvMessage = tvMessage;
    this.tvNoAnim = tvNoAnim;
    this.tvUnread = tvUnread;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the layout root, which is what bind must receive; the
    // parent only lends layout params.
    View root = inflater.inflate(R.layout.activity_web_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebGameBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Resource ids here mix snake and camel case (fragment_container, tv_gift) while the fields
      // are all camel case, so renaming an id in the layout means changing the R.id name in this
      // method, not the field name.
      id = R.id.fragment_container;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.groupGiftPlayView;
      // The result is assigned to FamilyGiftPlayView, so the layout must declare that class or a
      // subclass at this id or the assignment throws ClassCastException.
      FamilyGiftPlayView groupGiftPlayView = ViewBindings.findChildViewById(rootView, id);
      if (groupGiftPlayView == null) {
        break missingId;
      }

      id = R.id.tvCall;
      TextView tvCall = ViewBindings.findChildViewById(rootView, id);
      if (tvCall == null) {
        break missingId;
      }

      id = R.id.tvFinish;
      TextView tvFinish = ViewBindings.findChildViewById(rootView, id);
      if (tvFinish == null) {
        break missingId;
      }

      id = R.id.tv_gift;
      TextView tvGift = ViewBindings.findChildViewById(rootView, id);
      if (tvGift == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tvNoAnim;
      ImageView tvNoAnim = ViewBindings.findChildViewById(rootView, id);
      if (tvNoAnim == null) {
        break missingId;
      }

      id = R.id.tvUnread;
      TextView tvUnread = ViewBindings.findChildViewById(rootView, id);
      if (tvUnread == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order; five are TextViews, so a reordering
      // would still compile but bind views to the wrong fields.
      return new ActivityWebGameBinding((LinearLayout) rootView, fragmentContainer, groupGiftPlayView, tvCall, tvFinish, tvGift, tvMessage, tvNoAnim, tvUnread);
    }
    // Example: with tv_gift absent, id equals R.id.tv_gift and the message ends with its qualified
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
