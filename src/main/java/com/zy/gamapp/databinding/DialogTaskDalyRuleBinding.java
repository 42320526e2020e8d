/*
 * Inflates the dialog_task_daly_rule layout and binds six of its views: two AppCompatImageView
 * fields, two AppCompatTextView fields, a FrameLayout and a RadiusTextView, all under a
 * ConstraintLayout root. The inflate overloads create the view tree, and bind resolves each
 * required child in declaration order, either returning the filled instance or throwing
 * NullPointerException with the first missing id. Fields are final, so the references are fixed
 * for the binding's lifetime.
 */
package com.zy.gamapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cy.yuetian.R;
import com.tencent.qcloud.tuicore.view.RadiusTextView;

public final class DialogTaskDalyRuleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView close;

  @NonNull
  public final AppCompatTextView content;

  @NonNull
  public final FrameLayout contentContainer;

  @NonNull
  public final AppCompatImageView headerImg;

  @NonNull
  public final RadiusTextView positiveBtn;

  @NonNull
  public final AppCompatTextView title;

  private DialogTaskDalyRuleBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView close, @NonNull AppCompatTextView content,
      @NonNull FrameLayout contentContainer, @NonNull AppCompatImageView headerImg,
      @NonNull RadiusTextView positiveBtn, @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.close = close;
    this.content = content;
    this.contentContainer = contentContainer;
    this.headerImg = headerImg;
    this.positiveBtn = positiveBtn;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTaskDalyRuleBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout_* attributes produce no LayoutParams, so the caller
    // must provide them when inserting the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTaskDalyRuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams during inflation; attaching is done separately below,
    // so a null parent combined with attachToParent true throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_task_daly_rule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTaskDalyRuleBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is close, content, contentContainer, headerImg, positiveBtn, title; when
    // several are missing, only the earliest in this order is reported.
    missingId: {
      id = R.id.close;
      AppCompatImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      // R.id.content and R.id.title resolve through this app's R class, com.cy.yuetian.R, so the
      // error message names that package's resources.
      id = R.id.content;
      AppCompatTextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.contentContainer;
      // findChildViewById walks the root's children in index order and returns the first subtree
      // hit, so if an id is duplicated in the layout, the view under the earliest child wins.
      FrameLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.headerImg;
      AppCompatImageView headerImg = ViewBindings.findChildViewById(rootView, id);
      if (headerImg == null) {
        break missingId;
      }

      id = R.id.positiveBtn;
      // The type is inferred from the local variable; a view with this id of an unrelated class
      // fails with ClassCastException instead of reaching the missing-view path.
      RadiusTextView positiveBtn = ViewBindings.findChildViewById(rootView, id);
      if (positiveBtn == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Built only after all six lookups succeed; the cast requires the layout root to be a
      // ConstraintLayout.
      return new DialogTaskDalyRuleBinding((ConstraintLayout) rootView, close, content,
          contentContainer, headerImg, positiveBtn, title);
    }
    // Example: if headerImg is missing, id equals R.id.headerImg and the message ends with a name
    // of the form package:id/headerImg.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
