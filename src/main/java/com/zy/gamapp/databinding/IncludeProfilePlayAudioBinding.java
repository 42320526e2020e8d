/*
 * Gives typed access to the views of the include_profile_play_audio layout. Its RelativeLayout
 * root is exposed both through getRoot and as playAudioParentRl. The inflate overloads build the
 * layout and pass its root to bind. bind resolves six children by id, one after another, and
 * builds the object only if every one is found. Otherwise it throws a NullPointerException naming
 * the first missing id.
 */
package com.zy.gamapp.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cy.yuetian.R;

public final class IncludeProfilePlayAudioBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView audioNameTv;

  @NonNull
  public final ImageView playAnim;

  /**
   * Holds the root view itself, filled by casting rootView in bind rather than by an id lookup.
   */
  @NonNull
  public final RelativeLayout playAudioParentRl;

  /**
   * Unlike the field of the same name in IncludePlayAudioItemBinding, this is a child found under
   * play_audio_rl, a separate object from the root.
   */
  @NonNull
  public final RelativeLayout playAudioRl;

  @NonNull
  public final ImageView playImg;

  @NonNull
  public final ImageView recordIconIv;

  @NonNull
  public final ImageView stopImg;

  private IncludeProfilePlayAudioBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView audioNameTv, @NonNull ImageView playAnim,
      @NonNull RelativeLayout playAudioParentRl, @NonNull RelativeLayout playAudioRl,
      @NonNull ImageView playImg, @NonNull ImageView recordIconIv, @NonNull ImageView stopImg) {
    this.rootView = rootView;
    this.audioNameTv = audioNameTv;
    this.playAnim = playAnim;
    this.playAudioParentRl = playAudioParentRl;
    this.playAudioRl = playAudioRl;
    this.playImg = playImg;
    this.recordIconIv = recordIconIv;
    this.stopImg = stopImg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeProfilePlayAudioBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand that leaves the inflated view detached from any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeProfilePlayAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false, the inflater returns the layout root, and parent is used only for
    // layout params. With attachToParent set to true, parent must be non-null for the addView call
    // below.
    View root = inflater.inflate(R.layout.include_profile_play_audio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeProfilePlayAudioBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so that a missing view can be reported by name.
    int id;
    // Checks stop at the first failure, so if both play_img and stop_img are missing, only
    // play_img is reported.
    missingId: {
      id = R.id.audio_name_tv;
      TextView audioNameTv = ViewBindings.findChildViewById(rootView, id);
      if (audioNameTv == null) {
        break missingId;
      }

      id = R.id.play_anim;
      ImageView playAnim = ViewBindings.findChildViewById(rootView, id);
      if (playAnim == null) {
        break missingId;
      }

      // The root is taken as is, with no lookup, so id keeps the play_anim value. A root that is
      // not a RelativeLayout throws ClassCastException here.
      RelativeLayout playAudioParentRl = (RelativeLayout) rootView;

      id = R.id.play_audio_rl;
      RelativeLayout playAudioRl = ViewBindings.findChildViewById(rootView, id);
      if (playAudioRl == null) {
        break missingId;
      }

      id = R.id.play_img;
      ImageView playImg = ViewBindings.findChildViewById(rootView, id);
      if (playImg == null) {
        break missingId;
      }

      id = R.id.record_icon_iv;
      ImageView recordIconIv = ViewBindings.findChildViewById(rootView, id);
      if (recordIconIv == null) {
        break missingId;
      }

      id = R.id.stop_img;
      ImageView stopImg = ViewBindings.findChildViewById(rootView, id);
      if (stopImg == null) {
        break missingId;
      }

      return new IncludeProfilePlayAudioBinding((RelativeLayout) rootView, audioNameTv, playAnim,
          playAudioParentRl, playAudioRl, playImg, recordIconIv, stopImg);
    }
    // getResourceName gives the full resource name of the failing id, so the message shows a name
    // rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
