/*
 * Wraps the greeting audio footer layout, whose root is a LinearLayout, in a typed object that
 * holds its three constraint groups, three text views and image. Both inflate overloads end in
 * bind. bind finds each required child by ID and throws on the first one that is absent, so the
 * private constructor only ever receives non-null views. Callers then reach the children through
 * the public final fields, which are fixed once the object exists, and reach the root through
 * getRoot.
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
 * Instances come only from bind, because the constructor is private.
 */
public final class LayoutGreetAudioFooterBinding implements ViewBinding {
  /**
   * Typed as LinearLayout, so getRoot can return that type without a cast at the call site.
   */
  private final LinearLayout rootView;

  public final ConstraintLayout clearChooseCl;

  public final TextView footerAudioTv1;

  public final TextView footerAudioTv2;

  public final TextView footerAudioTv3;

  public final ConstraintLayout goAddCl;

  public final ImageView image1;

  public final ConstraintLayout randomChooseCl;

  private LayoutGreetAudioFooterBinding(LinearLayout rootView,
      ConstraintLayout clearChooseCl, TextView footerAudioTv1, TextView footerAudioTv2,
      TextView footerAudioTv3, ConstraintLayout goAddCl, ImageView image1,
      ConstraintLayout randomChooseCl) {
    this.rootView = rootView;
    this.clearChooseCl = clearChooseCl;
    this.footerAudioTv1 = footerAudioTv1;
    this.footerAudioTv2 = footerAudioTv2;
    this.footerAudioTv3 = footerAudioTv3;
    this.goAddCl = goAddCl;
    this.image1 = image1;
    this.randomChooseCl = randomChooseCl;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent the root gets no layout parameters from a container until the caller adds it
   * somewhere.
   */
  public static LayoutGreetAudioFooterBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LayoutGreetAudioFooterBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with attachToRoot false lets the parent supply layout parameters while
    // leaving the add to the next step. A null parent with attachToParent true fails at addView
    // with a NullPointerException.
    View root = inflater.inflate(R.layout.layout_greet_audio_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field order, and each sets id first so the message names the view that failed.
   * For example, if footer_audio_tv1 and image1 are both missing, only footer_audio_tv1 is
   * reported.
   */
  public static LayoutGreetAudioFooterBinding bind(View rootView) {
    int id = R.id.clear_choose_cl;
    ConstraintLayout clearChooseCl = ViewBindings.findChildViewById(rootView, R.id.clear_choose_cl);
    if (clearChooseCl == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }

    id = R.id.footer_audio_tv1;
    TextView footerAudioTv1 = ViewBindings.findChildViewById(rootView, R.id.footer_audio_tv1);
    if (footerAudioTv1 == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }

    id = R.id.footer_audio_tv2;
    TextView footerAudioTv2 = ViewBindings.findChildViewById(rootView, R.id.footer_audio_tv2);
    if (footerAudioTv2 == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }

    id = R.id.footer_audio_tv3;
    TextView footerAudioTv3 = ViewBindings.findChildViewById(rootView, R.id.footer_audio_tv3);
    if (footerAudioTv3 == null) {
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

    // The cast throws ClassCastException when the root is not a LinearLayout, even though every
    // child was found.
    return new LayoutGreetAudioFooterBinding((LinearLayout) rootView, clearChooseCl, footerAudioTv1,
        footerAudioTv2, footerAudioTv3, goAddCl, image1, randomChooseCl);
  }
}
