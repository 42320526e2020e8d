/*
 * Wraps the root LinearLayout of include_audio_name_tip and the four views inside it that callers
 * need. Each inflate overload creates the layout and calls bind. bind checks the four ids in order
 * and fails fast on the first one that is absent, so a binding exists only when all four views
 * were found.
 */
package com.zy.gamapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cy.yuetian.R;

/**
 * View binding for include_audio_name_tip.
 */
public final class IncludeAudioNameTipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView audioNameTipTv;

  @NonNull
  public final RelativeLayout changeOtherRl;

  @NonNull
  public final TextView greetExampleTv;

  @NonNull
  public final EditText namedEt;

  private IncludeAudioNameTipBinding(@NonNull LinearLayout rootView,
      @NonNull TextView audioNameTipTv,
      @NonNull RelativeLayout changeOtherRl,
      @NonNull TextView greetExampleTv,
      @NonNull EditText namedEt) {
    this.rootView = rootView;
    this.audioNameTipTv = audioNameTipTv;
    this.changeOtherRl = changeOtherRl;
    this.greetExampleTv = greetExampleTv;
    this.namedEt = namedEt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeAudioNameTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeAudioNameTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attachToParent is true, because attaching is done with
    // addView. A null parent is valid only when attachToParent is false.
    View root = inflater.inflate(R.layout.include_audio_name_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeAudioNameTipBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets every failed lookup jump to one error path; reaching the return
    // inside it means all four views were found.
    missingId: {
      id = R.id.audio_name_tip_tv;
      TextView audioNameTipTv = ViewBindings.findChildViewById(rootView, id);
      if (audioNameTipTv == null) {
        break missingId;
      }

      id = R.id.change_other_rl;
      RelativeLayout changeOtherRl = ViewBindings.findChildViewById(rootView, id);
      if (changeOtherRl == null) {
        break missingId;
      }

      id = R.id.greet_example_tv;
      TextView greetExampleTv = ViewBindings.findChildViewById(rootView, id);
      if (greetExampleTv == null) {
        break missingId;
      }

      // Lookup order decides which id is reported: if both greet_example_tv and named_et are
      // absent, the error names greet_example_tv.
      id = R.id.named_et;
      EditText namedEt = ViewBindings.findChildViewById(rootView, id);
      if (namedEt == null) {
        break missingId;
      }

      return new IncludeAudioNameTipBinding((LinearLayout) rootView, audioNameTipTv, changeOtherRl, greetExampleTv, namedEt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException with the text Missing required view with ID: followed by the
    // resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
