/*
 * Binds the confirm dialog layout. inflate builds the view tree from the layout resource and hands
 * it to bind. bind looks up each of the three required text views by id and builds the binding, or
 * it throws with the name of the first id it could not find. The views are found once, so callers
 * read the public fields instead of searching the tree again.
 */
package com.faceunity.nama.databinding;

import com.cy.yuetian.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Holds the confirm dialog layout's views: the message and the confirm and cancel buttons.
 */
public final class DialogConfirmBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView tvCancel;

  public final TextView tvConfirm;

  public final TextView tvContent;

  private DialogConfirmBinding(LinearLayout rootView, TextView tvCancel, TextView tvConfirm,
      TextView tvContent) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvContent = tvContent;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static DialogConfirmBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogConfirmBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToParent is applied by hand after inflating, so bind always gets the layout's own
    // root. With attach set to true, inflate would return the parent instead. Passing the parent
    // still lets the inflater take layout params from it.
    View root = inflater.inflate(R.layout.dialog_confirm, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogConfirmBinding bind(View rootView) {
    // id always holds the view being looked up, so the exception can name the missing one.
    int id = R.id.tv_cancel;
    missingId: {
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a LinearLayout; bind on any other view type throws
      // ClassCastException.
      return new DialogConfirmBinding((LinearLayout) rootView, tvCancel, tvConfirm, tvContent);
    }
    // This is reached only through a break, so id names the lookup that failed. For example, if
    // tv_cancel was found and tv_confirm was not, the message names tv_confirm.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
