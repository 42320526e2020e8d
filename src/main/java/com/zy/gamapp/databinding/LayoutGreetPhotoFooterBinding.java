/*
 * Wraps the greeting photo footer layout, a LinearLayout root with three constraint groups, three
 * text views and an image, in a typed object. The inflate overloads create the view tree and hand
 * it to bind. bind looks up each child by ID and throws on the first missing one, so the
 * constructor always gets a complete set. The children stay available through public final fields,
 * and getRoot returns the root.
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
 * The constructor is private, so bind is the only way to get an instance, and it verifies every
 * child first.
 */
public final class LayoutGreetPhotoFooterBinding implements ViewBinding {
  /**
   * Returned by getRoot as a LinearLayout, which is a narrower type than the View the interface
   * declares.
   */
  private final LinearLayout rootView;

  public final ConstraintLayout clearChooseCl;

  public final TextView footerPhotoTv1;

  public final TextView footerPhotoTv2;

  public final TextView footerPhotoTv3;

  public final ConstraintLayout goAddCl;

  public final ImageView image1;

  public final ConstraintLayout randomChooseCl;

  private LayoutGreetPhotoFooterBinding(LinearLayout rootView,
      ConstraintLayout clearChooseCl, TextView footerPhotoTv1, TextView footerPhotoTv2,
      TextView footerPhotoTv3, ConstraintLayout goAddCl, ImageView image1,
      ConstraintLayout randomChooseCl) {
    this.rootView = rootView;
    this.clearChooseCl = clearChooseCl;
    this.footerPhotoTv1 = footerPhotoTv1;
    this.footerPhotoTv2 = footerPhotoTv2;
    this.footerPhotoTv3 = footerPhotoTv3;
    this.goAddCl = goAddCl;
    this.image1 = image1;
    this.randomChooseCl = randomChooseCl;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root has no container layout parameters
   * yet.
   */
  public static LayoutGreetPhotoFooterBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LayoutGreetPhotoFooterBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent is used for layout parameters only. Adding happens below, and only when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_greet_photo_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Children are checked one at a time in field order, and checking stops at the first absent ID.
   * id is assigned before each lookup, so the exception text shows that view's resource name,
   * which ends in a form such as id/footer_photo_tv2.
   */
  public static LayoutGreetPhotoFooterBinding bind(View rootView) {
    int id = R.id.clear_choose_cl;
    ConstraintLayout clearChooseCl = ViewBindings.findChildViewById(rootView, R.id.clear_choose_cl);
    if (clearChooseCl == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }

    id = R.id.footer_photo_tv1;
    TextView footerPhotoTv1 = ViewBindings.findChildViewById(rootView, R.id.footer_photo_tv1);
    if (footerPhotoTv1 == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }

    id = R.id.footer_photo_tv2;
    TextView footerPhotoTv2 = ViewBindings.findChildViewById(rootView, R.id.footer_photo_tv2);
    if (footerPhotoTv2 == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }

    id = R.id.footer_photo_tv3;
    TextView footerPhotoTv3 = ViewBindings.findChildViewById(rootView, R.id.footer_photo_tv3);
    if (footerPhotoTv3 == null) {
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

    // Reached only when all seven lookups succeed. The cast fails with ClassCastException if the
    // given root is not a LinearLayout.
    return new LayoutGreetPhotoFooterBinding((LinearLayout) rootView, clearChooseCl, footerPhotoTv1,
        footerPhotoTv2, footerPhotoTv3, goAddCl, image1, randomChooseCl);
  }
}
