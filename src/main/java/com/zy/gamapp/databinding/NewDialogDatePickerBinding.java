/*
 * Gives typed access to the child views of the new_dialog_date_picker layout, with one final field
 * per view. Both inflate overloads inflate that layout and hand the root to bind. bind looks up
 * each required child by resource id and builds the object only when every lookup succeeds. If a
 * child is missing, bind stops at the first one in its fixed lookup order and throws a
 * NullPointerException naming that id, so a constructed binding never holds a null view. getRoot
 * returns the root, which bind casts to ConstraintLayout.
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
import com.zy.gamapp.widgets.NumberPickerView;

public final class NewDialogDatePickerBinding implements ViewBinding {
    /**
     * Root of the bound layout. bind casts it to ConstraintLayout, so a root of any other type
     * fails with ClassCastException before this is set.
     */
    private final ConstraintLayout rootView;

    /**
     * The constructor assigns every public view field once, from a lookup in bind that succeeded,
     * so none of them is null on a constructed instance.
     */
    public final NumberPickerView dayPicker;

    public final ImageView ivClose;

    public final ImageView ivEditIcon;

    public final ImageView ivQuestionIcon;

    public final LinearLayout llPickerView;

    public final NumberPickerView monthPicker;

    public final TextView tvAge;

    public final TextView tvAgeTips;

    public final TextView tvMainTips;

    public final TextView tvResult;

    public final TextView tvSave;

    public final TextView tvSeparator;

    public final TextView tvStep;

    public final TextView tvSubTips;

    public final TextView tvTitle;

    public final TextView tvZodiac;

    public final NumberPickerView yearPicker;

    /**
     * Private, so bind is the only way to create an instance. It stores the references it is given
     * and does no lookups or checks of its own.
     */
    private NewDialogDatePickerBinding(ConstraintLayout rootView, NumberPickerView dayPicker,
            ImageView ivClose, ImageView ivEditIcon, ImageView ivQuestionIcon,
            LinearLayout llPickerView, NumberPickerView monthPicker, TextView tvAge,
            TextView tvAgeTips, TextView tvMainTips, TextView tvResult, TextView tvSave,
            TextView tvSeparator, TextView tvStep, TextView tvSubTips, TextView tvTitle,
            TextView tvZodiac, NumberPickerView yearPicker) {
        this.rootView = rootView;
        this.dayPicker = dayPicker;
        this.ivClose = ivClose;
        this.ivEditIcon = ivEditIcon;
        this.ivQuestionIcon = ivQuestionIcon;
        this.llPickerView = llPickerView;
        this.monthPicker = monthPicker;
        this.tvAge = tvAge;
        this.tvAgeTips = tvAgeTips;
        this.tvMainTips = tvMainTips;
        this.tvResult = tvResult;
        this.tvSave = tvSave;
        this.tvSeparator = tvSeparator;
        this.tvStep = tvStep;
        this.tvSubTips = tvSubTips;
        this.tvTitle = tvTitle;
        this.tvZodiac = tvZodiac;
        this.yearPicker = yearPicker;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a container and is not
     * attached anywhere.
     */
    public static NewDialogDatePickerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static NewDialogDatePickerBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is always false here, even when attachToParent is true. inflate therefore
        // returns the layout's own root rather than the parent, while the parent still supplies
        // layout params. The view is then added by hand just below.
        View root = inflater.inflate(R.layout.new_dialog_date_picker, parent, false);
        // A true attachToParent needs a non-null parent, since addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static NewDialogDatePickerBinding bind(View rootView) {
        // Holds the id of the lookup in progress, so after a break it is the id of the view that
        // was not found.
        int id;
        // Labelled block: each failed lookup breaks out to the throw after it and skips
        // construction. Only passing every check reaches the return.
        missingId: {
            id = R.id.day_picker;
            // findChildViewById searches beneath rootView and returns null when no view has the
            // id. The cast throws ClassCastException if a view with the id exists but has another
            // type.
            NumberPickerView dayPicker = (NumberPickerView) ViewBindings.findChildViewById(rootView, id);
            if (dayPicker == null) {
                break missingId;
            }

            id = R.id.iv_close;
            ImageView ivClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.iv_edit_icon;
            ImageView ivEditIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivEditIcon == null) {
                break missingId;
            }

            id = R.id.iv_question_icon;
            ImageView ivQuestionIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivQuestionIcon == null) {
                break missingId;
            }

            id = R.id.ll_picker_view;
            LinearLayout llPickerView = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llPickerView == null) {
                break missingId;
            }

            id = R.id.month_picker;
            NumberPickerView monthPicker = (NumberPickerView) ViewBindings.findChildViewById(rootView, id);
            if (monthPicker == null) {
                break missingId;
            }

            id = R.id.tv_age;
            TextView tvAge = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvAge == null) {
                break missingId;
            }

            id = R.id.tv_age_tips;
            TextView tvAgeTips = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvAgeTips == null) {
                break missingId;
            }

            id = R.id.tv_main_tips;
            TextView tvMainTips = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvMainTips == null) {
                break missingId;
            }

            id = R.id.tv_result;
            TextView tvResult = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvResult == null) {
                break missingId;
            }

            id = R.id.tv_save;
            TextView tvSave = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvSave == null) {
                break missingId;
            }

            id = R.id.tv_separator;
            TextView tvSeparator = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvSeparator == null) {
                break missingId;
            }

            id = R.id.tv_step;
            TextView tvStep = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvStep == null) {
                break missingId;
            }

            id = R.id.tv_sub_tips;
            TextView tvSubTips = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvSubTips == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tv_zodiac;
            TextView tvZodiac = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvZodiac == null) {
                break missingId;
            }

            id = R.id.year_picker;
            NumberPickerView yearPicker = (NumberPickerView) ViewBindings.findChildViewById(rootView, id);
            if (yearPicker == null) {
                break missingId;
            }

            // Reached only after all seventeen child lookups have succeeded.
            return new NewDialogDatePickerBinding((ConstraintLayout) rootView, dayPicker, ivClose,
                    ivEditIcon, ivQuestionIcon, llPickerView, monthPicker, tvAge, tvAgeTips,
                    tvMainTips, tvResult, tvSave, tvSeparator, tvStep, tvSubTips, tvTitle, tvZodiac,
                    yearPicker);
        }
        // getResourceName yields the package:type/entry form, so a missing tv_save gives a message
        // ending in id/tv_save. Lookups run in the order above, so when several views are missing
        // only the earliest one in that order is reported.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
