/*
 * View binding for fragment_effect_task. inflate creates the layout detached and can add it to a
 * parent. bind resolves two TextViews and an SVGAImageView by id into final fields under a
 * LinearLayout root. Each lookup is checked in order, and the first missing id is reported by its
 * resource name.
 */
package com.zy.gamapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cy.yuetian.R;
import com.opensource.svgaplayer.SVGAImageView;

/**
 * View binding for fragment_effect_task.
 */
public final class FragmentEffectTaskBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as a TextView, so a view of another class under this id makes bind throw
   * ClassCastException.
   */
  @NonNull
  public final TextView entranceEffectInclude;

  @NonNull
  public final TextView ffBottom;

  /**
   * An SVGAImageView from the SVGA player library; bind only finds it and does not load or start
   * any animation.
   */
  @NonNull
  public final SVGAImageView svgaBanner;

  private FragmentEffectTaskBinding(@NonNull LinearLayout rootView,
      @NonNull TextView entranceEffectInclude,
      @NonNull TextView ffBottom,
      @NonNull SVGAImageView svgaBanner) {
    this.rootView = rootView;
    this.entranceEffectInclude = entranceEffectInclude;
    this.ffBottom = ffBottom;
    this.svgaBanner = svgaBanner;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEffectTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEffectTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, then added to parent below only if attachToParent is true;
    // parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_effect_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEffectTaskBinding bind(@NonNull View rootView) {
    // Keeps the id of the current lookup so the error after the block names exactly the view that
    // was not found.
    int id;
    missingId: {
      id = R.id.entranceEffectInclude;
      TextView entranceEffectInclude = ViewBindings.findChildViewById(rootView, id);
      if (entranceEffectInclude == null) {
        break missingId;
      }

      id = R.id.ffBottom;
      TextView ffBottom = ViewBindings.findChildViewById(rootView, id);
      if (ffBottom == null) {
        break missingId;
      }

      id = R.id.svgaBanner;
      SVGAImageView svgaBanner = ViewBindings.findChildViewById(rootView, id);
      if (svgaBanner == null) {
        break missingId;
      }

      // Reached only when all three lookups returned non-null views.
      return new FragmentEffectTaskBinding((LinearLayout) rootView, entranceEffectInclude, ffBottom, svgaBanner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, if only svgaBanner is absent, the message is "Missing required view with ID: "
    // followed by that id's resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
