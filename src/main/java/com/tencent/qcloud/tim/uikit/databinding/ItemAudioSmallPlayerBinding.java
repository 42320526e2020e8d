/*
 * Binds item_audio_small_player. bind looks up a TalkLivingView (audio_wave_view) and a TextView
 * (duration_text_view) below a LinearLayout root and stores them with that root; inflate supplies
 * the root by inflating the layout.
 */
package com.tencent.qcloud.tim.uikit.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.qcloud.tim.uikit.R;
import com.zy.gamlib.base.view.TalkLivingView;

public final class ItemAudioSmallPlayerBinding implements ViewBinding {
  private final LinearLayout rootView;

  /**
   * Its type comes from an imported package; the cast in bind throws if the layout declares an
   * incompatible class for audio_wave_view.
   */
  public final TalkLivingView audioWaveView;

  public final TextView durationTextView;

  private ItemAudioSmallPlayerBinding(LinearLayout rootView,
      TalkLivingView audioWaveView, TextView durationTextView) {
    this.rootView = rootView;
    this.audioWaveView = audioWaveView;
    this.durationTextView = durationTextView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ItemAudioSmallPlayerBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemAudioSmallPlayerBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_audio_small_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemAudioSmallPlayerBinding bind(View rootView) {
    // Required child views are looked up in turn; the first missing one is reported by its id.
    int id;
    // Two lookups run in field order, so a missing wave view is reported before a missing duration
    // text even when both are absent.
    missingId: {
      id = R.id.audio_wave_view;
      TalkLivingView audioWaveView = (TalkLivingView) ViewBindings.findChildViewById(rootView, id);
      if (audioWaveView == null) {
        break missingId;
      }

      id = R.id.duration_text_view;
      TextView durationTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (durationTextView == null) {
        break missingId;
      }

      // The root cast requires the layout root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new ItemAudioSmallPlayerBinding((LinearLayout) rootView, audioWaveView,
          durationTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
