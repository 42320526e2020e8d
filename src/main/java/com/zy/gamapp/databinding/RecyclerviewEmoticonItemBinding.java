/*
 * Inflates or wraps a single emoticon list item and exposes its icon image and label text. Both
 * inflate overloads end in bind. bind treats the root itself as the item container and looks up
 * the two children by id. If either child is absent, it throws an exception naming that id's
 * resource.
 */
package com.zy.gamapp.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.cy.yuetian.R;

public final class RecyclerviewEmoticonItemBinding implements ViewBinding {
  /**
   * Same object as emoticonItem; getRoot returns it.
   */
  private final ConstraintLayout rootView;

  public final ConstraintLayout emoticonItem;

  public final AppCompatImageView iconImageView;

  public final AppCompatTextView selectorLabel;

  private RecyclerviewEmoticonItemBinding(ConstraintLayout rootView,
      ConstraintLayout emoticonItem, AppCompatImageView iconImageView,
      AppCompatTextView selectorLabel) {
    this.rootView = rootView;
    this.emoticonItem = emoticonItem;
    this.iconImageView = iconImageView;
    this.selectorLabel = selectorLabel;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the item gets no parent layout params; the three-argument overload
   * supplies them.
   */
  public static RecyclerviewEmoticonItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static RecyclerviewEmoticonItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching the view; attachment, if requested, happens just
    // after, and parent must then be non-null.
    View root = inflater.inflate(R.layout.recyclerview_emoticon_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static RecyclerviewEmoticonItemBinding bind(View rootView) {
    // Each lookup that finds no view breaks out to the error below.
    int id;
    missingId: {
      // The container is the root cast rather than looked up, so it is never the missing view. A
      // root that is not a ConstraintLayout throws ClassCastException.
      ConstraintLayout emoticonItem = (ConstraintLayout) rootView;

      id = R.id.iconImageView;
      AppCompatImageView iconImageView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconImageView == null) {
        break missingId;
      }

      // id is overwritten before each lookup, so a failure here names selectorLabel rather than
      // iconImageView.
      id = R.id.selectorLabel;
      AppCompatTextView selectorLabel = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (selectorLabel == null) {
        break missingId;
      }

      return new RecyclerviewEmoticonItemBinding((ConstraintLayout) rootView, emoticonItem,
          iconImageView, selectorLabel);
    }
    // Resolves the numeric id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
