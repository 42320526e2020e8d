package com.zy.gamapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cy.yuetian.R;

/**
 * View binding for chat_fragment.
 */
public final class ChatFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout chatLayout;

  @NonNull
  public final TextView giftNumberView;

  @NonNull
  public final TextView groupGiftPlayView;

  @NonNull
  public final FrameLayout seatAnimLayout;

  private ChatFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout chatLayout,
      @NonNull TextView giftNumberView,
      @NonNull TextView groupGiftPlayView,
      @NonNull FrameLayout seatAnimLayout) {
    this.rootView = rootView;
    this.chatLayout = chatLayout;
    this.giftNumberView = giftNumberView;
    this.groupGiftPlayView = groupGiftPlayView;
    this.seatAnimLayout = seatAnimLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.chat_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.chat_layout;
      FrameLayout chatLayout = ViewBindings.findChildViewById(rootView, id);
      if (chatLayout == null) {
        break missingId;
      }

      id = R.id.giftNumberView;
      TextView giftNumberView = ViewBindings.findChildViewById(rootView, id);
      if (giftNumberView == null) {
        break missingId;
      }

      id = R.id.groupGiftPlayView;
      TextView groupGiftPlayView = ViewBindings.findChildViewById(rootView, id);
      if (groupGiftPlayView == null) {
        break missingId;
      }

      id = R.id.seatAnimLayout;
      FrameLayout seatAnimLayout = ViewBindings.findChildViewById(rootView, id);
      if (seatAnimLayout == null) {
        break missingId;
      }

      return new ChatFragmentBinding((LinearLayout) rootView, chatLayout, giftNumberView, groupGiftPlayView, seatAnimLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
