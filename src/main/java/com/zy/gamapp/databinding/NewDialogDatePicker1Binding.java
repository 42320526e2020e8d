/*
 * View binding for the date-picker dialog layout that finds seven child views by id and throws as
 * soon as one is absent. Both inflate overloads end in bind, so a binding is created only when
 * every id is present under a LinearLayout root.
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

/**
 * View binding for new_dialog_date_picker1.
 */
public final class NewDialogDatePicker1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llPickerView;

  @NonNull
  public final TextView tvAge;

  @NonNull
  public final TextView tvMainTips;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvSeparator;

  @NonNull
  public final TextView tvSubTips;

  @NonNull
  public final TextView tvZodiac;

  private NewDialogDatePicker1Binding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llPickerView,
      @NonNull TextView tvAge,
      @NonNull TextView tvMainTips,
      @NonNull TextView tvSave,
      @NonNull TextView tvSeparator,
      @NonNull TextView tvSubTips,
      @NonNull TextView tvZodiac) {
    this.rootView = rootView;
    this.llPickerView = llPickerView;
    this.tvAge = tvAge;
    this.tvMainTips = tvMainTips;
    this.tvSave = tvSave;
    this.tvSeparator = tvSeparator;
    this.tvSubTips = tvSubTips;
    this.tvZodiac = tvZodiac;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewDialogDatePicker1Binding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: no parent, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewDialogDatePicker1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params. Attaching is done separately below so that bind
    // always receives the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.new_dialog_date_picker1, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewDialogDatePicker1Binding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so breaking out of this labeled block leaves id
    // naming the first view not found; once one lookup misses, the later ids are not checked.
    missingId: {
      id = R.id.ll_picker_view;
      LinearLayout llPickerView = ViewBindings.findChildViewById(rootView, id);
      if (llPickerView == null) {
        break missingId;
      }

      id = R.id.tv_age;
      TextView tvAge = ViewBindings.findChildViewById(rootView, id);
      if (tvAge == null) {
        break missingId;
      }

      id = R.id.tv_main_tips;
      TextView tvMainTips = ViewBindings.findChildViewById(rootView, id);
      if (tvMainTips == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_separator;
      TextView tvSeparator = ViewBindings.findChildViewById(rootView, id);
      if (tvSeparator == null) {
        break missingId;
      }

      id = R.id.tv_sub_tips;
      TextView tvSubTips = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTips == null) {
        break missingId;
      }

      id = R.id.tv_zodiac;
      TextView tvZodiac = ViewBindings.findChildViewById(rootView, id);
      if (tvZodiac == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed; the root cast throws ClassCastException if
      // the layout's top view is not a LinearLayout.
      return new NewDialogDatePicker1Binding((LinearLayout) rootView, llPickerView, tvAge, tvMainTips, tvSave, tvSeparator, tvSubTips, tvZodiac);
    }
    // getResourceName turns the numeric id into its full resource name, so the exception message
    // ends with a name such as id/tv_save when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
