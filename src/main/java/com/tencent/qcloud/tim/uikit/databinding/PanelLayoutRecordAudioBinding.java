/*
 * Wraps the panel_layout_record_audio layout, whose only bound view is its LinearLayout root. The
 * inflate overloads build the view tree and pass the root to bind. bind checks the root for null
 * and reuses it for both the rootView and recordAudioPanel fields, so no child lookup can fail.
 */
package com.tencent.qcloud.tim.uikit.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tencent.qcloud.tim.uikit.R;

public final class PanelLayoutRecordAudioBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout recordAudioPanel;

  private PanelLayoutRecordAudioBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout recordAudioPanel) {
    this.rootView = rootView;
    this.recordAudioPanel = recordAudioPanel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PanelLayoutRecordAudioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PanelLayoutRecordAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.panel_layout_record_audio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PanelLayoutRecordAudioBinding bind(@NonNull View rootView) {
    // A null root throws a NullPointerException naming the parameter before it can reach the casts
    // below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // recordAudioPanel and getRoot() return the same object. A root of any type other than
    // LinearLayout throws a ClassCastException.
    LinearLayout recordAudioPanel = (LinearLayout) rootView;

    return new PanelLayoutRecordAudioBinding((LinearLayout) rootView, recordAudioPanel);
  }
}
