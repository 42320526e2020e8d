/*
 * Inflates or wraps the dialog_affinity_apply_result layout and keeps typed references to its
 * eleven child views plus the LinearLayout root, so callers use fields instead of repeated id
 * lookups. Both inflate overloads end in bind. bind looks up every view by id in a fixed order and
 * either builds the binding from all of them or throws, naming the first id it could not find.
 * Every field is final and is set only in the private constructor, so a built binding never
 * changes which views it points to.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cy.yuetian.R;
import com.tencent.qgame.animplayer.AnimView;
import com.opensource.svgaplayer.SVGAImageView;
import com.tencent.qcloud.tim.uikit.component.svga.AvatarPanel;

/**
 * View binding for dialog_affinity_apply_result.
 */
public final class DialogAffinityApplyResultBinding implements ViewBinding {
  /**
   * The layout root is kept private and handed out only through getRoot, which narrows the return
   * type to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AnimView animView;

  @NonNull
  public final ConstraintLayout clBg;

  @NonNull
  public final ConstraintLayout clMatch;

  @NonNull
  public final AvatarPanel headLeft;

  @NonNull
  public final AvatarPanel headRight;

  @NonNull
  public final ImageView ivRefuse;

  @NonNull
  public final SVGAImageView svg;

  @NonNull
  public final TextView tvAffinityRelationBg;

  @NonNull
  public final TextView tvGotoCheck;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvTips;

  /**
   * The constructor is private, so instances come only from bind, which has already rejected any
   * null view before getting here.
   */
  private DialogAffinityApplyResultBinding(@NonNull LinearLayout rootView,
      @NonNull AnimView animView,
      @NonNull ConstraintLayout clBg,
      @NonNull ConstraintLayout clMatch,
      @NonNull AvatarPanel headLeft,
      @NonNull AvatarPanel headRight,
      @NonNull ImageView ivRefuse,
      @NonNull SVGAImageView svg,
      @NonNull TextView tvAffinityRelationBg,
      @NonNull TextView tvGotoCheck,
      @NonNull TextView tvHint,
      @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.animView = animView;
    this.clBg = clBg;
    this.clMatch = clMatch;
    this.headLeft = headLeft;
    this.headRight = headRight;
    this.ivRefuse = ivRefuse;
    this.svg = svg;
    this.tvAffinityRelationBg = tvAffinityRelationBg;
    this.tvGotoCheck = tvGotoCheck;
    this.tvHint = tvHint;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Calls inflate(inflater, null, false), so the view is inflated with no parent and the root's
   * XML layout params are not resolved against any container.
   */
  @NonNull
  public static DialogAffinityApplyResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAffinityApplyResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so its layout params apply to the root, while attaching is left to the
    // next step; attachToParent true therefore needs a non-null parent, because addView is called
    // on it directly.
    View root = inflater.inflate(R.layout.dialog_affinity_apply_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout that contains all eleven ids; any other root type fails with
   * ClassCastException at the constructor call.
   */
  @NonNull
  public static DialogAffinityApplyResultBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup, so a break leaves it holding the id that was not found.
    // Lookups run top to bottom: with animView present and clBg absent, the error names clBg even
    // if later ids are also missing.
    missingId: {
      id = R.id.animView;
      // The lookup's generic result is cast to the variable's type here, so a view with this id
      // but of another class throws ClassCastException instead of taking the missing-id path.
      AnimView animView = ViewBindings.findChildViewById(rootView, id);
      if (animView == null) {
        break missingId;
      }

      id = R.id.clBg;
      ConstraintLayout clBg = ViewBindings.findChildViewById(rootView, id);
      if (clBg == null) {
        break missingId;
      }

      id = R.id.clMatch;
      ConstraintLayout clMatch = ViewBindings.findChildViewById(rootView, id);
      if (clMatch == null) {
        break missingId;
      }

      id = R.id.head_left;
      AvatarPanel headLeft = ViewBindings.findChildViewById(rootView, id);
      if (headLeft == null) {
        break missingId;
      }

      id = R.id.head_right;
      AvatarPanel headRight = ViewBindings.findChildViewById(rootView, id);
      if (headRight == null) {
        break missingId;
      }

      id = R.id.ivRefuse;
      ImageView ivRefuse = ViewBindings.findChildViewById(rootView, id);
      if (ivRefuse == null) {
        break missingId;
      }

      id = R.id.svg;
      SVGAImageView svg = ViewBindings.findChildViewById(rootView, id);
      if (svg == null) {
        break missingId;
      }

      id = R.id.tvAffinityRelationBg;
      TextView tvAffinityRelationBg = ViewBindings.findChildViewById(rootView, id);
      if (tvAffinityRelationBg == null) {
        break missingId;
      }

      id = R.id.tvGotoCheck;
      TextView tvGotoCheck = ViewBindings.findChildViewById(rootView, id);
      if (tvGotoCheck == null) {
        break missingId;
      }

      id = R.id.tvHint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tvTips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      return new DialogAffinityApplyResultBinding((LinearLayout) rootView, animView, clBg, clMatch, headLeft, headRight, ivRefuse, svg, tvAffinityRelationBg, tvGotoCheck, tvHint, tvTips);
    }
    // getResourceName turns the numeric id back into its package:type/name form, so the message
    // shows a readable name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
