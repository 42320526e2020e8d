/*
 * Gives typed access to the activity_close_friend layout: a LinearLayout root plus one included
 * layout wrapped as a ToolBarBinding. Both inflate overloads build the view tree and hand it to
 * bind, which resolves the included view by ID and throws if it is absent.
 */
package com.zy.gamapp.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cy.yuetian.R;

public final class ActivityCloseFriendBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ToolBarBinding includeTitle;

  private ActivityCloseFriendBinding(@NonNull LinearLayout rootView,
      @NonNull ToolBarBinding includeTitle) {
    this.rootView = rootView;
    this.includeTitle = includeTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCloseFriendBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out of this block with id still set to the ID that was not found,
    // which the error message then names.
    missingId: {
      id = R.id.include_title;
      View include_title = ViewBindings.findChildViewById(rootView, id);
      if (include_title == null) {
        break missingId;
      }
      ToolBarBinding binding_includeTitle = ToolBarBinding.bind(include_title);

      return new ActivityCloseFriendBinding((LinearLayout) rootView, binding_includeTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ActivityCloseFriendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCloseFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is forced false so the inflater uses the parent only for layout parameters;
    // the view is added below when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_close_friend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
