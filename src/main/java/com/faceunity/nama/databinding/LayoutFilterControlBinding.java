/*
 * Binds the layout_filter_control view tree: a LinearLayoutCompat root with a LinearLayout, a
 * TouchStateImageView, a RecyclerView and a DiscreteSeekBar found by id. inflate builds the tree
 * and passes it to bind, which returns a binding with all four children set or throws naming the
 * first id it could not find.
 */
package com.faceunity.nama.databinding;

import com.cy.yuetian.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;


import com.faceunity.nama.seekbar.DiscreteSeekBar;
import com.faceunity.nama.widget.TouchStateImageView;

public final class LayoutFilterControlBinding implements ViewBinding {
  /**
   * Typed as LinearLayoutCompat, so bind only succeeds on a root of that type; getRoot returns it
   * unchanged.
   */
  private final LinearLayoutCompat rootView;

  public final LinearLayout fytBottomView;

  public final TouchStateImageView ivCompare;

  public final RecyclerView recyclerView;

  public final DiscreteSeekBar seekBar;

  private LayoutFilterControlBinding(LinearLayoutCompat rootView,
      LinearLayout fytBottomView, TouchStateImageView ivCompare,
      RecyclerView recyclerView, DiscreteSeekBar seekBar) {
    this.rootView = rootView;
    this.fytBottomView = fytBottomView;
    this.ivCompare = ivCompare;
    this.recyclerView = recyclerView;
    this.seekBar = seekBar;
  }

  @Override
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  public static LayoutFilterControlBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LayoutFilterControlBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false so the layout's own root comes back; when attachToParent is true,
    // the root is added to parent by hand and parent must not be null.
    View root = inflater.inflate(R.layout.layout_filter_control, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutFilterControlBinding bind(View rootView) {
    // id always holds the view being looked up, so the exception can name the missing one.
    int id = R.id.fyt_bottom_view;
    missingId: {
      LinearLayout fytBottomView = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (fytBottomView == null) {
        break missingId;
      }

      id = R.id.iv_compare;

      TouchStateImageView ivCompare = (TouchStateImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivCompare == null) {
        break missingId;
      }

      id = R.id.recycler_view;

      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.seek_bar;

      DiscreteSeekBar seekBar = (DiscreteSeekBar) ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      // Reached only after all four lookups returned non-null; a root that is not a
      // LinearLayoutCompat throws ClassCastException at this cast.
      return new LayoutFilterControlBinding((LinearLayoutCompat) rootView, fytBottomView, ivCompare, recyclerView, seekBar);
    }
    // Reports the first missing child by resource name, e.g. seek_bar if the other three were
    // found.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
