/*
 * Binds the verified page: a root LinearLayout holding an entry message TextView, an entry panel
 * LinearLayout, a ProgressBar and a retry TextView. inflate builds the tree from
 * R.layout.activity_verified and passes its root to bind. bind looks up the four ids in a fixed
 * order and either returns a binding with every field set or throws naming the first absent id.
 */
package com.zy.gamapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cy.yuetian.R;

/**
 * View binding for activity_verified.
 */
public final class ActivityVerifiedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView entryMessage;

  @NonNull
  public final LinearLayout entryPanel;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView retryBtn;

  private ActivityVerifiedBinding(@NonNull LinearLayout rootView,
      @NonNull TextView entryMessage,
      @NonNull LinearLayout entryPanel,
      @NonNull ProgressBar progress,
      @NonNull TextView retryBtn) {
    this.rootView = rootView;
    this.entryMessage = entryMessage;
    this.entryPanel = entryPanel;
    this.progress = progress;
    this.retryBtn = retryBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVerifiedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVerifiedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout root; the later addView needs
    // parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_verified, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVerifiedBinding bind(@NonNull View rootView) {
    int id;
    // A break out of this block skips the constructor and falls through to the throw, with id
    // holding the id last searched.
    missingId: {
      id = R.id.entryMessage;
      TextView entryMessage = ViewBindings.findChildViewById(rootView, id);
      if (entryMessage == null) {
        break missingId;
      }

      id = R.id.entryPanel;
      // entryPanel is a LinearLayout nested below the root, so it is found by this search of the
      // root's descendants.
      LinearLayout entryPanel = ViewBindings.findChildViewById(rootView, id);
      if (entryPanel == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.retryBtn;
      TextView retryBtn = ViewBindings.findChildViewById(rootView, id);
      if (retryBtn == null) {
        break missingId;
      }

      // The root cast means the layout root must be a LinearLayout or binding throws
      // ClassCastException.
      return new ActivityVerifiedBinding((LinearLayout) rootView, entryMessage, entryPanel, progress, retryBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
