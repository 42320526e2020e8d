/*
 * Inflates the dialog_single_picker layout and keeps typed references to its cancel text view,
 * NumberPickerView and confirm text view, so callers use fields instead of repeated lookups. Both
 * inflate overloads end in bind, which resolves each required child by id and either builds the
 * instance or throws if one is absent. getRoot returns the LinearLayout that the caller places on
 * screen.
 */
package com.zy.gamapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cy.yuetian.R;
import com.zy.gamapp.widgets.NumberPickerView;

public final class DialogSinglePickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancelBtn;

  @NonNull
  public final NumberPickerView itemPicker;

  @NonNull
  public final TextView sureBtn;

  private DialogSinglePickerBinding(@NonNull LinearLayout rootView, @NonNull TextView cancelBtn,
      @NonNull NumberPickerView itemPicker, @NonNull TextView sureBtn) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.itemPicker = itemPicker;
    this.sureBtn = sureBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSinglePickerBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the layout root's layout_* attributes are not turned into LayoutParams,
    // so whoever adds the returned root must supply them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSinglePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; the parent only supplies LayoutParams, and addView below does
    // the attaching, so attachToParent true with a null parent fails with NullPointerException.
    View root = inflater.inflate(R.layout.dialog_single_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSinglePickerBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so a break leaves id naming the first missing view.
    // Checks run in field order: cancel_btn, then item_picker, then sure_btn.
    missingId: {
      id = R.id.cancel_btn;
      TextView cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.item_picker;
      NumberPickerView itemPicker = ViewBindings.findChildViewById(rootView, id);
      if (itemPicker == null) {
        break missingId;
      }

      id = R.id.sure_btn;
      TextView sureBtn = ViewBindings.findChildViewById(rootView, id);
      if (sureBtn == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type throws
      // ClassCastException, and only after all three children were found.
      return new DialogSinglePickerBinding((LinearLayout) rootView, cancelBtn, itemPicker, sureBtn);
    }
    // Example: with cancel_btn present but item_picker absent, id is R.id.item_picker and the
    // message ends in a name of the form package:id/item_picker.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
