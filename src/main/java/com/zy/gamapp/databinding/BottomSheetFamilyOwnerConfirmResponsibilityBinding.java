/*
 * Wraps the family-owner responsibility bottom sheet, whose LinearLayout root holds a content text
 * and a positive button. inflate builds the layout without attaching it and then adds the root to
 * parent itself. bind looks up both children by id and stops at the first one that is absent.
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

/**
 * View binding for bottom_sheet_family_owner_confirm_responsibility.
 */
public final class BottomSheetFamilyOwnerConfirmResponsibilityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView positiveBtn;

  private BottomSheetFamilyOwnerConfirmResponsibilityBinding(@NonNull LinearLayout rootView,
      @NonNull TextView content,
      @NonNull TextView positiveBtn) {
    this.rootView = rootView;
    this.content = content;
    this.positiveBtn = positiveBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetFamilyOwnerConfirmResponsibilityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetFamilyOwnerConfirmResponsibilityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the parent supply layout params while the add is done
    // below; parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.bottom_sheet_family_owner_confirm_responsibility, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetFamilyOwnerConfirmResponsibilityBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it names the first missing view; with content
    // found but positive_btn absent, the exception message carries positive_btn's resource name.
    missingId: {
      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.positive_btn;
      TextView positiveBtn = ViewBindings.findChildViewById(rootView, id);
      if (positiveBtn == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a LinearLayout.
      return new BottomSheetFamilyOwnerConfirmResponsibilityBinding((LinearLayout) rootView, content, positiveBtn);
    }
    // getResourceName returns the full package:type/name form of the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
