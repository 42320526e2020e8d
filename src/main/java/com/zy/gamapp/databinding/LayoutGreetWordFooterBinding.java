/*
 * Wraps the greeting word footer layout, a LinearLayout root, in a typed object. It holds three
 * constraint groups, an image and three text views, one of which sits under the random choice
 * group's ID family rather than being numbered. Each inflate call leads into bind. bind resolves
 * every child by ID, throws naming the first one missing, and builds the object only when all are
 * present. Fields are public and final, so callers use the views directly but cannot swap them.
 */
package com.zy.gamapp.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.cy.yuetian.R;

/**
 * Built solely through bind, because the constructor is private.
 */
public final class LayoutGreetWordFooterBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ConstraintLayout clearChooseCl;

  public final TextView footerTextTv2;

  public final TextView footerTextTv3;

  public final ConstraintLayout goAddCl;

  public final ImageView image1;

  public final ConstraintLayout randomChooseCl;

  /**
   * Unlike the audio and photo footers, this layout has no first numbered text view; this field
   * takes that slot in the constructor.
   */
  public final TextView randomChooseTv;

  private LayoutGreetWordFooterBinding(LinearLayout rootView, ConstraintLayout clearChooseCl,
      TextView footerTextTv2, TextView footerTextTv3, ConstraintLayout goAddCl, ImageView image1,
      ConstraintLayout randomChooseCl, TextView randomChooseTv) {
    this.rootView = rootView;
    this.clearChooseCl = clearChooseCl;
    this.footerTextTv2 = footerTextTv2;
    this.footerTextTv3 = footerTextTv3;
    this.goAddCl = goAddCl;
    this.image1 = image1;
    this.randomChooseCl = randomChooseCl;
    this.randomChooseTv = randomChooseTv;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * The one-argument form passes a null parent and false, so nothing is attached and no container
   * layout parameters apply.
   */
  public static LayoutGreetWordFooterBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LayoutGreetWordFooterBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot stays false here so that the explicit addView below controls attachment. A null
    // parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.layout_greet_word_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each required ID is stored in id before its lookup, so when a check fails the exception
   * message carries the resource name of that exact view. Later checks are skipped, so only the
   * first missing view is ever reported.
   */
  public static LayoutGreetWordFooterBinding bind(View rootView) {
    int id = R.id.clear_choose_cl;
    ConstraintLayout clearChooseCl = ViewBindings.findChildViewById(rootView, R.id.clear_choose_cl);
    if (clearChooseCl == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }

    id = R.id.footer_text_tv2;
    TextView footerTextTv2 = ViewBindings.findChildViewById(rootView, R.id.footer_text_tv2);
    if (footerTextTv2 == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }

    id = R.id.footer_text_tv3;
    TextView footerTextTv3 = ViewBindings.findChildViewById(rootView, R.id.footer_text_tv3);
    if (footerTextTv3 == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }

    id = R.id.go_add_cl;
    ConstraintLayout goAddCl = ViewBindings.findChildViewById(rootView, R.id.go_add_cl);
    if (goAddCl == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }

    id = R.id.image1;
    ImageView image1 = ViewBindings.findChildViewById(rootView, R.id.image1);
    if (image1 == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }

    id = R.id.random_choose_cl;
    ConstraintLayout randomChooseCl = ViewBindings.findChildViewById(rootView, R.id.random_choose_cl);
    if (randomChooseCl == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }

    id = R.id.random_choose_tv;
    TextView randomChooseTv = ViewBindings.findChildViewById(rootView, R.id.random_choose_tv);
    if (randomChooseTv == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }

    // Casts the root to LinearLayout, which throws ClassCastException for any other root type.
    return new LayoutGreetWordFooterBinding((LinearLayout) rootView, clearChooseCl, footerTextTv2,
        footerTextTv3, goAddCl, image1, randomChooseCl, randomChooseTv);
  }
}
