/*
 * Gives typed access to the hobby picker dialog: a LinearLayout root holding a RecyclerView and an
 * included toolbar. bind treats the root itself as container, finds the RecyclerView, and then
 * finds the toolbar view. It wraps that toolbar view in its own ToolBarBinding, which callers
 * reach through the toolBar field. The first missing id is reported in a NullPointerException.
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
import androidx.recyclerview.widget.RecyclerView;

import com.cy.yuetian.R;

public final class DialogHobbyPickBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final RecyclerView hobbyRcv;

  /**
   * A nested binding for the included toolbar, built by ToolBarBinding.bind over the view found
   * under the id toolBar.
   */
  @NonNull
  public final ToolBarBinding toolBar;

  private DialogHobbyPickBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container,
      @NonNull RecyclerView hobbyRcv, @NonNull ToolBarBinding toolBar) {
    this.rootView = rootView;
    this.container = container;
    this.hobbyRcv = hobbyRcv;
    this.toolBar = toolBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHobbyPickBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing attachToParent true requires a non-null parent, because addView is called on it.
   */
  @NonNull
  public static DialogHobbyPickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_hobby_pick, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHobbyPickBinding bind(@NonNull View rootView) {
    // The root doubles as container and is cast before any lookup, so a root that is not a
    // LinearLayout fails with a ClassCastException before any id is checked.
    LinearLayout container = (LinearLayout) rootView;

    int id;
    missingId: {
      id = R.id.hobby_rcv;
      RecyclerView hobbyRcv = ViewBindings.findChildViewById(rootView, id);
      if (hobbyRcv == null) {
        break missingId;
      }

      id = R.id.toolBar;
      View toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }
      // Runs only after the toolbar view is found; any failure inside ToolBarBinding.bind comes
      // from that method, not from this labeled block.
      ToolBarBinding binding_toolBar = ToolBarBinding.bind(toolBar);

      return new DialogHobbyPickBinding((LinearLayout) rootView, container, hobbyRcv,
          binding_toolBar);
    }
    // getResourceName turns the failed id into its readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
