/*
 * Binds activity_teen_mode_input_code, with two VerifyCodeView fields, four TextViews and an
 * included tool bar, all under a ConstraintLayout root. Callers get an instance from inflate or
 * bind. bind walks the seven ids in a fixed order, nests the tool bar in ToolBarBinding, and
 * throws a NullPointerException naming the first id it could not find. The first and second sets
 * of views are bound alike here; nothing in this class decides which one is shown.
 */
package com.zy.gamapp.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.cy.yuetian.R;
import com.zy.gamapp.widgets.VerifyCodeView;

public final class ActivityTeenModeInputCodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView firstNextBtn;

  @NonNull
  public final VerifyCodeView firstVerifyCodeView;

  @NonNull
  public final TextView forgetPasswordBtn;

  @NonNull
  public final TextView passTitleTv;

  @NonNull
  public final TextView secondNextBtn;

  @NonNull
  public final VerifyCodeView secondVerifyCodeView;

  @NonNull
  public final ToolBarBinding toolBar;

  /**
   * The constructor is private: bind is its sole caller, and bind passes only views it has already
   * null-checked.
   */
  private ActivityTeenModeInputCodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView firstNextBtn, @NonNull VerifyCodeView firstVerifyCodeView,
      @NonNull TextView forgetPasswordBtn, @NonNull TextView passTitleTv,
      @NonNull TextView secondNextBtn, @NonNull VerifyCodeView secondVerifyCodeView,
      @NonNull ToolBarBinding toolBar) {
    this.rootView = rootView;
    this.firstNextBtn = firstNextBtn;
    this.firstVerifyCodeView = firstVerifyCodeView;
    this.forgetPasswordBtn = forgetPasswordBtn;
    this.passTitleTv = passTitleTv;
    this.secondNextBtn = secondNextBtn;
    this.secondVerifyCodeView = secondVerifyCodeView;
    this.toolBar = toolBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTeenModeInputCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTeenModeInputCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached, and the next branch adds it only on request; true with a null
    // parent throws at addView.
    View root = inflater.inflate(R.layout.activity_teen_mode_input_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTeenModeInputCodeBinding bind(@NonNull View rootView) {
    int id;
    // Breaks out with the id of the first missing view.
    missingId: {
      id = R.id.first_next_btn;
      TextView firstNextBtn = ViewBindings.findChildViewById(rootView, id);
      if (firstNextBtn == null) {
        break missingId;
      }

      id = R.id.first_verify_code_view;
      // The assignment casts to VerifyCodeView, so a different widget under this id throws
      // ClassCastException instead of being reported as missing.
      VerifyCodeView firstVerifyCodeView = ViewBindings.findChildViewById(rootView, id);
      if (firstVerifyCodeView == null) {
        break missingId;
      }

      id = R.id.forget_password_btn;
      TextView forgetPasswordBtn = ViewBindings.findChildViewById(rootView, id);
      if (forgetPasswordBtn == null) {
        break missingId;
      }

      id = R.id.pass_title_tv;
      TextView passTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (passTitleTv == null) {
        break missingId;
      }

      id = R.id.second_next_btn;
      TextView secondNextBtn = ViewBindings.findChildViewById(rootView, id);
      if (secondNextBtn == null) {
        break missingId;
      }

      id = R.id.second_verify_code_view;
      VerifyCodeView secondVerifyCodeView = ViewBindings.findChildViewById(rootView, id);
      if (secondVerifyCodeView == null) {
        break missingId;
      }

      id = R.id.toolBar;
      View toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }
      // This runs last, after all six plain lookups have succeeded; anything ToolBarBinding.bind
      // throws propagates out of this method.
      ToolBarBinding binding_toolBar = ToolBarBinding.bind(toolBar);

      return new ActivityTeenModeInputCodeBinding((ConstraintLayout) rootView, firstNextBtn,
          firstVerifyCodeView, forgetPasswordBtn, passTitleTv, secondNextBtn, secondVerifyCodeView,
          binding_toolBar);
    }
    // Example: a layout with no second_verify_code_view finds the first five ids, breaks with id
    // at R.id.second_verify_code_view, and never looks up toolBar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
