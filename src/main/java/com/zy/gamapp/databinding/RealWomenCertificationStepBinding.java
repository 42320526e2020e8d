/*
 * Inflates or wraps the certification-step layout and resolves its button, image, two linear
 * layouts and text view into final fields, stopping with an exception if any one is absent. Both
 * inflate overloads end in bind. bind looks each view up by id under the given root and builds the
 * holder only after every lookup has succeeded. getRoot then returns the outer ConstraintLayout.
 */
package com.zy.gamapp.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.cy.yuetian.R;

public final class RealWomenCertificationStepBinding implements ViewBinding {
  /**
   * Outer view returned by getRoot; bind passes the same object as the public root field.
   */
  private final ConstraintLayout rootView;

  public final Button goCertificationBtn;

  public final ImageView image1;

  public final LinearLayout layout;

  public final LinearLayout layout2;

  public final TextView requireTv;

  public final ConstraintLayout root;

  private RealWomenCertificationStepBinding(ConstraintLayout rootView,
      Button goCertificationBtn, ImageView image1, LinearLayout layout,
      LinearLayout layout2, TextView requireTv,
      ConstraintLayout root) {
    this.rootView = rootView;
    this.goCertificationBtn = goCertificationBtn;
    this.image1 = image1;
    this.layout = layout;
    this.layout2 = layout2;
    this.requireTv = requireTv;
    this.root = root;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no parent layout params and is not attached.
   */
  public static RealWomenCertificationStepBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static RealWomenCertificationStepBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater use the parent's layout params without adding
    // the view. parent must be non-null when attachToParent is true, or addView below throws.
    View root = inflater.inflate(R.layout.real_women_certification_step, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static RealWomenCertificationStepBinding bind(View rootView) {
    // Each lookup that finds no view breaks out to the error below.
    int id;
    // id always holds the id of the lookup in progress, so after a break the error names exactly
    // the view that was missing. For example, it names R.id.layout2 when the first three lookups
    // succeeded.
    missingId: {
      id = R.id.go_certification_btn;
      Button goCertificationBtn = (Button) ViewBindings.findChildViewById(rootView, id);
      if (goCertificationBtn == null) {
        break missingId;
      }

      id = R.id.image1;
      ImageView image1 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (image1 == null) {
        break missingId;
      }

      id = R.id.layout;
      LinearLayout layout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.layout2;
      LinearLayout layout2 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layout2 == null) {
        break missingId;
      }

      id = R.id.require_tv;
      TextView requireTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (requireTv == null) {
        break missingId;
      }

      // No lookup is made here, so root and rootView are one view. A root that is not a
      // ConstraintLayout throws ClassCastException instead of the missing-view error.
      ConstraintLayout root = (ConstraintLayout) rootView;

      return new RealWomenCertificationStepBinding((ConstraintLayout) rootView, goCertificationBtn,
          image1, layout, layout2, requireTv, root);
    }
    // getResourceName turns the numeric id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
