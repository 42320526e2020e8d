/*
 * Wraps the fragment_web_game view tree in a view binding. inflate builds the views from the
 * layout and hands the root to bind. bind finds four child views by id in a fixed order and stores
 * them with the root, which must be a LinearLayout. The first id that cannot be found stops the
 * lookups and is reported by resource name in a thrown exception.
 */
package com.zy.gamapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cy.yuetian.R;

/**
 * View binding for fragment_web_game.
 */
public final class FragmentWebGameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout frameWeb;

  @NonNull
  public final ProgressBar loadProgress;

  @NonNull
  public final TextView netError;

  @NonNull
  public final TextView reloadBtn;

  /**
   * Private, so instances come only from bind, after all four views were found.
   */
  private FragmentWebGameBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout frameWeb,
      @NonNull ProgressBar loadProgress,
      @NonNull TextView netError,
      @NonNull TextView reloadBtn) {
    this.rootView = rootView;
    this.frameWeb = frameWeb;
    this.loadProgress = loadProgress;
    this.netError = netError;
    this.reloadBtn = reloadBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWebGameBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes are ignored and the view stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWebGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. When attachToParent is true it must be non-null, because
    // addView is called on it.
    View root = inflater.inflate(R.layout.fragment_web_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWebGameBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks to the throw below, with id left at that lookup. For example, if
    // netError is missing, frameWeb and loadProgress were found, and the message names netError.
    missingId: {
      id = R.id.frameWeb;
      FrameLayout frameWeb = ViewBindings.findChildViewById(rootView, id);
      if (frameWeb == null) {
        break missingId;
      }

      id = R.id.loadProgress;
      ProgressBar loadProgress = ViewBindings.findChildViewById(rootView, id);
      if (loadProgress == null) {
        break missingId;
      }

      id = R.id.netError;
      TextView netError = ViewBindings.findChildViewById(rootView, id);
      if (netError == null) {
        break missingId;
      }

      id = R.id.reloadBtn;
      TextView reloadBtn = ViewBindings.findChildViewById(rootView, id);
      if (reloadBtn == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new FragmentWebGameBinding((LinearLayout) rootView, frameWeb, loadProgress, netError, reloadBtn);
    }
    // getResourceName throws Resources.NotFoundException for an unknown id, and that exception
    // then replaces the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
