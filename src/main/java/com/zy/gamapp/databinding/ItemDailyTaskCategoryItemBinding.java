/*
 * Binds a single task row, a ConstraintLayout with three text views and a confirm button, to typed
 * references. The inflate overloads inflate the row detached, optionally add it to a parent, and
 * pass it to bind. bind resolves the four ids in a fixed order and throws an exception naming the
 * first one missing.
 */
package com.zy.gamapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cy.yuetian.R;
import com.tencent.qcloud.tuicore.view.RadiusTextView;

public final class ItemDailyTaskCategoryItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * confirmBtn is typed as RadiusTextView, so the view under the confirmBtn id must be that class
   * for the assignment in bind to succeed.
   */
  @NonNull
  public final RadiusTextView confirmBtn;

  @NonNull
  public final AppCompatTextView content;

  @NonNull
  public final AppCompatTextView subTitle;

  @NonNull
  public final AppCompatTextView title;

  private ItemDailyTaskCategoryItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull RadiusTextView confirmBtn, @NonNull AppCompatTextView content,
      @NonNull AppCompatTextView subTitle, @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.confirmBtn = confirmBtn;
    this.content = content;
    this.subTitle = subTitle;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDailyTaskCategoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDailyTaskCategoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here. The addView below performs the attach and requires a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_daily_task_category_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDailyTaskCategoryItemBinding bind(@NonNull View rootView) {
    // Updated before every lookup, so the exception names whichever id returned null first.
    int id;
    missingId: {
      // The order confirmBtn, content, subTitle, title decides which id is reported. For example,
      // if subTitle and title are both absent, only subTitle appears in the message.
      id = R.id.confirmBtn;
      RadiusTextView confirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (confirmBtn == null) {
        break missingId;
      }

      id = R.id.content;
      AppCompatTextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.subTitle;
      AppCompatTextView subTitle = ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root cast happens last, after all four children are known, so a wrong root type throws
      // ClassCastException only for an otherwise complete layout.
      return new ItemDailyTaskCategoryItemBinding((ConstraintLayout) rootView, confirmBtn, content,
          subTitle, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
