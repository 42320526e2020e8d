/*
 * Binds the family text editing screen: the included toolbar, an EditText for the content and a
 * TextView for its count. inflate builds and optionally attaches the layout. bind then resolves
 * the toolBar, content and countText ids in that order and throws, naming the first one that is
 * missing.
 */
package com.zy.gamapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cy.yuetian.R;

/**
 * Holds the views of the activity_family_name_modify layout (edit a family text).
 */
public final class ActivityFamilyNameModifyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The binding of the included toolbar layout, not the toolbar view itself.
   */
  @NonNull
  public final ToolBarBinding toolBar;

  @NonNull
  public final EditText content;

  /**
   * Separate from content; nothing in this class links the two, so any count it shows must be set
   * by the screen.
   */
  @NonNull
  public final TextView countText;

  private ActivityFamilyNameModifyBinding(@NonNull LinearLayout rootView,
      @NonNull ToolBarBinding toolBar, @NonNull EditText content, @NonNull TextView countText) {
    this.rootView = rootView;
    this.toolBar = toolBar;
    this.content = content;
    this.countText = countText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFamilyNameModifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFamilyNameModifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_family_name_modify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFamilyNameModifyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The toolbar is checked first, so a layout lacking both it and content reports toolBar;
      // once found, its view is wrapped by ToolBarBinding.bind.
      id = R.id.toolBar;
      View toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }
      ToolBarBinding binding_toolBar = ToolBarBinding.bind(toolBar);

      id = R.id.content;
      EditText content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.countText;
      TextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      // The root must be a LinearLayout; a root of another class throws ClassCastException on this
      // cast.
      return new ActivityFamilyNameModifyBinding((LinearLayout) rootView, binding_toolBar, content,
          countText);
    }
    // Resolves the failing id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
