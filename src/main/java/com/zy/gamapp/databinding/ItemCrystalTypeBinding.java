/*
 * Binds a layout whose root is itself a TextView, so there are no children to look up and bind
 * only checks for null and casts. inflate creates the view detached, optionally adds it to a
 * parent, and then wraps it.
 */
package com.zy.gamapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cy.yuetian.R;

public final class ItemCrystalTypeBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvFilterType;

  private ItemCrystalTypeBinding(@NonNull TextView rootView, @NonNull TextView tvFilterType) {
    this.rootView = rootView;
    this.tvFilterType = tvFilterType;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCrystalTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCrystalTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_crystal_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCrystalTypeBinding bind(@NonNull View rootView) {
    // There is no child lookup that could fail on a bad root, so a null root is rejected here,
    // with rootView as the message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // tvFilterType and rootView are the same TextView. A root of any other view type throws
    // ClassCastException here.
    TextView tvFilterType = (TextView) rootView;

    return new ItemCrystalTypeBinding((TextView) rootView, tvFilterType);
  }
}
