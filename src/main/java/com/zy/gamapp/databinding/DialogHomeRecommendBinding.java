/*
 * Binds the dialog_home_recommend layout to typed fields: five ImageViews, one SVGA animation view
 * and eight TextViews under a LinearLayout root. Both inflate overloads inflate the layout and end
 * by passing its root to bind. bind looks up fourteen required children by id, one after another,
 * building the binding only if every lookup succeeds. At the first missing id it throws a
 * NullPointerException with that id's resource name. All fields are final and set once in the
 * private constructor.
 */
package com.zy.gamapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cy.yuetian.R;
import com.opensource.svgaplayer.SVGAImageView;

/**
 * View binding for dialog_home_recommend.
 */
public final class DialogHomeRecommendBinding implements ViewBinding {
  /**
   * Private; callers reach it through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * btnGo is an ImageView, so any view found under id btnGo must be an ImageView.
   */
  @NonNull
  public final ImageView btnGo;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final ImageView ivLiving;

  @NonNull
  public final ImageView ivTitle;

  /**
   * An SVGAImageView from the svgaplayer library, the only non-platform view type in this binding.
   */
  @NonNull
  public final SVGAImageView liveSvga;

  /**
   * number, value1 and value2 are TextViews whose field names repeat their ids unchanged.
   */
  @NonNull
  public final TextView number;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvLiving;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSlogan;

  @NonNull
  public final TextView value1;

  @NonNull
  public final TextView value2;

  /**
   * Private and called only from bind after all fourteen lookups succeed, so no field is null.
   */
  private DialogHomeRecommendBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView btnGo,
      @NonNull ImageView imageView2,
      @NonNull ImageView ivHead,
      @NonNull ImageView ivLiving,
      @NonNull ImageView ivTitle,
      @NonNull SVGAImageView liveSvga,
      @NonNull TextView number,
      @NonNull TextView tvDesc,
      @NonNull TextView tvInfo,
      @NonNull TextView tvLiving,
      @NonNull TextView tvName,
      @NonNull TextView tvSlogan,
      @NonNull TextView value1,
      @NonNull TextView value2) {
    this.rootView = rootView;
    this.btnGo = btnGo;
    this.imageView2 = imageView2;
    this.ivHead = ivHead;
    this.ivLiving = ivLiving;
    this.ivTitle = ivTitle;
    this.liveSvga = liveSvga;
    this.number = number;
    this.tvDesc = tvDesc;
    this.tvInfo = tvInfo;
    this.tvLiving = tvLiving;
    this.tvName = tvName;
    this.tvSlogan = tvSlogan;
    this.value1 = value1;
    this.value2 = value2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHomeRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHomeRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false and attaches by hand only when asked; parent must then be
    // non-null or addView fails.
    View root = inflater.inflate(R.layout.dialog_home_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is bound whether or not it was attached.
    return bind(root);
  }

  @NonNull
  public static DialogHomeRecommendBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so the throw below names the view that was not found.
    int id;
    // Labeled block: every failed lookup breaks straight to the throw, skipping the constructor
    // call.
    missingId: {
      // Lookups run btnGo, imageView2, ivHead, ivLiving, ivTitle, liveSvga, number, tv_desc,
      // tvInfo, tvLiving, tv_name, tvSlogan, value1, value2; the first null stops the search.
      id = R.id.btnGo;
      ImageView btnGo = ViewBindings.findChildViewById(rootView, id);
      if (btnGo == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.ivHead;
      ImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.ivLiving;
      ImageView ivLiving = ViewBindings.findChildViewById(rootView, id);
      if (ivLiving == null) {
        break missingId;
      }

      id = R.id.ivTitle;
      ImageView ivTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivTitle == null) {
        break missingId;
      }

      id = R.id.liveSvga;
      SVGAImageView liveSvga = ViewBindings.findChildViewById(rootView, id);
      if (liveSvga == null) {
        break missingId;
      }

      id = R.id.number;
      TextView number = ViewBindings.findChildViewById(rootView, id);
      if (number == null) {
        break missingId;
      }

      // tv_desc and tv_name are snake-case ids behind the camel-case fields tvDesc and tvName; the
      // lookup uses the ids.
      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvInfo;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      // ivLiving and tvLiving are separate ids for an image and a text view; both must exist.
      id = R.id.tvLiving;
      TextView tvLiving = ViewBindings.findChildViewById(rootView, id);
      if (tvLiving == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvSlogan;
      TextView tvSlogan = ViewBindings.findChildViewById(rootView, id);
      if (tvSlogan == null) {
        break missingId;
      }

      id = R.id.value1;
      TextView value1 = ViewBindings.findChildViewById(rootView, id);
      if (value1 == null) {
        break missingId;
      }

      id = R.id.value2;
      TextView value2 = ViewBindings.findChildViewById(rootView, id);
      if (value2 == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeed; the cast requires the layout root to be a
      // LinearLayout.
      return new DialogHomeRecommendBinding((LinearLayout) rootView, btnGo, imageView2, ivHead, ivLiving, ivTitle, liveSvga, number, tvDesc, tvInfo, tvLiving, tvName, tvSlogan, value1, value2);
    }
    // getResourceName gives the package:id/entry form; for example, a missing tvSlogan yields a
    // message ending in id/tvSlogan.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws NullPointerException rather than returning null, so callers never get a partly filled
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
