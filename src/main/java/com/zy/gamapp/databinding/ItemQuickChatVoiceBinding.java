/*
 * Binds the item_quick_chat_voice layout: a ConstraintLayout root holding an AudioPlayerView, an
 * AppCompatTextView, an AppCompatImageView and a RadiusTextView. inflate turns the layout into
 * views and hands the root to bind. bind finds the four children, takes the root itself as
 * container, and constructs the instance only when all four are present.
 */
package com.zy.gamapp.databinding;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.cy.yuetian.R;
import com.tencent.qcloud.tuicore.view.RadiusTextView;
import com.zy.gamapp.ui.words.AudioPlayerView;

public final class ItemQuickChatVoiceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as AudioPlayerView, so the view under this id in the layout must be of that class; bind
   * enforces this through the lookup's inferred type.
   */
  @NonNull
  public final AudioPlayerView audioPlayView;

  /**
   * Holds the root view again, the same object that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final AppCompatTextView content;

  @NonNull
  public final AppCompatImageView editVoiceIv;

  @NonNull
  public final RadiusTextView itemState;

  private ItemQuickChatVoiceBinding(@NonNull ConstraintLayout rootView,
      @NonNull AudioPlayerView audioPlayView, @NonNull ConstraintLayout container,
      @NonNull AppCompatTextView content, @NonNull AppCompatImageView editVoiceIv,
      @NonNull RadiusTextView itemState) {
    this.rootView = rootView;
    this.audioPlayView = audioPlayView;
    this.container = container;
    this.content = content;
    this.editVoiceIv = editVoiceIv;
    this.itemState = itemState;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemQuickChatVoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQuickChatVoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false, inflate returns the item root instead of parent. The root is added to
    // parent only when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_quick_chat_voice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQuickChatVoiceBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.audioPlayView;
      AudioPlayerView audioPlayView = ViewBindings.findChildViewById(rootView, id);
      if (audioPlayView == null) {
        break missingId;
      }

      // Assigned without a null check, because rootView is the required non-null argument. The
      // cast fails with ClassCastException for a root that is not a ConstraintLayout.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.content;
      AppCompatTextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.editVoiceIv;
      AppCompatImageView editVoiceIv = ViewBindings.findChildViewById(rootView, id);
      if (editVoiceIv == null) {
        break missingId;
      }

      id = R.id.itemState;
      RadiusTextView itemState = ViewBindings.findChildViewById(rootView, id);
      if (itemState == null) {
        break missingId;
      }

      return new ItemQuickChatVoiceBinding((ConstraintLayout) rootView, audioPlayView, container,
          content, editVoiceIv, itemState);
    }
    // id holds the last id tried. If content is missing, it is R.id.content, and editVoiceIv and
    // itemState are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
