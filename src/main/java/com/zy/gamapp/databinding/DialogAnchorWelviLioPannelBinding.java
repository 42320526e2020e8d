/*
 * Wraps the dialog_anchor_welvi_lio_pannel layout and keeps typed references to its sixteen child
 * views: an EditText, two FrameLayouts, four ImageViews, seven TextViews, a SegmentTabLayout and a
 * ViewPager, all under a LinearLayout root. Both inflate overloads end in bind, which looks up
 * each id in a fixed order, stops at the first that is absent and throws with its name. Only when
 * all sixteen are found does bind call the private constructor, so a built binding never holds a
 * null view. bind finds tabLayout and viewPager separately and does not link them to each other.
 */
package com.zy.gamapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;
import com.cy.yuetian.R;
import com.flyco.tablayout.SegmentTabLayout;

/**
 * View binding for dialog_anchor_welvi_lio_pannel.
 */
public final class DialogAnchorWelviLioPannelBinding implements ViewBinding {
  /**
   * Private root, returned as a LinearLayout by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etGroupName;

  @NonNull
  public final FrameLayout inactiveMemberLayout;

  @NonNull
  public final ImageView ivEditBack;

  @NonNull
  public final ImageView ivFansNameStatus;

  @NonNull
  public final ImageView ivFaq;

  @NonNull
  public final ImageView ivInactiveMemberBack;

  @NonNull
  public final TextView memberGroup;

  @NonNull
  public final SegmentTabLayout tabLayout;

  @NonNull
  public final TextView tvActiveMember;

  @NonNull
  public final TextView tvGroupMember;

  @NonNull
  public final TextView tvGroupName;

  @NonNull
  public final TextView tvGroupNameEdit;

  @NonNull
  public final TextView tvInactiveMember;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final FrameLayout updateNameLayout;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Takes every view positionally; the argument order must match the order used in the call at the
   * end of bind, or views of the same type, such as the seven TextViews, would silently land in
   * the wrong fields.
   */
  private DialogAnchorWelviLioPannelBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etGroupName,
      @NonNull FrameLayout inactiveMemberLayout,
      @NonNull ImageView ivEditBack,
      @NonNull ImageView ivFansNameStatus,
      @NonNull ImageView ivFaq,
      @NonNull ImageView ivInactiveMemberBack,
      @NonNull TextView memberGroup,
      @NonNull SegmentTabLayout tabLayout,
      @NonNull TextView tvActiveMember,
      @NonNull TextView tvGroupMember,
      @NonNull TextView tvGroupName,
      @NonNull TextView tvGroupNameEdit,
      @NonNull TextView tvInactiveMember,
      @NonNull TextView tvSubmit,
      @NonNull FrameLayout updateNameLayout,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.etGroupName = etGroupName;
    this.inactiveMemberLayout = inactiveMemberLayout;
    this.ivEditBack = ivEditBack;
    this.ivFansNameStatus = ivFansNameStatus;
    this.ivFaq = ivFaq;
    this.ivInactiveMemberBack = ivInactiveMemberBack;
    this.memberGroup = memberGroup;
    this.tabLayout = tabLayout;
    this.tvActiveMember = tvActiveMember;
    this.tvGroupMember = tvGroupMember;
    this.tvGroupName = tvGroupName;
    this.tvGroupNameEdit = tvGroupNameEdit;
    this.tvInactiveMember = tvInactiveMember;
    this.tvSubmit = tvSubmit;
    this.updateNameLayout = updateNameLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Calls inflate(inflater, null, false), leaving the view unattached and its root layout params
   * unresolved.
   */
  @NonNull
  public static DialogAnchorWelviLioPannelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAnchorWelviLioPannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while attaching false lets the parent's LayoutParams type apply to the
    // root. Attaching is done by hand below, which needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.dialog_anchor_welvi_lio_pannel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Whether or not the view was attached, the same bind checks run on it.
    return bind(root);
  }

  @NonNull
  public static DialogAnchorWelviLioPannelBinding bind(@NonNull View rootView) {
    // Holds the id of the view being looked up, so after a break it names the first missing view.
    int id;
    missingId: {
      id = R.id.etGroupName;
      // findChildViewById is generic, so the result is cast to EditText at this assignment; a view
      // with this id but of another class throws ClassCastException instead of reaching the
      // missing-id path.
      EditText etGroupName = ViewBindings.findChildViewById(rootView, id);
      if (etGroupName == null) {
        break missingId;
      }

      id = R.id.inactiveMemberLayout;
      FrameLayout inactiveMemberLayout = ViewBindings.findChildViewById(rootView, id);
      if (inactiveMemberLayout == null) {
        break missingId;
      }

      id = R.id.ivEditBack;
      ImageView ivEditBack = ViewBindings.findChildViewById(rootView, id);
      if (ivEditBack == null) {
        break missingId;
      }

      id = R.id.ivFansNameStatus;
      ImageView ivFansNameStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivFansNameStatus == null) {
        break missingId;
      }

      id = R.id.ivFaq;
      ImageView ivFaq = ViewBindings.findChildViewById(rootView, id);
      if (ivFaq == null) {
        break missingId;
      }

      id = R.id.ivInactiveMemberBack;
      ImageView ivInactiveMemberBack = ViewBindings.findChildViewById(rootView, id);
      if (ivInactiveMemberBack == null) {
        break missingId;
      }

      id = R.id.memberGroup;
      TextView memberGroup = ViewBindings.findChildViewById(rootView, id);
      if (memberGroup == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      // SegmentTabLayout is a third-party tab widget class; the same cast rule applies, so the id
      // must belong to that exact class or a subclass.
      SegmentTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tvActiveMember;
      TextView tvActiveMember = ViewBindings.findChildViewById(rootView, id);
      if (tvActiveMember == null) {
        break missingId;
      }

      id = R.id.tvGroupMember;
      TextView tvGroupMember = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupMember == null) {
        break missingId;
      }

      id = R.id.tvGroupName;
      TextView tvGroupName = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupName == null) {
        break missingId;
      }

      id = R.id.tvGroupNameEdit;
      TextView tvGroupNameEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupNameEdit == null) {
        break missingId;
      }

      id = R.id.tvInactiveMember;
      TextView tvInactiveMember = ViewBindings.findChildViewById(rootView, id);
      if (tvInactiveMember == null) {
        break missingId;
      }

      id = R.id.tvSubmit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.updateNameLayout;
      FrameLayout updateNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (updateNameLayout == null) {
        break missingId;
      }

      id = R.id.viewPager;
      // The ViewPager is checked last, so when several views are missing it is reported only if
      // all fifteen before it were found.
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast to LinearLayout happens only after all sixteen lookups succeed, so a root of
      // another type fails here with ClassCastException.
      return new DialogAnchorWelviLioPannelBinding((LinearLayout) rootView, etGroupName, inactiveMemberLayout, ivEditBack, ivFansNameStatus, ivFaq, ivInactiveMemberBack, memberGroup, tabLayout, tvActiveMember, tvGroupMember, tvGroupName, tvGroupNameEdit, tvInactiveMember, tvSubmit, updateNameLayout, viewPager);
    }
    // getResourceName gives the package:type/name form of id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException, not a resource exception, with the
    // resolved name appended to the text.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
