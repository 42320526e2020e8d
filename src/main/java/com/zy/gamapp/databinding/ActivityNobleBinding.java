/*
 * Wraps the noble page's root LinearLayout and its three children, two TextViews and a
 * RecyclerView, so callers reach them as fields; inflate builds the tree from
 * R.layout.activity_noble and hands it to bind.
 */
package com.zy.gamapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.cy.yuetian.R;

/**
 * Typed references to the views of R.layout.activity_noble (the noble page).
 */
public final class ActivityNobleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView nobleBack;

  @NonNull
  public final TextView nobleMyState;

  @NonNull
  public final RecyclerView nobleCardRcv;

  private ActivityNobleBinding(@NonNull LinearLayout rootView, @NonNull TextView nobleBack,
      @NonNull TextView nobleMyState, @NonNull RecyclerView nobleCardRcv) {
    this.rootView = rootView;
    this.nobleBack = nobleBack;
    this.nobleMyState = nobleMyState;
    this.nobleCardRcv = nobleCardRcv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNobleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNobleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the layout root, then adds it to the
    // parent only when asked; a true flag with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_noble, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNobleBinding bind(@NonNull View rootView) {
    // findViewById searches the root and its descendants, and each result is cast to its field's
    // type; a root that is not a LinearLayout throws ClassCastException.
    return new ActivityNobleBinding((LinearLayout) rootView,
        (TextView) rootView.findViewById(R.id.nobleBack),
        (TextView) rootView.findViewById(R.id.nobleMyState),
        (RecyclerView) rootView.findViewById(R.id.nobleCardRcv));
  }
}
