/*
 * Gives typed access to the family gift message layout, which holds left and right groups of views
 * with matching names. Only the left side has a gift container, leftGiftLayout. inflate loads the
 * layout and passes its root to bind, which looks up eighteen children by id in a fixed order and
 * hands them to the private constructor only if all of them are present. The root must be a
 * FrameLayout, and it is exposed both by getRoot and as giftMessageLayout. A missing child stops
 * bind with a NullPointerException that names the first absent id. A child of the wrong class
 * stops it with a ClassCastException.
 */
package com.tencent.qcloud.tim.uikit.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tencent.qcloud.tim.uikit.R;
import com.tencent.qcloud.tuicore.view.RadiusTextView;

public final class MessageFamilyGiftLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * This is the same object as rootView. bind assigns it from the root, not from a lookup.
   */
  @NonNull
  public final FrameLayout giftMessageLayout;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final TextView leftGiftDescriptionTv;

  @NonNull
  public final ImageView leftGiftIcon;

  @NonNull
  public final FrameLayout leftGiftLayout;

  @NonNull
  public final TextView leftGiftValueTv;

  @NonNull
  public final ImageView leftHeadIv;

  @NonNull
  public final RelativeLayout leftLayout;

  @NonNull
  public final TextView leftSendTv;

  @NonNull
  public final TextView rightGiftDescriptionTv;

  @NonNull
  public final ImageView rightGiftIcon;

  @NonNull
  public final TextView rightGiftValueTv;

  @NonNull
  public final ImageView rightHeadIv;

  @NonNull
  public final RelativeLayout rightLayout;

  @NonNull
  public final TextView rightSendTv;

  @NonNull
  public final ImageView tvLeftInteractionTag;

  /**
   * This field is a RadiusTextView, so the layout must declare tvLeftTag with that class or a
   * subclass, or bind fails on the cast.
   */
  @NonNull
  public final RadiusTextView tvLeftTag;

  @NonNull
  public final ImageView tvRightInteractionTag;

  @NonNull
  public final RadiusTextView tvRightTag;

  /**
   * Private. bind calls it only after every lookup has returned a view, so no argument is null.
   */
  private MessageFamilyGiftLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout giftMessageLayout, @NonNull LinearLayout layout,
      @NonNull TextView leftGiftDescriptionTv, @NonNull ImageView leftGiftIcon,
      @NonNull FrameLayout leftGiftLayout, @NonNull TextView leftGiftValueTv,
      @NonNull ImageView leftHeadIv, @NonNull RelativeLayout leftLayout,
      @NonNull TextView leftSendTv, @NonNull TextView rightGiftDescriptionTv,
      @NonNull ImageView rightGiftIcon, @NonNull TextView rightGiftValueTv,
      @NonNull ImageView rightHeadIv, @NonNull RelativeLayout rightLayout,
      @NonNull TextView rightSendTv, @NonNull ImageView tvLeftInteractionTag,
      @NonNull RadiusTextView tvLeftTag, @NonNull ImageView tvRightInteractionTag,
      @NonNull RadiusTextView tvRightTag) {
    this.rootView = rootView;
    this.giftMessageLayout = giftMessageLayout;
    this.layout = layout;
    this.leftGiftDescriptionTv = leftGiftDescriptionTv;
    this.leftGiftIcon = leftGiftIcon;
    this.leftGiftLayout = leftGiftLayout;
    this.leftGiftValueTv = leftGiftValueTv;
    this.leftHeadIv = leftHeadIv;
    this.leftLayout = leftLayout;
    this.leftSendTv = leftSendTv;
    this.rightGiftDescriptionTv = rightGiftDescriptionTv;
    this.rightGiftIcon = rightGiftIcon;
    this.rightGiftValueTv = rightGiftValueTv;
    this.rightHeadIv = rightHeadIv;
    this.rightLayout = rightLayout;
    this.rightSendTv = rightSendTv;
    this.tvLeftInteractionTag = tvLeftInteractionTag;
    this.tvLeftTag = tvLeftTag;
    this.tvRightInteractionTag = tvRightInteractionTag;
    this.tvRightTag = tvRightTag;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageFamilyGiftLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root is detached and the caller must add getRoot to
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageFamilyGiftLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view. Attaching is done by the next step, so parent must be
    // non-null when attachToParent is true, and the view is added only once.
    View root = inflater.inflate(R.layout.message_family_gift_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageFamilyGiftLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // The root doubles as giftMessageLayout, so this cast throws ClassCastException before any
      // lookup if the layout's root is not a FrameLayout.
      FrameLayout giftMessageLayout = (FrameLayout) rootView;

      id = R.id.layout;
      LinearLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      // Resource ids mix snake_case and camelCase, and each field holds the camelCase form of its
      // id. For example, the view with id left_gift_description_tv is stored in
      // leftGiftDescriptionTv.
      id = R.id.left_gift_description_tv;
      TextView leftGiftDescriptionTv = ViewBindings.findChildViewById(rootView, id);
      if (leftGiftDescriptionTv == null) {
        break missingId;
      }

      id = R.id.left_gift_icon;
      ImageView leftGiftIcon = ViewBindings.findChildViewById(rootView, id);
      if (leftGiftIcon == null) {
        break missingId;
      }

      // leftGiftLayout is the one side-specific view in this binding that has no right-hand
      // partner.
      id = R.id.leftGiftLayout;
      FrameLayout leftGiftLayout = ViewBindings.findChildViewById(rootView, id);
      if (leftGiftLayout == null) {
        break missingId;
      }

      id = R.id.left_gift_value_tv;
      TextView leftGiftValueTv = ViewBindings.findChildViewById(rootView, id);
      if (leftGiftValueTv == null) {
        break missingId;
      }

      id = R.id.left_head_iv;
      ImageView leftHeadIv = ViewBindings.findChildViewById(rootView, id);
      if (leftHeadIv == null) {
        break missingId;
      }

      id = R.id.left_layout;
      RelativeLayout leftLayout = ViewBindings.findChildViewById(rootView, id);
      if (leftLayout == null) {
        break missingId;
      }

      id = R.id.left_send_tv;
      TextView leftSendTv = ViewBindings.findChildViewById(rootView, id);
      if (leftSendTv == null) {
        break missingId;
      }

      id = R.id.right_gift_description_tv;
      TextView rightGiftDescriptionTv = ViewBindings.findChildViewById(rootView, id);
      if (rightGiftDescriptionTv == null) {
        break missingId;
      }

      id = R.id.right_gift_icon;
      ImageView rightGiftIcon = ViewBindings.findChildViewById(rootView, id);
      if (rightGiftIcon == null) {
        break missingId;
      }

      id = R.id.right_gift_value_tv;
      TextView rightGiftValueTv = ViewBindings.findChildViewById(rootView, id);
      if (rightGiftValueTv == null) {
        break missingId;
      }

      id = R.id.right_head_iv;
      ImageView rightHeadIv = ViewBindings.findChildViewById(rootView, id);
      if (rightHeadIv == null) {
        break missingId;
      }

      id = R.id.right_layout;
      RelativeLayout rightLayout = ViewBindings.findChildViewById(rootView, id);
      if (rightLayout == null) {
        break missingId;
      }

      id = R.id.right_send_tv;
      TextView rightSendTv = ViewBindings.findChildViewById(rootView, id);
      if (rightSendTv == null) {
        break missingId;
      }

      // The tag views are looked up last. A layout that lacks only tv_left_interaction_tag passes
      // fourteen checks before it fails here.
      id = R.id.tv_left_interaction_tag;
      ImageView tvLeftInteractionTag = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftInteractionTag == null) {
        break missingId;
      }

      id = R.id.tvLeftTag;
      RadiusTextView tvLeftTag = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftTag == null) {
        break missingId;
      }

      id = R.id.tv_right_interaction_tag;
      ImageView tvRightInteractionTag = ViewBindings.findChildViewById(rootView, id);
      if (tvRightInteractionTag == null) {
        break missingId;
      }

      id = R.id.tvRightTag;
      RadiusTextView tvRightTag = ViewBindings.findChildViewById(rootView, id);
      if (tvRightTag == null) {
        break missingId;
      }

      // The arguments are positional and rootView is passed twice, once as the private root and
      // once as giftMessageLayout. Swapping two arguments of the same type, such as leftSendTv and
      // rightSendTv, would still compile and bind the wrong views.
      return new MessageFamilyGiftLayoutBinding((FrameLayout) rootView, giftMessageLayout, layout,
          leftGiftDescriptionTv, leftGiftIcon, leftGiftLayout, leftGiftValueTv, leftHeadIv,
          leftLayout, leftSendTv, rightGiftDescriptionTv, rightGiftIcon, rightGiftValueTv,
          rightHeadIv, rightLayout, rightSendTv, tvLeftInteractionTag, tvLeftTag,
          tvRightInteractionTag, tvRightTag);
    }
    // id holds the lookup that returned null. For example, a layout without left_send_tv fails
    // with "Missing required view with ID: <package>:id/left_send_tv", and the right-side views
    // are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
