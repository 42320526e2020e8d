/*
 * Wraps the item_audio_choose layout, whose root is a LinearLayout, exposing a TextView, an
 * ImageView and a nested ConstraintLayout found by id. bind does the lookups and validation; the
 * inflate overloads only build the tree and hand its root over.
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
import androidx.constraintlayout.widget.ConstraintLayout;

import com.cy.yuetian.R;

public final class ItemAudioChooseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView audioNameTv;

  @NonNull
  public final ImageView playImg;

  @NonNull
  public final ConstraintLayout playLl;

  private ItemAudioChooseBinding(@NonNull LinearLayout rootView, @NonNull TextView audioNameTv,
      @NonNull ImageView playImg, @NonNull ConstraintLayout playLl) {
    this.rootView = rootView;
    this.audioNameTv = audioNameTv;
    this.playImg = playImg;
    this.playLl = playLl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAudioChooseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAudioChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // bind must receive the layout root, so attaching is left off here; parent only lends
    // LayoutParams, and the root is added to it separately when attachToParent is set.
    View root = inflater.inflate(R.layout.item_audio_choose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAudioChooseBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookup order is audio_name_tv, play_img, play_ll; the first one not found ends the block
      // and is the one reported.
      id = R.id.audio_name_tv;
      TextView audioNameTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (audioNameTv == null) {
        break missingId;
      }

      id = R.id.play_img;
      ImageView playImg = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (playImg == null) {
        break missingId;
      }

      id = R.id.play_ll;
      ConstraintLayout playLl = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (playLl == null) {
        break missingId;
      }

      // The cast to LinearLayout throws ClassCastException if the item_audio_choose root is of
      // another type.
      return new ItemAudioChooseBinding((LinearLayout) rootView, audioNameTv, playImg, playLl);
    }
    // Converts the numeric id of the failed lookup to a readable resource name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
