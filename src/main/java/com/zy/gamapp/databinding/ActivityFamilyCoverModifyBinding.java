/*
 * Binds the views of the family cover editing screen: an image preview, camera and album choices,
 * a submit button and the included toolbar. inflate builds and optionally attaches the tree, then
 * bind resolves each id in turn. It returns a binding only when every view is present; otherwise
 * it throws, naming the first missing id.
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
 * View binding for activity_family_cover_modify.
 */
public final class ActivityFamilyCoverModifyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView album;

  @NonNull
  public final TextView cameraPanel;

  @NonNull
  public final TextView selectAlbum;

  @NonNull
  public final TextView submitBtn;

  /**
   * Holds the binding of the included toolbar layout rather than its root view.
   */
  @NonNull
  public final ToolBarBinding toolBar;

  private ActivityFamilyCoverModifyBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView album,
      @NonNull TextView cameraPanel,
      @NonNull TextView selectAlbum,
      @NonNull TextView submitBtn,
      @NonNull ToolBarBinding toolBar) {
    this.rootView = rootView;
    this.album = album;
    this.cameraPanel = cameraPanel;
    this.selectAlbum = selectAlbum;
    this.submitBtn = submitBtn;
    this.toolBar = toolBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFamilyCoverModifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFamilyCoverModifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; the attach step below is what honours attachToParent.
    View root = inflater.inflate(R.layout.activity_family_cover_modify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFamilyCoverModifyBinding bind(@NonNull View rootView) {
    int id;
    // The label lets any failed lookup jump past the return to the shared error path, with id
    // still holding the id that failed.
    missingId: {
      id = R.id.album;
      ImageView album = ViewBindings.findChildViewById(rootView, id);
      if (album == null) {
        break missingId;
      }

      id = R.id.cameraPanel;
      TextView cameraPanel = ViewBindings.findChildViewById(rootView, id);
      if (cameraPanel == null) {
        break missingId;
      }

      id = R.id.selectAlbum;
      TextView selectAlbum = ViewBindings.findChildViewById(rootView, id);
      if (selectAlbum == null) {
        break missingId;
      }

      id = R.id.submit_btn;
      TextView submitBtn = ViewBindings.findChildViewById(rootView, id);
      if (submitBtn == null) {
        break missingId;
      }

      id = R.id.toolBar;
      // The toolbar is fetched as a plain View and wrapped by ToolBarBinding.bind; since it is
      // checked last, it is reported only when the four views before it exist.
      View toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }
      ToolBarBinding binding_toolBar = ToolBarBinding.bind(toolBar);

      return new ActivityFamilyCoverModifyBinding((LinearLayout) rootView, album, cameraPanel, selectAlbum, submitBtn, binding_toolBar);
    }
    // Turns the numeric id into a readable resource name for the exception message, for example
    // package:id/submit_btn when the submit button is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
