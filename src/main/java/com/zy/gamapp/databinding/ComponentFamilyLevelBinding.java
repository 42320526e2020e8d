/*
 * Wraps component_family_level and exposes only its LinearLayout root, with no child views.
 * inflate builds the layout and may add it to parent, and bind checks the root and casts it.
 */
package com.zy.gamapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.cy.yuetian.R;

/**
 * View binding for component_family_level.
 */
public final class ComponentFamilyLevelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ComponentFamilyLevelBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentFamilyLevelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentFamilyLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent without attaching so layout params come from the parent; parent must
    // be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.component_family_level, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentFamilyLevelBinding bind(@NonNull View rootView) {
    // A null root would pass the cast, so this check is what rejects it.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // Throws ClassCastException if the root is not a LinearLayout.
    return new ComponentFamilyLevelBinding((LinearLayout) rootView);
  }
}
