/*
 * Gives typed access to the eleven required child views of layout_family_member_all, under a
 * LinearLayout root. The inflate overloads inflate the layout and pass the root to bind. bind
 * looks up the children one after another and builds the instance through the private constructor.
 * bind stops at the first child it cannot find and throws a NullPointerException naming that id.
 * Nothing is cached between calls: each bind call performs all the lookups again and returns a new
 * instance.
 */
package com.zy.gamapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cy.yuetian.R;

/**
 * View binding for layout_family_member_all.
 */
public final class LayoutFamilyMemberAllBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts whatever view it is given to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout allMemberLayout;

  /**
   * Looked up under the id back_btn; every other field here uses the same spelling as its id.
   */
  @NonNull
  public final TextView backBtn;

  @NonNull
  public final TextView content;

  /**
   * Typed as RelativeLayout because that is the class the lookup result is assigned to in bind;
   * changing the element type in the layout requires changing it here too.
   */
  @NonNull
  public final RelativeLayout rlRecyclerView;

  @NonNull
  public final RelativeLayout rlSubFrameLayout;

  @NonNull
  public final FrameLayout stateLayout;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView toolBarLeftCancelMultipleTitle;

  @NonNull
  public final TextView toolBarRightMultipleTitle;

  @NonNull
  public final TextView toolBarRightTitle;

  /**
   * Private so that instances come only from bind, which has already checked that each view
   * exists; the argument order must match the call at the end of bind.
   */
  private LayoutFamilyMemberAllBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout allMemberLayout,
      @NonNull TextView backBtn,
      @NonNull TextView content,
      @NonNull RelativeLayout rlRecyclerView,
      @NonNull RelativeLayout rlSubFrameLayout,
      @NonNull FrameLayout stateLayout,
      @NonNull TextView title,
      @NonNull TextView titleTv,
      @NonNull TextView toolBarLeftCancelMultipleTitle,
      @NonNull TextView toolBarRightMultipleTitle,
      @NonNull TextView toolBarRightTitle) {
    this.rootView = rootView;
    this.allMemberLayout = allMemberLayout;
    this.backBtn = backBtn;
    this.content = content;
    this.rlRecyclerView = rlRecyclerView;
    this.rlSubFrameLayout = rlSubFrameLayout;
    this.stateLayout = stateLayout;
    this.title = title;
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
  public static LayoutFamilyMemberAllBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFamilyMemberAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root itself; attaching is done
    // separately so bind never receives parent by mistake.
    View root = inflater.inflate(R.layout.layout_family_member_all, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFamilyMemberAllBinding bind(@NonNull View rootView) {
    // Updated before each lookup so the failure path below reports the id that was being searched
    // for when the lookup failed.
    int id;
    // A null from any lookup breaks out of this labelled block, skipping the constructor. If, say,
    // title is missing, the seven lookups before it have succeeded, id equals R.id.title, and the
    // four after it never run.
    missingId: {
      id = R.id.allMemberLayout;
      FrameLayout allMemberLayout = ViewBindings.findChildViewById(rootView, id);
      if (allMemberLayout == null) {
        break missingId;
      }

      id = R.id.back_btn;
      TextView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.rlRecyclerView;
      RelativeLayout rlRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (rlRecyclerView == null) {
        break missingId;
      }

      id = R.id.rlSubFrameLayout;
      RelativeLayout rlSubFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlSubFrameLayout == null) {
        break missingId;
      }

      id = R.id.stateLayout;
      FrameLayout stateLayout = ViewBindings.findChildViewById(rootView, id);
      if (stateLayout == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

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

      // Reached only when all eleven lookups returned a view.
      return new LayoutFamilyMemberAllBinding((LinearLayout) rootView, allMemberLayout, backBtn, content, rlRecyclerView, rlSubFrameLayout, stateLayout, title, titleTv, toolBarLeftCancelMultipleTitle, toolBarRightMultipleTitle, toolBarRightTitle);
    }
    // Converts the failing numeric id into its resource name so the exception message is readable;
    // this runs only when a lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
