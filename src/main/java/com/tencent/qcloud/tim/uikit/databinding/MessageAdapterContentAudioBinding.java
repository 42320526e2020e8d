/*
 * Binds the message_adapter_content_audio layout, which holds two parallel sets of views: one
 * named with a Self suffix and one without. Each set has a RelativeLayout container, a
 * TalkLivingView and a time TextView. bind requires all six views, so a layout that contains only
 * one set cannot be bound. The binding stores no flag saying which set applies, so that choice is
 * left to the code that uses it. inflate creates the tree and hands it to bind.
 */
package com.tencent.qcloud.tim.uikit.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tencent.qcloud.tim.uikit.R;
import com.zy.gamlib.base.view.TalkLivingView;

public final class MessageAdapterContentAudioBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout audioContentRl;

  /**
   * Self variants are separate views with their own IDs, not aliases of the plain ones.
   */
  @NonNull
  public final RelativeLayout audioContentRlSelf;

  /**
   * The layout must declare a TalkLivingView, or a subclass of it, under R.id.audio_play_iv; the
   * same applies to audioPlayIvSelf.
   */
  @NonNull
  public final TalkLivingView audioPlayIv;

  @NonNull
  public final TalkLivingView audioPlayIvSelf;

  @NonNull
  public final TextView audioTimeTv;

  @NonNull
  public final TextView audioTimeTvSelf;

  private MessageAdapterContentAudioBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout audioContentRl, @NonNull RelativeLayout audioContentRlSelf,
      @NonNull TalkLivingView audioPlayIv, @NonNull TalkLivingView audioPlayIvSelf,
      @NonNull TextView audioTimeTv, @NonNull TextView audioTimeTvSelf) {
    this.rootView = rootView;
    this.audioContentRl = audioContentRl;
    this.audioContentRlSelf = audioContentRlSelf;
    this.audioPlayIv = audioPlayIv;
    this.audioPlayIvSelf = audioPlayIvSelf;
    this.audioTimeTv = audioTimeTv;
    this.audioTimeTvSelf = audioTimeTvSelf;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageAdapterContentAudioBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the returned root is detached and has no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageAdapterContentAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so that the root, not the parent, is bound.
    View root = inflater.inflate(R.layout.message_adapter_content_audio, parent, false);
    // A null parent combined with attachToParent true makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageAdapterContentAudioBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its ID so the exception can name it.
    int id;
    // Plain and Self lookups alternate: container, container self, play view, play view self,
    // time, time self. For example, a missing audio_content_rl_self is reported even if
    // audio_time_tv is also missing.
    missingId: {
      id = R.id.audio_content_rl;
      RelativeLayout audioContentRl = ViewBindings.findChildViewById(rootView, id);
      if (audioContentRl == null) {
        break missingId;
      }

      id = R.id.audio_content_rl_self;
      RelativeLayout audioContentRlSelf = ViewBindings.findChildViewById(rootView, id);
      if (audioContentRlSelf == null) {
        break missingId;
      }

      id = R.id.audio_play_iv;
      TalkLivingView audioPlayIv = ViewBindings.findChildViewById(rootView, id);
      if (audioPlayIv == null) {
        break missingId;
      }

      id = R.id.audio_play_iv_self;
      TalkLivingView audioPlayIvSelf = ViewBindings.findChildViewById(rootView, id);
      if (audioPlayIvSelf == null) {
        break missingId;
      }

      id = R.id.audio_time_tv;
      TextView audioTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (audioTimeTv == null) {
        break missingId;
      }

      id = R.id.audio_time_tv_self;
      TextView audioTimeTvSelf = ViewBindings.findChildViewById(rootView, id);
      if (audioTimeTvSelf == null) {
        break missingId;
      }

      // The RelativeLayout cast runs only after all six views were found, and it throws
      // ClassCastException for a root of another type.
      return new MessageAdapterContentAudioBinding((RelativeLayout) rootView, audioContentRl,
          audioContentRlSelf, audioPlayIv, audioPlayIvSelf, audioTimeTv, audioTimeTvSelf);
    }
    // id holds the failed constant, for example R.id.audio_play_iv_self if only that view is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
