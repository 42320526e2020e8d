/*
 * Gives typed access to the gift message layout. Its left and right groups each hold a gift
 * description, gift icon, gift value, layout, interaction tag and send text view. inflate loads
 * the layout and passes its root to bind, which looks up twelve children by id in a fixed order
 * and builds the binding only if every one is found. The root must be a FrameLayout, and it is
 * exposed both by getRoot and as giftMessageLayout. All fields are final and set once by the
 * private constructor.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tencent.qcloud.tim.uikit.R;
import com.tencent.qcloud.tuicore.view.RadiusTextView;

public final class MessageGiftLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout giftMessageLayout;

  @NonNull
  public final TextView leftGiftDescriptionTv;

  @NonNull
  public final ImageView leftGiftIcon;

  /**
   * The gift value views are RadiusTextView rather than plain TextView, so the layout must use
   * that class for left_gift_value_tv and right_gift_value_tv.
   */
  @NonNull
  public final RadiusTextView leftGiftValueTv;

  @NonNull
  public final RelativeLayout leftLayout;

  @NonNull
  public final TextView rightGiftDescriptionTv;

  @NonNull
  public final ImageView rightGiftIcon;

  @NonNull
  public final RadiusTextView rightGiftValueTv;

  @NonNull
  public final RelativeLayout rightLayout;

  @NonNull
  public final ImageView tvLeftInteractionTag;

  @NonNull
  public final ImageView tvRightInteractionTag;

  @NonNull
  public final TextView tvSendTextLeft;

  @NonNull
  public final TextView tvSendTextRight;

  /**
   * Private. bind reaches it only after all twelve lookups have succeeded, so no argument is null.
   */
  private MessageGiftLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout giftMessageLayout, @NonNull TextView leftGiftDescriptionTv,
      @NonNull ImageView leftGiftIcon, @NonNull RadiusTextView leftGiftValueTv,
      @NonNull RelativeLayout leftLayout, @NonNull TextView rightGiftDescriptionTv,
      @NonNull ImageView rightGiftIcon, @NonNull RadiusTextView rightGiftValueTv,
      @NonNull RelativeLayout rightLayout, @NonNull ImageView tvLeftInteractionTag,
      @NonNull ImageView tvRightInteractionTag, @NonNull TextView tvSendTextLeft,
      @NonNull TextView tvSendTextRight) {
    this.rootView = rootView;
    this.giftMessageLayout = giftMessageLayout;
    this.leftGiftDescriptionTv = leftGiftDescriptionTv;
    this.leftGiftIcon = leftGiftIcon;
    this.leftGiftValueTv = leftGiftValueTv;
    this.leftLayout = leftLayout;
    this.rightGiftDescriptionTv = rightGiftDescriptionTv;
    this.rightGiftIcon = rightGiftIcon;
    this.rightGiftValueTv = rightGiftValueTv;
    this.rightLayout = rightLayout;
    this.tvLeftInteractionTag = tvLeftInteractionTag;
    this.tvRightInteractionTag = tvRightInteractionTag;
    this.tvSendTextLeft = tvSendTextLeft;
    this.tvSendTextRight = tvSendTextRight;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageGiftLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller must add getRoot to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageGiftLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. Attaching happens below, so with attachToParent
    // true a null parent fails at addView.
    View root = inflater.inflate(R.layout.message_gift_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageGiftLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // The root doubles as giftMessageLayout, so this cast throws ClassCastException before any
      // lookup if the layout's root is not a FrameLayout.
      FrameLayout giftMessageLayout = (FrameLayout) rootView;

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

      id = R.id.left_gift_value_tv;
      RadiusTextView leftGiftValueTv = ViewBindings.findChildViewById(rootView, id);
      if (leftGiftValueTv == null) {
        break missingId;
      }

      id = R.id.left_layout;
      RelativeLayout leftLayout = ViewBindings.findChildViewById(rootView, id);
      if (leftLayout == null) {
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
      RadiusTextView rightGiftValueTv = ViewBindings.findChildViewById(rootView, id);
      if (rightGiftValueTv == null) {
        break missingId;
      }

      id = R.id.right_layout;
      RelativeLayout rightLayout = ViewBindings.findChildViewById(rootView, id);
      if (rightLayout == null) {
        break missingId;
      }

      id = R.id.tv_left_interaction_tag;
      ImageView tvLeftInteractionTag = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftInteractionTag == null) {
        break missingId;
      }

      id = R.id.tv_right_interaction_tag;
      ImageView tvRightInteractionTag = ViewBindings.findChildViewById(rootView, id);
      if (tvRightInteractionTag == null) {
        break missingId;
      }

      // Lookups stop at the first miss. A missing tv_send_text_left is detected only after ten
      // earlier lookups succeed, and tv_send_text_right is then never checked.
      id = R.id.tv_send_text_left;
      TextView tvSendTextLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvSendTextLeft == null) {
        break missingId;
      }

      id = R.id.tv_send_text_right;
      TextView tvSendTextRight = ViewBindings.findChildViewById(rootView, id);
      if (tvSendTextRight == null) {
        break missingId;
      }

      // rootView is passed twice, as the private root and as giftMessageLayout. The arguments are
      // positional, so their order must match the constructor's parameter list.
      return new MessageGiftLayoutBinding((FrameLayout) rootView, giftMessageLayout,
          leftGiftDescriptionTv, leftGiftIcon, leftGiftValueTv, leftLayout, rightGiftDescriptionTv,
          rightGiftIcon, rightGiftValueTv, rightLayout, tvLeftInteractionTag, tvRightInteractionTag,
          tvSendTextLeft, tvSendTextRight);
    }
    // id holds the lookup that returned null. For example, a layout without right_gift_icon fails
    // with "Missing required view with ID: <package>:id/right_gift_icon".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
