/*
 * Holds typed references to the views of the hobby row layout: two dividers, left and right icons,
 * a LabelsView, an inner ConstraintLayout and a text label. inflate() creates the tree and bind()
 * resolves all seven children by id in a fixed order. Any missing child aborts bind() with a
 * NullPointerException that names the missing id. After that, callers reach the row's views
 * through these public final fields.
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
import com.zy.gamapp.widgets.LabelsView;

public final class LayoutMineHobbyItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View dividerBottom;

  @NonNull
  public final View dividerTop;

  @NonNull
  public final ImageView ivLeftIcon;

  @NonNull
  public final ImageView ivRightIcon;

  @NonNull
  public final LabelsView labelsRcv;

  @NonNull
  public final ConstraintLayout llRoot;

  @NonNull
  public final TextView tvLeftText;

  private LayoutMineHobbyItemBinding(@NonNull LinearLayout rootView,
      @NonNull View dividerBottom, @NonNull View dividerTop, @NonNull ImageView ivLeftIcon,
      @NonNull ImageView ivRightIcon, @NonNull LabelsView labelsRcv,
      @NonNull ConstraintLayout llRoot, @NonNull TextView tvLeftText) {
    this.rootView = rootView;
    this.dividerBottom = dividerBottom;
    this.dividerTop = dividerTop;
    this.ivLeftIcon = ivLeftIcon;
    this.ivRightIcon = ivRightIcon;
    this.labelsRcv = labelsRcv;
    this.llRoot = llRoot;
    this.tvLeftText = tvLeftText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMineHobbyItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMineHobbyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the root comes back as the layout root, and adds it to parent
    // afterwards only when asked. A true flag with a null parent throws at addView.
    View root = inflater.inflate(R.layout.layout_mine_hobby_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMineHobbyItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.divider_bottom;
      // The dividers are typed as plain View, so any view class with this id satisfies the lookup.
      View dividerBottom = ViewBindings.findChildViewById(rootView, id);
      if (dividerBottom == null) {
        break missingId;
      }

      id = R.id.divider_top;
      View dividerTop = ViewBindings.findChildViewById(rootView, id);
      if (dividerTop == null) {
        break missingId;
      }

      id = R.id.iv_left_icon;
      ImageView ivLeftIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivLeftIcon == null) {
        break missingId;
      }

      id = R.id.iv_right_icon;
      ImageView ivRightIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivRightIcon == null) {
        break missingId;
      }

      id = R.id.labels_rcv;
      // findChildViewById is generic, so a view with this id but of another class fails here with
      // ClassCastException rather than breaking to the missing-id path.
      LabelsView labelsRcv = ViewBindings.findChildViewById(rootView, id);
      if (labelsRcv == null) {
        break missingId;
      }

      id = R.id.ll_root;
      // llRoot is looked up beneath the LinearLayout root and is a separate view from rootView,
      // despite its name.
      ConstraintLayout llRoot = ViewBindings.findChildViewById(rootView, id);
      if (llRoot == null) {
        break missingId;
      }

      id = R.id.tv_left_text;
      TextView tvLeftText = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftText == null) {
        break missingId;
      }

      // Every lookup succeeded, so all seven fields are non-null. The root must be a LinearLayout,
      // or the cast throws.
      return new LayoutMineHobbyItemBinding((LinearLayout) rootView, dividerBottom, dividerTop,
          ivLeftIcon, ivRightIcon, labelsRcv, llRoot, tvLeftText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
