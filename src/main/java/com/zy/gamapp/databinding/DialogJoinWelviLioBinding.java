/*
 * Gives typed access to the views of the dialog_join_welvi_lio layout: two ImageViews and four
 * TextViews held in final fields next to the LinearLayout root. Both inflate overloads inflate the
 * layout unattached, add it to the parent only when asked, then hand the root to bind. bind looks
 * up each child by id in a fixed order and builds the binding only when all six exist; otherwise
 * it throws. getRoot returns the same view that bind received.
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

/**
 * View binding for dialog_join_welvi_lio.
 */
public final class DialogJoinWelviLioBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAnchorHead;

  @NonNull
  public final ImageView ivMyHead;

  @NonNull
  public final TextView tvJoinWelviLio;

  @NonNull
  public final TextView tvLevel;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvTitle;

  private DialogJoinWelviLioBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivAnchorHead,
      @NonNull ImageView ivMyHead,
      @NonNull TextView tvJoinWelviLio,
      @NonNull TextView tvLevel,
      @NonNull TextView tvRemark,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivAnchorHead = ivAnchorHead;
    this.ivMyHead = ivMyHead;
    this.tvJoinWelviLio = tvJoinWelviLio;
    this.tvLevel = tvLevel;
    this.tvRemark = tvRemark;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogJoinWelviLioBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the view with no parent, so nothing is attached and the caller adds getRoot()
    // wherever it is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogJoinWelviLioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so inflate returns the layout root rather than the parent. Attaching is done by
    // hand below, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_join_welvi_lio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogJoinWelviLioBinding bind(@NonNull View rootView) {
    // Always holds the id being looked up, so after a break it names the first missing view.
    int id;
    missingId: {
      id = R.id.ivAnchorHead;
      ImageView ivAnchorHead = ViewBindings.findChildViewById(rootView, id);
      if (ivAnchorHead == null) {
        break missingId;
      }

      id = R.id.ivMyHead;
      ImageView ivMyHead = ViewBindings.findChildViewById(rootView, id);
      if (ivMyHead == null) {
        break missingId;
      }

      id = R.id.tvJoinWelviLio;
      TextView tvJoinWelviLio = ViewBindings.findChildViewById(rootView, id);
      if (tvJoinWelviLio == null) {
        break missingId;
      }

      id = R.id.tvLevel;
      TextView tvLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvLevel == null) {
        break missingId;
      }

      id = R.id.tvRemark;
      TextView tvRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvRemark == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogJoinWelviLioBinding((LinearLayout) rootView, ivAnchorHead, ivMyHead, tvJoinWelviLio, tvLevel, tvRemark, tvTitle);
    }
    // Converts the failing id to its resource name, so the exception message shows which view is
    // absent instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
