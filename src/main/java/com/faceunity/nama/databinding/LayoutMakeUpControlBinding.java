/*
 * Binds the layout_make_up_control view tree, a LinearLayout root holding a RecyclerView and a
 * DiscreteSeekBar. inflate builds the tree and passes it to bind, which finds both children by id
 * and returns the binding, or throws naming the first one missing.
 */
package com.faceunity.nama.databinding;

import com.cy.yuetian.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;


import com.faceunity.nama.seekbar.DiscreteSeekBar;

public final class LayoutMakeUpControlBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final RecyclerView recyclerView;

  public final DiscreteSeekBar seekBar;

  private LayoutMakeUpControlBinding(LinearLayout rootView,
      RecyclerView recyclerView, DiscreteSeekBar seekBar) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.seekBar = seekBar;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static LayoutMakeUpControlBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LayoutMakeUpControlBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the layout root is returned; when attachToParent is true the
    // root is added to parent afterwards, which must then be non-null.
    View root = inflater.inflate(R.layout.layout_make_up_control, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutMakeUpControlBinding bind(View rootView) {
    // id always holds the view being looked up, so the exception can name the missing one.
    int id = R.id.recycler_view;
    // recycler_view is checked before seek_bar, so if both are absent only recycler_view is named
    // in the exception.
    missingId: {
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.seek_bar;

      DiscreteSeekBar seekBar = (DiscreteSeekBar) ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      // A root that is not a LinearLayout makes this cast throw ClassCastException after both
      // lookups succeed.
      return new LayoutMakeUpControlBinding((LinearLayout) rootView, recyclerView, seekBar);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
