/*
 * Wraps chat_fragment: a RelativeLayout root holding a ChatLayout, a gift number view, a family
 * gift play view and an included seat animation layout. inflate builds the layout and may add it
 * to parent. bind looks up the four children in a fixed order, wraps the seat animation view in
 * its own binding, and throws on the first child that is missing.
 */
package com.zy.gamapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cy.yuetian.R;
import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;
import com.tencent.qcloud.tim.uikit.modules.family.FamilyGiftPlayView;
import com.tencent.qcloud.tuicore.databinding.SeatAnimLayoutBinding;
import com.zy.gamapp.widgets.GiftNumberView;

/**
 * View binding for chat_fragment.
 */
public final class ChatFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ChatLayout chatLayout;

  /**
   * The same object as rootView, exposed under the layout's id for this root.
   */
  @NonNull
  public final RelativeLayout fragmentRoot;

  @NonNull
  public final GiftNumberView giftNumberView;

  @NonNull
  public final FamilyGiftPlayView groupGiftPlayView;

  /**
   * A nested binding for the included layout; its children are reached through it rather than
   * through this class.
   */
  @NonNull
  public final SeatAnimLayoutBinding seatAnimLayout;

  private ChatFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull ChatLayout chatLayout,
      @NonNull RelativeLayout fragmentRoot,
      @NonNull GiftNumberView giftNumberView,
      @NonNull FamilyGiftPlayView groupGiftPlayView,
      @NonNull SeatAnimLayoutBinding seatAnimLayout) {
    this.rootView = rootView;
    this.chatLayout = chatLayout;
    this.fragmentRoot = fragmentRoot;
    this.giftNumberView = giftNumberView;
    this.groupGiftPlayView = groupGiftPlayView;
    this.seatAnimLayout = seatAnimLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent without attaching so layout params come from the parent; parent must
    // be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.chat_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatFragmentBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so after a break it still names the view that was not
    // found.
    missingId: {
      id = R.id.chat_layout;
      ChatLayout chatLayout = ViewBindings.findChildViewById(rootView, id);
      if (chatLayout == null) {
        break missingId;
      }

      // No lookup is needed because this is the root itself, so it cannot be missing; a root that
      // is not a RelativeLayout throws ClassCastException here.
      RelativeLayout fragmentRoot = (RelativeLayout) rootView;

      id = R.id.giftNumberView;
      GiftNumberView giftNumberView = ViewBindings.findChildViewById(rootView, id);
      if (giftNumberView == null) {
        break missingId;
      }

      id = R.id.groupGiftPlayView;
      FamilyGiftPlayView groupGiftPlayView = ViewBindings.findChildViewById(rootView, id);
      if (groupGiftPlayView == null) {
        break missingId;
      }

      id = R.id.seatAnimLayout;
      // Fetched as a plain View because the nested binding is built from the included layout's
      // root.
      View seatAnimLayout = ViewBindings.findChildViewById(rootView, id);
      if (seatAnimLayout == null) {
        break missingId;
      }
      // Wraps the included layout so its children are reached through binding_seatAnimLayout.
      SeatAnimLayoutBinding binding_seatAnimLayout = SeatAnimLayoutBinding.bind(seatAnimLayout);

      return new ChatFragmentBinding((RelativeLayout) rootView, chatLayout, fragmentRoot, giftNumberView, groupGiftPlayView, binding_seatAnimLayout);
    }
    // If groupGiftPlayView is absent, for example, the message carries groupGiftPlayView's full
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
