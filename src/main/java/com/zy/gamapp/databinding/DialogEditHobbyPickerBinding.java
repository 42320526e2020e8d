/*
 * Binds the dialog_edit_hobby_picker layout to typed fields: a FlexboxLayout for tags, two text
 * views for tips and two text views for previous and next steps. Both inflate overloads inflate
 * the layout and pass its root to bind. bind looks up each of the five children by id in a fixed
 * order and builds the binding only when all are present. It throws a NullPointerException naming
 * the first id not found.
 */
package com.zy.gamapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.google.android.flexbox.FlexboxLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cy.yuetian.R;

/**
 * View binding for dialog_edit_hobby_picker.
 */
public final class DialogEditHobbyPickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A FlexboxLayout from the Google flexbox library, not a platform view.
   */
  @NonNull
  public final FlexboxLayout flexboxTag;

  @NonNull
  public final TextView lastStep;

  @NonNull
  public final TextView nextStep;

  @NonNull
  public final TextView tvMainTips;

  @NonNull
  public final TextView tvSubTips;

  /**
   * Private; bind is the only place that constructs it, after every field has been found.
   */
  private DialogEditHobbyPickerBinding(@NonNull LinearLayout rootView,
      @NonNull FlexboxLayout flexboxTag,
      @NonNull TextView lastStep,
      @NonNull TextView nextStep,
      @NonNull TextView tvMainTips,
      @NonNull TextView tvSubTips) {
    this.rootView = rootView;
    this.flexboxTag = flexboxTag;
    this.lastStep = lastStep;
    this.nextStep = nextStep;
    this.tvMainTips = tvMainTips;
    this.tvSubTips = tvSubTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEditHobbyPickerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEditHobbyPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so parent only supplies layout params; when attachToParent is true,
    // parent must be non-null for addView.
    View root = inflater.inflate(R.layout.dialog_edit_hobby_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEditHobbyPickerBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up, so after a break it names the missing view.
    int id;
    missingId: {
      // Lookups run flexboxTag, lastStep, nextStep, tv_main_tips, tv_sub_tips; the first null
      // leaves the block.
      id = R.id.flexboxTag;
      FlexboxLayout flexboxTag = ViewBindings.findChildViewById(rootView, id);
      if (flexboxTag == null) {
        break missingId;
      }

      id = R.id.lastStep;
      TextView lastStep = ViewBindings.findChildViewById(rootView, id);
      if (lastStep == null) {
        break missingId;
      }

      id = R.id.nextStep;
      TextView nextStep = ViewBindings.findChildViewById(rootView, id);
      if (nextStep == null) {
        break missingId;
      }

      // Ids tv_main_tips and tv_sub_tips differ in spelling from the fields tvMainTips and
      // tvSubTips; the lookup uses the ids.
      id = R.id.tv_main_tips;
      TextView tvMainTips = ViewBindings.findChildViewById(rootView, id);
      if (tvMainTips == null) {
        break missingId;
      }

      id = R.id.tv_sub_tips;
      TextView tvSubTips = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTips == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed; the root cast requires a LinearLayout root.
      return new DialogEditHobbyPickerBinding((LinearLayout) rootView, flexboxTag, lastStep, nextStep, tvMainTips, tvSubTips);
    }
    // For example, a layout without a nextStep view yields a message ending in id/nextStep.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
