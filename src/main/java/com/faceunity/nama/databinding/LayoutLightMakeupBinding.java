/*
 * Binds the layout_light_makeup view tree, whose LinearLayoutCompat root also serves as the bottom
 * view. inflate builds the tree and hands it to bind, which finds a LinearLayout, a
 * TouchStateImageView, a RecyclerView and a DiscreteSeekBar by id, reuses the root for
 * fytBottomView, and throws naming the first id it cannot find.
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

public final class LayoutLightMakeupBinding implements ViewBinding {
  private final LinearLayoutCompat rootView;

  public final LinearLayout cytMain;

  /**
   * Refers to the same object as the root, so changing its visibility or layout affects the whole
   * inflated tree.
   */
  public final LinearLayoutCompat fytBottomView;

  public final TouchStateImageView ivCompare;

  public final RecyclerView recyclerView;

  public final DiscreteSeekBar seekBar;

  private LayoutLightMakeupBinding(LinearLayoutCompat rootView,
      LinearLayout cytMain, LinearLayoutCompat fytBottomView,
      TouchStateImageView ivCompare, RecyclerView recyclerView,
      DiscreteSeekBar seekBar) {
    this.rootView = rootView;
    this.cytMain = cytMain;
    this.fytBottomView = fytBottomView;
    this.ivCompare = ivCompare;
    this.recyclerView = recyclerView;
    this.seekBar = seekBar;
  }

  @Override
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  public static LayoutLightMakeupBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LayoutLightMakeupBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so the layout root, not parent, is returned; attaching happens
    // below and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_light_makeup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up four ids in the order cyt_main, iv_compare, recycler_view, seek_bar, which is also
   * the order in which a missing one is reported.
   */
  public static LayoutLightMakeupBinding bind(View rootView) {
    // id always holds the view being looked up, so the exception can name the missing one.
    int id = R.id.cyt_main;
    missingId: {
      LinearLayout cytMain = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (cytMain == null) {
        break missingId;
      }

      // The bottom view is the layout's root itself.
      LinearLayoutCompat fytBottomView = (LinearLayoutCompat) rootView;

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

      // rootView is cast twice, here and for fytBottomView, both to LinearLayoutCompat; if the
      // root is another type, the earlier cast throws ClassCastException once cyt_main has been
      // found.
      return new LayoutLightMakeupBinding((LinearLayoutCompat) rootView, cytMain, fytBottomView, ivCompare, recyclerView, seekBar);
    }
    // The message carries the resource name of the id held at the break.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
