/*
 * Wraps the dialog_anchor_welvi_lio_guide layout and gives typed access to one TextView and three
 * ImageViews under a LinearLayout root. Both inflate overloads lead to bind, which resolves all
 * four ids or throws, naming the first one missing.
 */
package com.zy.gamapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cy.yuetian.R;

/**
 * View binding for dialog_anchor_welvi_lio_guide.
 */
public final class DialogAnchorWelviLioGuideBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancelBtn;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView ivGuideBtn;

  @NonNull
  public final ImageView ivGuideContent;

  /**
   * Private, so every instance comes from bind with all four views already checked for null.
   */
  private DialogAnchorWelviLioGuideBinding(@NonNull LinearLayout rootView,
      @NonNull TextView cancelBtn,
      @NonNull ImageView imageView,
      @NonNull ImageView ivGuideBtn,
      @NonNull ImageView ivGuideContent) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.imageView = imageView;
    this.ivGuideBtn = ivGuideBtn;
    this.ivGuideContent = ivGuideContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAnchorWelviLioGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's XML layout params are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAnchorWelviLioGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens below, and with
    // attachToParent true the parent must be non-null.
    View root = inflater.inflate(R.layout.dialog_anchor_welvi_lio_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAnchorWelviLioGuideBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, in the order cancel_btn, image_view, ivGuideBtn,
    // ivGuideContent. The first null breaks out with id naming that view.
    missingId: {
      id = R.id.cancel_btn;
      TextView cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.image_view;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.ivGuideBtn;
      ImageView ivGuideBtn = ViewBindings.findChildViewById(rootView, id);
      if (ivGuideBtn == null) {
        break missingId;
      }

      id = R.id.ivGuideContent;
      ImageView ivGuideContent = ViewBindings.findChildViewById(rootView, id);
      if (ivGuideContent == null) {
        break missingId;
      }

      // rootView must be a LinearLayout; any other root throws ClassCastException here, after all
      // four lookups have passed.
      return new DialogAnchorWelviLioGuideBinding((LinearLayout) rootView, cancelBtn, imageView, ivGuideBtn, ivGuideContent);
    }
    // Converts the numeric id to its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
