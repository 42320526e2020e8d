/*
 * Holds typed references into the item_audio_player layout: a TalkLivingView, a TextView and an
 * ImageView under a LinearLayout root. The static inflate methods produce the tree, bind resolves
 * the three children, and only a complete set reaches the private constructor, so all three public
 * fields are non-null once a binding exists.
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

import com.cy.yuetian.R;
import com.zy.gamlib.base.view.TalkLivingView;

public final class ItemAudioPlayerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TalkLivingView audioWaveView;

  @NonNull
  public final TextView durationTextView;

  @NonNull
  public final ImageView playPauseButton;

  /**
   * Only assigns views bind has already checked; no lookup happens here.
   */
  private ItemAudioPlayerBinding(@NonNull LinearLayout rootView,
      @NonNull TalkLivingView audioWaveView, @NonNull TextView durationTextView,
      @NonNull ImageView playPauseButton) {
    this.rootView = rootView;
    this.audioWaveView = audioWaveView;
    this.durationTextView = durationTextView;
    this.playPauseButton = playPauseButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAudioPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent; the result stays detached until the caller adds
    // getRoot() to a view tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAudioPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_audio_player, parent, false);
    // Manual attach after inflating; with attachToParent true and parent null this line throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAudioPlayerBinding bind(@NonNull View rootView) {
    int id;
    // break missingId skips the return and lands on the error path with id set to the lookup that
    // failed.
    missingId: {
      id = R.id.audio_wave_view;
      // The cast assumes the view with this id is a TalkLivingView; a view of another type throws
      // ClassCastException rather than being reported as missing.
      TalkLivingView audioWaveView = (TalkLivingView) ViewBindings.findChildViewById(rootView, id);
      if (audioWaveView == null) {
        break missingId;
      }

      id = R.id.duration_text_view;
      TextView durationTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (durationTextView == null) {
        break missingId;
      }

      id = R.id.play_pause_button;
      ImageView playPauseButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (playPauseButton == null) {
        break missingId;
      }

      // The LinearLayout cast of the root happens only after all three children are found.
      return new ItemAudioPlayerBinding((LinearLayout) rootView, audioWaveView, durationTextView,
          playPauseButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
