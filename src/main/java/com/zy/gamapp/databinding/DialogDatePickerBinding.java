/*
 * Binds the dialog_date_picker layout, a LinearLayout root holding three NumberPickerView wheels
 * (year, month, day) and cancel and confirm text buttons. bind looks up five children by id, in
 * the order cancel_btn, day_picker, month_picker, sure_btn, year_picker. It stops at the first one
 * missing with a NullPointerException naming it. container needs no lookup because it is the root
 * itself. Both inflate overloads inflate the layout and end in bind.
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

/**
 * View binding for dialog_date_picker, whose root is the container.
 */
public final class DialogDatePickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancelBtn;

  /**
   * Same object as rootView; kept as its own field so callers can refer to the root as container.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final NumberPickerView dayPicker;

  @NonNull
  public final NumberPickerView monthPicker;

  @NonNull
  public final TextView sureBtn;

  @NonNull
  public final NumberPickerView yearPicker;

  private DialogDatePickerBinding(@NonNull LinearLayout rootView,
      @NonNull TextView cancelBtn,
      @NonNull LinearLayout container,
      @NonNull NumberPickerView dayPicker,
      @NonNull NumberPickerView monthPicker,
      @NonNull TextView sureBtn,
      @NonNull NumberPickerView yearPicker) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.container = container;
    this.dayPicker = dayPicker;
    this.monthPicker = monthPicker;
    this.sureBtn = sureBtn;
    this.yearPicker = yearPicker;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDatePickerBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): detached, with no parent for layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDatePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here; attaching is done below only when asked, and then parent must
    // not be null.
    View root = inflater.inflate(R.layout.dialog_date_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDatePickerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is updated before each lookup so the exception below can name the view that failed.
      id = R.id.cancel_btn;
      TextView cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      // Taken from the root by cast, so it cannot be missing; a root of another type fails with
      // ClassCastException instead.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.day_picker;
      // The wheels are looked up day, month, year, the reverse of their field order; if both
      // day_picker and year_picker are missing, the message names day_picker.
      NumberPickerView dayPicker = ViewBindings.findChildViewById(rootView, id);
      if (dayPicker == null) {
        break missingId;
      }

      id = R.id.month_picker;
      NumberPickerView monthPicker = ViewBindings.findChildViewById(rootView, id);
      if (monthPicker == null) {
        break missingId;
      }

      id = R.id.sure_btn;
      TextView sureBtn = ViewBindings.findChildViewById(rootView, id);
      if (sureBtn == null) {
        break missingId;
      }

      id = R.id.year_picker;
      NumberPickerView yearPicker = ViewBindings.findChildViewById(rootView, id);
      if (yearPicker == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed; the root is passed as rootView and again as
      // container.
      return new DialogDatePickerBinding((LinearLayout) rootView, cancelBtn, container, dayPicker, monthPicker, sureBtn, yearPicker);
    }
    // getResourceName gives the full package:id/entry name of the id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
