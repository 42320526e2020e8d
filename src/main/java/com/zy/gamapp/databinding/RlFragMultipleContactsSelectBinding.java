/*
 * Wraps rl_frag_multiple_contacts_select: a LinearLayout root holding a back TextView, a
 * RecyclerView, a FrameLayout, a StateLayout and four title TextViews. Both inflate overloads
 * inflate the layout against the optional parent for layout params, attach it explicitly when
 * asked, and then call bind. bind searches for the eight views in declaration order, records each
 * id before searching, and leaves the labelled block at the first miss. That way the thrown
 * NullPointerException names exactly the view that is absent. The binding holds no state besides
 * the final view references set once in the private constructor.
 */
package com.zy.gamapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;
import com.drake.statelayout.StateLayout;
import com.cy.yuetian.R;

/**
 * View binding for rl_frag_multiple_contacts_select.
 */
public final class RlFragMultipleContactsSelectBinding implements ViewBinding {
  /**
   * Kept private and typed as LinearLayout so that getRoot returns that type without a cast at
   * each call site.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView backBtn;

  @NonNull
  public final RecyclerView rlRecyclerView;

  @NonNull
  public final FrameLayout rlSubFrameLayout;

  @NonNull
  public final StateLayout stateLayout;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView toolBarLeftCancelMultipleTitle;

  @NonNull
  public final TextView toolBarRightMultipleTitle;

  @NonNull
  public final TextView toolBarRightTitle;

  /**
   * Private: instances come only from bind, after every view has been found non-null.
   */
  private RlFragMultipleContactsSelectBinding(@NonNull LinearLayout rootView,
      @NonNull TextView backBtn,
      @NonNull RecyclerView rlRecyclerView,
      @NonNull FrameLayout rlSubFrameLayout,
      @NonNull StateLayout stateLayout,
      @NonNull TextView titleTv,
      @NonNull TextView toolBarLeftCancelMultipleTitle,
      @NonNull TextView toolBarRightMultipleTitle,
      @NonNull TextView toolBarRightTitle) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.rlRecyclerView = rlRecyclerView;
    this.rlSubFrameLayout = rlSubFrameLayout;
    this.stateLayout = stateLayout;
    this.titleTv = titleTv;
    this.toolBarLeftCancelMultipleTitle = toolBarLeftCancelMultipleTitle;
    this.toolBarRightMultipleTitle = toolBarRightMultipleTitle;
    this.toolBarRightTitle = toolBarRightTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RlFragMultipleContactsSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attaching; the result must be added to a container by
    // the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RlFragMultipleContactsSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying the parent while passing false lets LayoutInflater build layout params for the
    // parent's type without adding the view twice.
    View root = inflater.inflate(R.layout.rl_frag_multiple_contacts_select, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true, or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RlFragMultipleContactsSelectBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id and then searches. For example, if rlSubFrameLayout is absent, backBtn and
    // rlRecyclerView are found, id is R.id.rlSubFrameLayout, and the break skips the remaining
    // five lookups.
    missingId: {
      id = R.id.back_btn;
      TextView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.rlRecyclerView;
      RecyclerView rlRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (rlRecyclerView == null) {
        break missingId;
      }

      id = R.id.rlSubFrameLayout;
      FrameLayout rlSubFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlSubFrameLayout == null) {
        break missingId;
      }

      id = R.id.stateLayout;
      StateLayout stateLayout = ViewBindings.findChildViewById(rootView, id);
      if (stateLayout == null) {
        break missingId;
      }

      // The four TextView lookups below follow the same pattern; a missing toolBarRightTitle is
      // reported only after all seven earlier views were found.
      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.toolBarLeftCancelMultipleTitle;
      TextView toolBarLeftCancelMultipleTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolBarLeftCancelMultipleTitle == null) {
        break missingId;
      }

      id = R.id.toolBarRightMultipleTitle;
      TextView toolBarRightMultipleTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolBarRightMultipleTitle == null) {
        break missingId;
      }

      id = R.id.toolBarRightTitle;
      TextView toolBarRightTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolBarRightTitle == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded. The root cast fails with ClassCastException
      // if the layout's root is not a LinearLayout.
      return new RlFragMultipleContactsSelectBinding((LinearLayout) rootView, backBtn, rlRecyclerView, rlSubFrameLayout, stateLayout, titleTv, toolBarLeftCancelMultipleTitle, toolBarRightMultipleTitle, toolBarRightTitle);
    }
    // Runs only after a break. At that point id is the first missing view's id, and
    // getResourceName gives its readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
