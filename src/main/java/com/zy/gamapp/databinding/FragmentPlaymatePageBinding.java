/*
 * Binds the views of the fragment_playmate_page layout to typed final fields so callers skip their
 * own id lookups. Both inflate overloads build the view tree, optionally attach it to a parent,
 * and pass the root to bind. bind looks up eight child views in a fixed order and creates the
 * binding only when all of them exist. Otherwise it throws, naming the first absent id.
 */
package com.zy.gamapp.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextSwitcher;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.cy.yuetian.R;

public final class FragmentPlaymatePageBinding implements ViewBinding {
  /**
   * Outermost view of the layout, returned by getRoot; bind casts the passed view to
   * ConstraintLayout, so a layout with another root type fails there with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivTabBg;

  @NonNull
  public final ImageView ivTabSelect;

  @NonNull
  public final TextSwitcher textSwitcher;

  @NonNull
  public final TextView tvAffinity;

  @NonNull
  public final TextView tvFreeApply;

  @NonNull
  public final TextView tvPlaymate;

  @NonNull
  public final View viewPlaymateBg;

  @NonNull
  public final ViewPager2 vpPlaymate;

  /**
   * Private so that only bind creates instances, after every lookup returned non-null, which is
   * what backs the NonNull fields.
   */
  private FragmentPlaymatePageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivTabBg, @NonNull ImageView ivTabSelect,
      @NonNull TextSwitcher textSwitcher, @NonNull TextView tvAffinity,
      @NonNull TextView tvFreeApply, @NonNull TextView tvPlaymate, @NonNull View viewPlaymateBg,
      @NonNull ViewPager2 vpPlaymate) {
    this.rootView = rootView;
    this.ivTabBg = ivTabBg;
    this.ivTabSelect = ivTabSelect;
    this.textSwitcher = textSwitcher;
    this.tvAffinity = tvAffinity;
    this.tvFreeApply = tvFreeApply;
    this.tvPlaymate = tvPlaymate;
    this.viewPlaymateBg = viewPlaymateBg;
    this.vpPlaymate = vpPlaymate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPlaymatePageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPlaymatePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // done by hand below, because inflating with attach set to true would return the parent
    // instead of the layout's own root, and bind needs the root itself.
    View root = inflater.inflate(R.layout.fragment_playmate_page, parent, false);
    // With attachToParent true the parent must be non-null, else addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPlaymatePageBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported by name.
    int id;
    // Any break leaves the block with id still holding the failed lookup's id and skips the
    // return, so the throw below is reached only when a view is missing.
    missingId: {
      id = R.id.iv_tab_bg;
      ImageView ivTabBg = ViewBindings.findChildViewById(rootView, id);
      if (ivTabBg == null) {
        break missingId;
      }

      id = R.id.iv_tab_select;
      ImageView ivTabSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivTabSelect == null) {
        break missingId;
      }

      id = R.id.textSwitcher;
      TextSwitcher textSwitcher = ViewBindings.findChildViewById(rootView, id);
      if (textSwitcher == null) {
        break missingId;
      }

      id = R.id.tv_affinity;
      TextView tvAffinity = ViewBindings.findChildViewById(rootView, id);
      if (tvAffinity == null) {
        break missingId;
      }

      id = R.id.tv_free_apply;
      TextView tvFreeApply = ViewBindings.findChildViewById(rootView, id);
      if (tvFreeApply == null) {
        break missingId;
      }

      id = R.id.tv_playmate;
      TextView tvPlaymate = ViewBindings.findChildViewById(rootView, id);
      if (tvPlaymate == null) {
        break missingId;
      }

      id = R.id.view_playmate_bg;
      View viewPlaymateBg = ViewBindings.findChildViewById(rootView, id);
      if (viewPlaymateBg == null) {
        break missingId;
      }

      id = R.id.vp_playmate;
      ViewPager2 vpPlaymate = ViewBindings.findChildViewById(rootView, id);
      if (vpPlaymate == null) {
        break missingId;
      }

      return new FragmentPlaymatePageBinding((ConstraintLayout) rootView, ivTabBg, ivTabSelect,
          textSwitcher, tvAffinity, tvFreeApply, tvPlaymate, viewPlaymateBg, vpPlaymate);
    }
    // If both tv_affinity and vp_playmate are missing, the message names tv_affinity, because
    // lookups stop at the first null in this order; getResourceName gives the full
    // package:type/entry form of the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
