/*
 * Wraps item_home_top_v2, exposing a root ConstraintLayout and seventeen required children. Most
 * come in numbered triples for slots 1 to 3: icon images, background images, main and sub text
 * views, and SVGAImageView animations. backgroundLayout1 and ivTag1 exist only for slot 1. The
 * inflate overloads build the tree and pass it to bind, which finds each ID in turn and builds the
 * binding only once all seventeen are present. A missing child stops the lookups at once and is
 * reported by resource name in a NullPointerException, so the layout and this class must keep the
 * same IDs and view types.
 */
package com.zy.gamapp.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.cy.yuetian.R;
import com.opensource.svgaplayer.SVGAImageView;

public final class ItemHomeTopV2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The only nested ConstraintLayout exposed; slots 2 and 3 have no matching field.
   */
  @NonNull
  public final ConstraintLayout backgroundLayout1;

  @NonNull
  public final AppCompatImageView iconImage1;

  @NonNull
  public final AppCompatImageView iconImage2;

  @NonNull
  public final AppCompatImageView iconImage3;

  @NonNull
  public final AppCompatImageView imageBackground1;

  @NonNull
  public final AppCompatImageView imageBackground2;

  @NonNull
  public final AppCompatImageView imageBackground3;

  /**
   * Only slot 1 has a tag image; no ivTag2 or ivTag3 field is declared.
   */
  @NonNull
  public final AppCompatImageView ivTag1;

  @NonNull
  public final TextView mainTextView1;

  @NonNull
  public final TextView mainTextView2;

  @NonNull
  public final TextView mainTextView3;

  @NonNull
  public final TextView subTextView1;

  @NonNull
  public final TextView subTextView2;

  @NonNull
  public final TextView subTextView3;

  /**
   * These three SVGAImageView fields come from the SVGA player library; this class only finds and
   * holds them and starts no animation.
   */
  @NonNull
  public final SVGAImageView svgaImage1;

  @NonNull
  public final SVGAImageView svgaImage2;

  @NonNull
  public final SVGAImageView svgaImage3;

  /**
   * Parameter order matches the field order and the call at the end of bind. Because many
   * parameters share a type, swapping two of them still compiles but wires the wrong view to a
   * field.
   */
  private ItemHomeTopV2Binding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout backgroundLayout1, @NonNull AppCompatImageView iconImage1,
      @NonNull AppCompatImageView iconImage2, @NonNull AppCompatImageView iconImage3,
      @NonNull AppCompatImageView imageBackground1, @NonNull AppCompatImageView imageBackground2,
      @NonNull AppCompatImageView imageBackground3, @NonNull AppCompatImageView ivTag1,
      @NonNull TextView mainTextView1, @NonNull TextView mainTextView2,
      @NonNull TextView mainTextView3, @NonNull TextView subTextView1,
      @NonNull TextView subTextView2, @NonNull TextView subTextView3,
      @NonNull SVGAImageView svgaImage1, @NonNull SVGAImageView svgaImage2,
      @NonNull SVGAImageView svgaImage3) {
    this.rootView = rootView;
    this.backgroundLayout1 = backgroundLayout1;
    this.iconImage1 = iconImage1;
    this.iconImage2 = iconImage2;
    this.iconImage3 = iconImage3;
    this.imageBackground1 = imageBackground1;
    this.imageBackground2 = imageBackground2;
    this.imageBackground3 = imageBackground3;
    this.ivTag1 = ivTag1;
    this.mainTextView1 = mainTextView1;
    this.mainTextView2 = mainTextView2;
    this.mainTextView3 = mainTextView3;
    this.subTextView1 = subTextView1;
    this.subTextView2 = subTextView2;
    this.subTextView3 = subTextView3;
    this.svgaImage1 = svgaImage1;
    this.svgaImage2 = svgaImage2;
    this.svgaImage3 = svgaImage3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root object that was passed to bind, not a copy.
    return rootView;
  }

  @NonNull
  public static ItemHomeTopV2Binding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: with no parent and no attach, no container layout params are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeTopV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params from parent while
    // keeping the item root as the return value; attachToParent true then needs a non-null parent
    // for addView.
    View root = inflater.inflate(R.layout.item_home_top_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeTopV2Binding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.backgroundLayout1;
      // Lookups follow field order: the layout, then icons, backgrounds, tag, main texts, sub
      // texts and SVGA views; the first one that is absent ends the block.
      ConstraintLayout backgroundLayout1 = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (backgroundLayout1 == null) {
        break missingId;
      }

      id = R.id.iconImage1;
      AppCompatImageView iconImage1 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconImage1 == null) {
        break missingId;
      }

      id = R.id.iconImage2;
      AppCompatImageView iconImage2 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconImage2 == null) {
        break missingId;
      }

      id = R.id.iconImage3;
      AppCompatImageView iconImage3 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconImage3 == null) {
        break missingId;
      }

      id = R.id.imageBackground1;
      // Each cast assumes the layout declares this ID with a compatible class; a wrong class gives
      // a ClassCastException, not the missing-view message.
      AppCompatImageView imageBackground1 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageBackground1 == null) {
        break missingId;
      }

      id = R.id.imageBackground2;
      AppCompatImageView imageBackground2 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageBackground2 == null) {
        break missingId;
      }

      id = R.id.imageBackground3;
      AppCompatImageView imageBackground3 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageBackground3 == null) {
        break missingId;
      }

      id = R.id.ivTag1;
      AppCompatImageView ivTag1 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivTag1 == null) {
        break missingId;
      }

      id = R.id.mainTextView1;
      TextView mainTextView1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (mainTextView1 == null) {
        break missingId;
      }

      id = R.id.mainTextView2;
      TextView mainTextView2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (mainTextView2 == null) {
        break missingId;
      }

      id = R.id.mainTextView3;
      TextView mainTextView3 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (mainTextView3 == null) {
        break missingId;
      }

      id = R.id.subTextView1;
      TextView subTextView1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subTextView1 == null) {
        break missingId;
      }

      id = R.id.subTextView2;
      TextView subTextView2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subTextView2 == null) {
        break missingId;
      }

      id = R.id.subTextView3;
      TextView subTextView3 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subTextView3 == null) {
        break missingId;
      }

      id = R.id.svgaImage1;
      // Example: if all text views are found but svgaImage1 is absent, id is R.id.svgaImage1 at
      // the break, and svgaImage2 and svgaImage3 are never looked up.
      SVGAImageView svgaImage1 = (SVGAImageView) ViewBindings.findChildViewById(rootView, id);
      if (svgaImage1 == null) {
        break missingId;
      }

      id = R.id.svgaImage2;
      SVGAImageView svgaImage2 = (SVGAImageView) ViewBindings.findChildViewById(rootView, id);
      if (svgaImage2 == null) {
        break missingId;
      }

      id = R.id.svgaImage3;
      SVGAImageView svgaImage3 = (SVGAImageView) ViewBindings.findChildViewById(rootView, id);
      if (svgaImage3 == null) {
        break missingId;
      }

      // All seventeen children are non-null at this point; only the root still needs a cast, which
      // fails if the layout's top element is not a ConstraintLayout.
      return new ItemHomeTopV2Binding((ConstraintLayout) rootView, backgroundLayout1, iconImage1,
          iconImage2, iconImage3, imageBackground1, imageBackground2, imageBackground3, ivTag1,
          mainTextView1, mainTextView2, mainTextView3, subTextView1, subTextView2, subTextView3,
          svgaImage1, svgaImage2, svgaImage3);
    }
    // getResourceName gives the package:type/entry form, so an absent svgaImage1 appears in the
    // message as package:id/svgaImage1.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
