/*
 * Gives typed access to the views of the include_record_view layout, whose root is a
 * ConstraintLayout. The inflate overloads build the layout and pass its root to bind. bind
 * resolves nineteen children by id, in the same order as the fields are declared, and stores them
 * in final fields. It builds the object only once every lookup has succeeded. The first child that
 * is absent ends the lookup with a NullPointerException naming its id. getRoot hands back the root
 * for placing the layout on screen.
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

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.cy.yuetian.R;
import com.tencent.qcloud.tuicore.view.RadiusTextView;
import com.zy.gamapp.ui.mine.recording.AudioWaveView;
import com.zy.gamapp.widgets.CountDownCircleProgressView;

public final class IncludeRecordViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView auditionTv;

  /**
   * A ConstraintLayout found under the include_record id beneath the root, not the root itself.
   * getRoot returns the root.
   */
  @NonNull
  public final ConstraintLayout includeRecord;

  /**
   * This field and rightHzView share the AudioWaveView type and are told apart only by their ids.
   */
  @NonNull
  public final AudioWaveView leftHzView;

  @NonNull
  public final ImageView playImg;

  /**
   * This field and recordProgressView are both CountDownCircleProgressView instances, resolved
   * from play_progress_view and record_progress_view respectively.
   */
  @NonNull
  public final CountDownCircleProgressView playProgressView;

  @NonNull
  public final RelativeLayout playingLayout;

  @NonNull
  public final RadiusTextView radiusBackgroundView;

  @NonNull
  public final ImageView reRecordingImg;

  @NonNull
  public final TextView reRecordingTv;

  @NonNull
  public final CountDownCircleProgressView recordProgressView;

  @NonNull
  public final AppCompatTextView recordVoiceText;

  @NonNull
  public final RelativeLayout recordingLayout;

  @NonNull
  public final AudioWaveView rightHzView;

  /**
   * Typed as plain View, so any view class under the spaceBtn id satisfies the lookup.
   */
  @NonNull
  public final View spaceBtn;

  @NonNull
  public final ImageView startRecordBtn;

  @NonNull
  public final ImageView stopImg;

  @NonNull
  public final ImageView submitRecordingImg;

  @NonNull
  public final TextView submitRecordingTv;

  @NonNull
  public final TextView timeTv;

  /**
   * Only stores what it is given. Callers reach it through bind, which passes only views it has
   * found, so no field is left null.
   */
  private IncludeRecordViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView auditionTv, @NonNull ConstraintLayout includeRecord,
      @NonNull AudioWaveView leftHzView, @NonNull ImageView playImg,
      @NonNull CountDownCircleProgressView playProgressView,
      @NonNull RelativeLayout playingLayout, @NonNull RadiusTextView radiusBackgroundView,
      @NonNull ImageView reRecordingImg, @NonNull TextView reRecordingTv,
      @NonNull CountDownCircleProgressView recordProgressView,
      @NonNull AppCompatTextView recordVoiceText, @NonNull RelativeLayout recordingLayout,
      @NonNull AudioWaveView rightHzView, @NonNull View spaceBtn,
      @NonNull ImageView startRecordBtn, @NonNull ImageView stopImg,
      @NonNull ImageView submitRecordingImg, @NonNull TextView submitRecordingTv,
      @NonNull TextView timeTv) {
    this.rootView = rootView;
    this.auditionTv = auditionTv;
    this.includeRecord = includeRecord;
    this.leftHzView = leftHzView;
    this.playImg = playImg;
    this.playProgressView = playProgressView;
    this.playingLayout = playingLayout;
    this.radiusBackgroundView = radiusBackgroundView;
    this.reRecordingImg = reRecordingImg;
    this.reRecordingTv = reRecordingTv;
    this.recordProgressView = recordProgressView;
    this.recordVoiceText = recordVoiceText;
    this.recordingLayout = recordingLayout;
    this.rightHzView = rightHzView;
    this.spaceBtn = spaceBtn;
    this.startRecordBtn = startRecordBtn;
    this.stopImg = stopImg;
    this.submitRecordingImg = submitRecordingImg;
    this.submitRecordingTv = submitRecordingTv;
    this.timeTv = timeTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeRecordViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached inflate with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeRecordViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout's own root, with parent used only for
    // layout params. When attachToParent is true, parent must be non-null for addView below.
    View root = inflater.inflate(R.layout.include_record_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeRecordViewBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so that a missing view can be reported by name.
    int id;
    // On a break, control jumps past this block with id still holding the id that was just looked
    // up, and the throw below reports that id.
    missingId: {
      id = R.id.audition_tv;
      // findChildViewById is generic and takes its result type from the variable. A view of
      // another class under this id throws ClassCastException rather than being reported as
      // missing.
      TextView auditionTv = ViewBindings.findChildViewById(rootView, id);
      if (auditionTv == null) {
        break missingId;
      }

      id = R.id.include_record;
      ConstraintLayout includeRecord = ViewBindings.findChildViewById(rootView, id);
      if (includeRecord == null) {
        break missingId;
      }

      // Lookups follow field name order. If both play_img and time_tv were absent, play_img would
      // be named, because the check on it runs first and the later ones never run.
      id = R.id.leftHzView;
      AudioWaveView leftHzView = ViewBindings.findChildViewById(rootView, id);
      if (leftHzView == null) {
        break missingId;
      }

      id = R.id.play_img;
      ImageView playImg = ViewBindings.findChildViewById(rootView, id);
      if (playImg == null) {
        break missingId;
      }

      id = R.id.play_progress_view;
      CountDownCircleProgressView playProgressView = ViewBindings.findChildViewById(rootView, id);
      if (playProgressView == null) {
        break missingId;
      }

      id = R.id.playing_layout;
      RelativeLayout playingLayout = ViewBindings.findChildViewById(rootView, id);
      if (playingLayout == null) {
        break missingId;
      }

      id = R.id.radiusBackgroundView;
      RadiusTextView radiusBackgroundView = ViewBindings.findChildViewById(rootView, id);
      if (radiusBackgroundView == null) {
        break missingId;
      }

      id = R.id.re_recording_img;
      ImageView reRecordingImg = ViewBindings.findChildViewById(rootView, id);
      if (reRecordingImg == null) {
        break missingId;
      }

      id = R.id.re_recording_tv;
      TextView reRecordingTv = ViewBindings.findChildViewById(rootView, id);
      if (reRecordingTv == null) {
        break missingId;
      }

      id = R.id.record_progress_view;
      CountDownCircleProgressView recordProgressView = ViewBindings.findChildViewById(rootView, id);
      if (recordProgressView == null) {
        break missingId;
      }

      id = R.id.recordVoiceText;
      AppCompatTextView recordVoiceText = ViewBindings.findChildViewById(rootView, id);
      if (recordVoiceText == null) {
        break missingId;
      }

      id = R.id.recording_layout;
      RelativeLayout recordingLayout = ViewBindings.findChildViewById(rootView, id);
      if (recordingLayout == null) {
        break missingId;
      }

      id = R.id.rightHzView;
      AudioWaveView rightHzView = ViewBindings.findChildViewById(rootView, id);
      if (rightHzView == null) {
        break missingId;
      }

      id = R.id.spaceBtn;
      // No class check applies beyond View, so only the absence of the id can fail this step.
      View spaceBtn = ViewBindings.findChildViewById(rootView, id);
      if (spaceBtn == null) {
        break missingId;
      }

      id = R.id.start_record_btn;
      ImageView startRecordBtn = ViewBindings.findChildViewById(rootView, id);
      if (startRecordBtn == null) {
        break missingId;
      }

      id = R.id.stop_img;
      ImageView stopImg = ViewBindings.findChildViewById(rootView, id);
      if (stopImg == null) {
        break missingId;
      }

      id = R.id.submit_recording_img;
      ImageView submitRecordingImg = ViewBindings.findChildViewById(rootView, id);
      if (submitRecordingImg == null) {
        break missingId;
      }

      id = R.id.submit_recording_tv;
      TextView submitRecordingTv = ViewBindings.findChildViewById(rootView, id);
      if (submitRecordingTv == null) {
        break missingId;
      }

      id = R.id.time_tv;
      TextView timeTv = ViewBindings.findChildViewById(rootView, id);
      if (timeTv == null) {
        break missingId;
      }

      // The root is cast only here, after all nineteen lookups. A root that is not a
      // ConstraintLayout therefore shows up as ClassCastException only once every child has been
      // found.
      return new IncludeRecordViewBinding((ConstraintLayout) rootView, auditionTv, includeRecord,
          leftHzView, playImg, playProgressView, playingLayout, radiusBackgroundView, reRecordingImg,
          reRecordingTv, recordProgressView, recordVoiceText, recordingLayout, rightHzView, spaceBtn,
          startRecordBtn, stopImg, submitRecordingImg, submitRecordingTv, timeTv);
    }
    // The message carries the full resource name of the id that failed, not its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
