/*
 * Binds the views of the activity_plaza layout to typed fields, so callers reach them without
 * their own lookups. A caller either inflates the layout through one of the inflate overloads,
 * which end in bind, or passes an already inflated root straight to bind. bind looks up five ids
 * in a fixed order and wraps the included tool bar in its own ToolBarBinding. It then builds the
 * object through the private constructor, so every instance holds non-null views. A missing id
 * stops the lookup and raises a NullPointerException that names it.
 */
package com.zy.gamapp.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewpager2.widget.ViewPager2;

import com.cy.yuetian.R;
import com.drake.statelayout.StateLayout;
import com.google.android.material.tabs.TabLayout;

public final class ActivityPlazaBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final FrameLayout header;

  @NonNull
  public final StateLayout stateLayout;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ToolBarBinding toolBar;

  @NonNull
  public final ViewPager2 viewPager2;

  private ActivityPlazaBinding(@NonNull LinearLayoutCompat rootView, @NonNull FrameLayout header,
      @NonNull StateLayout stateLayout, @NonNull TabLayout tabLayout,
      @NonNull ToolBarBinding toolBar, @NonNull ViewPager2 viewPager2) {
    this.rootView = rootView;
    this.header = header;
    this.stateLayout = stateLayout;
    this.tabLayout = tabLayout;
    this.toolBar = toolBar;
    this.viewPager2 = viewPager2;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPlazaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlazaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only lets the inflater build layout params for the root. Passing
    // false keeps the root detached, and the next lines attach it by hand. With attachToParent
    // true the parent must be non-null, or addView throws.
    View root = inflater.inflate(R.layout.activity_plaza, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlazaBinding bind(@NonNull View rootView) {
    int id;
    // Breaks out with the id of the first missing view.
    missingId: {
      id = R.id.header;
      FrameLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.stateLayout;
      StateLayout stateLayout = ViewBindings.findChildViewById(rootView, id);
      if (stateLayout == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.toolBar;
      View toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }
      // The included tool bar is found as a plain View and then bound on its own. Anything
      // ToolBarBinding.bind throws leaves this method before viewPager2 is checked.
      ToolBarBinding binding_toolBar = ToolBarBinding.bind(toolBar);

      id = R.id.viewPager2;
      ViewPager2 viewPager2 = ViewBindings.findChildViewById(rootView, id);
      if (viewPager2 == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayoutCompat, otherwise a
      // ClassCastException is thrown.
      return new ActivityPlazaBinding((LinearLayoutCompat) rootView, header, stateLayout, tabLayout,
          binding_toolBar, viewPager2);
    }
    // Example: if header is found but stateLayout is not, id still holds R.id.stateLayout here,
    // and the message ends with its resource name of the form package:id/stateLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
