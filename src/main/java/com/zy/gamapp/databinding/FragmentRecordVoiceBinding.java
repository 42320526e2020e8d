/*
 * Binds the fragment_record_voice layout, rooted in a FrameLayout, to typed final fields. These
 * include a RecordingAudioView and several AppCompat text and image views. inflate creates the
 * tree and passes its root to bind. bind looks up seven child views in a fixed order and builds
 * the binding only if every one was found; otherwise it throws with the name of the first absent
 * id.
 */
package com.zy.gamapp.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.cy.yuetian.R;
import com.tencent.qcloud.tuicore.view.RadiusTextView;
import com.zy.gamapp.ui.mine.recording.RecordingAudioView;

public final class FragmentRecordVoiceBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the passed view to FrameLayout, so the layout's top element
   * must be one.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final RadiusTextView contentTxt;

  @NonNull
  public final AppCompatImageView nextImg;

  @NonNull
  public final AppCompatTextView nextTxt;

  @NonNull
  public final RecordingAudioView recordView;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final AppCompatTextView tryTxt;

  /**
   * Only bind calls this, by position. nextTxt, title and tryTxt share the AppCompatTextView type,
   * so swapping two of them in the argument list would still compile and bind the wrong views.
   */
  private FragmentRecordVoiceBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull RadiusTextView contentTxt,
      @NonNull AppCompatImageView nextImg, @NonNull AppCompatTextView nextTxt,
      @NonNull RecordingAudioView recordView, @NonNull AppCompatTextView title,
      @NonNull AppCompatTextView tryTxt) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.contentTxt = contentTxt;
    this.nextImg = nextImg;
    this.nextTxt = nextTxt;
    this.recordView = recordView;
    this.title = title;
    this.tryTxt = tryTxt;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRecordVoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRecordVoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params; attaching is done below so bind always receives
    // the inflated root itself.
    View root = inflater.inflate(R.layout.fragment_record_voice, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRecordVoiceBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported by name.
    int id;
    // A break leaves id holding the failed lookup and skips the return, so control reaches the
    // throw only for a missing view.
    missingId: {
      id = R.id.contentLayout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.contentTxt;
      RadiusTextView contentTxt = ViewBindings.findChildViewById(rootView, id);
      if (contentTxt == null) {
        break missingId;
      }

      id = R.id.nextImg;
      AppCompatImageView nextImg = ViewBindings.findChildViewById(rootView, id);
      if (nextImg == null) {
        break missingId;
      }

      id = R.id.nextTxt;
      AppCompatTextView nextTxt = ViewBindings.findChildViewById(rootView, id);
      if (nextTxt == null) {
        break missingId;
      }

      id = R.id.recordView;
      // The found view must be a RecordingAudioView or a subclass; otherwise the assignment throws
      // ClassCastException rather than breaking to the missing-id path.
      RecordingAudioView recordView = ViewBindings.findChildViewById(rootView, id);
      if (recordView == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tryTxt;
      AppCompatTextView tryTxt = ViewBindings.findChildViewById(rootView, id);
      if (tryTxt == null) {
        break missingId;
      }

      return new FragmentRecordVoiceBinding((FrameLayout) rootView, contentLayout, contentTxt,
          nextImg, nextTxt, recordView, title, tryTxt);
    }
    // With recordView and tryTxt both missing, only recordView is named, since its lookup runs
    // first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
