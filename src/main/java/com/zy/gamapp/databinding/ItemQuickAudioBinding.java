/*
 * Binds the item_quick_audio layout, whose RelativeLayout root contains two TextViews, five
 * ImageViews and a nested RelativeLayout. The inflate overloads create the tree and pass its root
 * to bind. bind resolves the eight children in a fixed order and only then calls the private
 * constructor, so a returned instance never has a null field. getRoot returns the same
 * RelativeLayout that bind received.
 */
package com.zy.gamapp.databinding;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cy.yuetian.R;

public final class ItemQuickAudioBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView audioLengthTv;

  @NonNull
  public final TextView audioNameTv;

  @NonNull
  public final ImageView checkStatusImg;

  @NonNull
  public final ImageView editAudioImg;

  @NonNull
  public final ImageView playAnim;

  /**
   * Found by id below the root, so it is a separate view from rootView even though both have the
   * same type.
   */
  @NonNull
  public final RelativeLayout playAudioRl;

  @NonNull
  public final ImageView playImg;

  @NonNull
  public final ImageView stopImg;

  private ItemQuickAudioBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView audioLengthTv, @NonNull TextView audioNameTv,
      @NonNull ImageView checkStatusImg, @NonNull ImageView editAudioImg,
      @NonNull ImageView playAnim, @NonNull RelativeLayout playAudioRl,
      @NonNull ImageView playImg, @NonNull ImageView stopImg) {
    this.rootView = rootView;
    this.audioLengthTv = audioLengthTv;
    this.audioNameTv = audioNameTv;
    this.checkStatusImg = checkStatusImg;
    this.editAudioImg = editAudioImg;
    this.playAnim = playAnim;
    this.playAudioRl = playAudioRl;
    this.playImg = playImg;
    this.stopImg = stopImg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemQuickAudioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQuickAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attach is false still lets the inflater size the root with the parent's
    // layout params. The addView afterwards attaches the root only when asked, and it needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_quick_audio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQuickAudioBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The order of these eight lookups decides which id is reported when several are absent.
      // With both play_img and stop_img missing, the break happens at play_img and the message
      // names it.
      id = R.id.audio_length_tv;
      TextView audioLengthTv = ViewBindings.findChildViewById(rootView, id);
      if (audioLengthTv == null) {
        break missingId;
      }

      id = R.id.audio_name_tv;
      TextView audioNameTv = ViewBindings.findChildViewById(rootView, id);
      if (audioNameTv == null) {
        break missingId;
      }

      id = R.id.check_status_img;
      ImageView checkStatusImg = ViewBindings.findChildViewById(rootView, id);
      if (checkStatusImg == null) {
        break missingId;
      }

      id = R.id.edit_audio_img;
      ImageView editAudioImg = ViewBindings.findChildViewById(rootView, id);
      if (editAudioImg == null) {
        break missingId;
      }

      id = R.id.play_anim;
      ImageView playAnim = ViewBindings.findChildViewById(rootView, id);
      if (playAnim == null) {
        break missingId;
      }

      id = R.id.play_audio_rl;
      // findChildViewById takes its return type from the target variable, so a view under this id
      // of another type fails here with ClassCastException instead of reaching the constructor.
      RelativeLayout playAudioRl = ViewBindings.findChildViewById(rootView, id);
      if (playAudioRl == null) {
        break missingId;
      }

      id = R.id.play_img;
      ImageView playImg = ViewBindings.findChildViewById(rootView, id);
      if (playImg == null) {
        break missingId;
      }

      id = R.id.stop_img;
      ImageView stopImg = ViewBindings.findChildViewById(rootView, id);
      if (stopImg == null) {
        break missingId;
      }

      return new ItemQuickAudioBinding((RelativeLayout) rootView, audioLengthTv, audioNameTv,
          checkStatusImg, editAudioImg, playAnim, playAudioRl, playImg, stopImg);
    }
    // Reached only through a break. id then holds the failing lookup's id, which getResourceName
    // expands to its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
