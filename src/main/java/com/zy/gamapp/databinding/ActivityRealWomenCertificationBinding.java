/*
 * Binds the activity_real_women_certification layout, a ConstraintLayout root holding three
 * included sections, a tool bar and a plain top view. bind finds each include by id and hands it
 * to that include's own binding class, so four of the five fields hold nested bindings rather than
 * raw views, while topView stays a View. The lookup runs in the order the constructor takes its
 * arguments and stops at the first absent id, which is then reported by resource name in a
 * NullPointerException. The inflate overloads only inflate the layout and defer to bind.
 */
package com.zy.gamapp.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.cy.yuetian.R;

public final class ActivityRealWomenCertificationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CertificationCheckingLayoutBinding certificationChecking;

  @NonNull
  public final RealWomenCertificationComparedBinding certificationCompared;

  @NonNull
  public final RealWomenCertificationStepBinding certificationStep;

  @NonNull
  public final ToolBarBinding toolBar;

  @NonNull
  public final View topView;

  private ActivityRealWomenCertificationBinding(@NonNull ConstraintLayout rootView,
      @NonNull CertificationCheckingLayoutBinding certificationChecking,
      @NonNull RealWomenCertificationComparedBinding certificationCompared,
      @NonNull RealWomenCertificationStepBinding certificationStep,
      @NonNull ToolBarBinding toolBar, @NonNull View topView) {
    this.rootView = rootView;
    this.certificationChecking = certificationChecking;
    this.certificationCompared = certificationCompared;
    this.certificationStep = certificationStep;
    this.toolBar = toolBar;
    this.topView = topView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRealWomenCertificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRealWomenCertificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself; attachToParent decides whether addView is
    // called, and true with a null parent throws.
    View root = inflater.inflate(R.layout.activity_real_women_certification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRealWomenCertificationBinding bind(@NonNull View rootView) {
    int id;
    // Breaks out with the id of the first missing view.
    missingId: {
      id = R.id.certification_checking;
      View certificationChecking = ViewBindings.findChildViewById(rootView, id);
      if (certificationChecking == null) {
        break missingId;
      }
      // Each nested bind runs right after its include is found, so a failure inside
      // CertificationCheckingLayoutBinding.bind surfaces before certification_compared is even
      // looked up.
      CertificationCheckingLayoutBinding binding_certificationChecking = CertificationCheckingLayoutBinding.bind(certificationChecking);

      id = R.id.certification_compared;
      View certificationCompared = ViewBindings.findChildViewById(rootView, id);
      if (certificationCompared == null) {
        break missingId;
      }
      RealWomenCertificationComparedBinding binding_certificationCompared = RealWomenCertificationComparedBinding.bind(certificationCompared);

      id = R.id.certification_step;
      View certificationStep = ViewBindings.findChildViewById(rootView, id);
      if (certificationStep == null) {
        break missingId;
      }
      RealWomenCertificationStepBinding binding_certificationStep = RealWomenCertificationStepBinding.bind(certificationStep);

      id = R.id.toolBar;
      View toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }
      ToolBarBinding binding_toolBar = ToolBarBinding.bind(toolBar);

      id = R.id.topView;
      // topView is kept as a plain View, so whatever view class carries this id in the layout is
      // accepted.
      View topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      return new ActivityRealWomenCertificationBinding((ConstraintLayout) rootView,
          binding_certificationChecking, binding_certificationCompared, binding_certificationStep,
          binding_toolBar, topView);
    }
    // Example: a layout lacking certification_step passes the first two checks and breaks with id
    // set to R.id.certification_step. The exception text then names that id instead of a raw
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
