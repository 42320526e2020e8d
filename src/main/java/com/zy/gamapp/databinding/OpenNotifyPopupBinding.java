/*
 * Holds direct references to the views of the open_notify_popup layout so callers can reach them
 * without repeated lookups. A caller either inflates the layout, which then binds it, or binds a
 * view that is already inflated. Binding finds the five children by id and wraps them, with the
 * ConstraintLayout root, in one immutable object. If any lookup fails, the method throws an
 * exception that names the missing id.
 */
package com.zy.gamapp.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.cy.yuetian.R;

public final class OpenNotifyPopupBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the view it is given to ConstraintLayout, so a root of any
   * other type fails with a ClassCastException.
   */
  private final ConstraintLayout rootView;

  public final ImageView imageView3;

  public final ImageView ivClose;

  public final TextView open;

  public final TextView textView4;

  public final TextView textView5;

  private OpenNotifyPopupBinding(ConstraintLayout rootView,
      ImageView imageView3, ImageView ivClose, TextView open,
      TextView textView4, TextView textView5) {
    this.rootView = rootView;
    this.imageView3 = imageView3;
    this.ivClose = ivClose;
    this.open = open;
    this.textView4 = textView4;
    this.textView5 = textView5;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so no container layout params are applied and nothing is attached.
   */
  public static OpenNotifyPopupBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static OpenNotifyPopupBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater is told never to attach, and attaching is done by hand below, so bind always
    // gets the layout root and not the parent. When attachToParent is true, parent must be
    // non-null or addView throws.
    View root = inflater.inflate(R.layout.open_notify_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static OpenNotifyPopupBinding bind(View rootView) {
    // Holds the id currently being looked up, so after a break it still names the view that was
    // not found.
    int id;
    // The first null lookup breaks out of this block and skips the rest, so the method returns
    // only when all five views are found. For example, if iv_close is absent, id equals
    // R.id.iv_close when the break happens and the message names that resource.
    missingId: {
      id = R.id.imageView3;
      ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.open;
      TextView open = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (open == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView textView5 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      return new OpenNotifyPopupBinding((ConstraintLayout) rootView, imageView3, ivClose, open,
          textView4, textView5);
    }
    // Turns the numeric id into its resource name so the error message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
