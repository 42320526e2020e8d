/*
 * Binds the audiocall_activity_select_contact layout, whose root is a LinearLayout, to eight
 * required children: a Toolbar, three TextViews, an EditText, a RelativeLayout and two
 * RecyclerViews. Both inflate overloads produce the view tree and then call bind. Bind searches
 * for each ID in the order the fields are declared and builds the binding only if none is missing.
 * Otherwise it throws a NullPointerException carrying the resource name of the first ID it could
 * not find.
 */
package com.tencent.qcloud.tim.uikit.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.qcloud.tim.uikit.R;

public final class AudiocallActivitySelectContactBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnComplete;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final RelativeLayout rlGroupMemberLoading;

  /**
   * Both RecyclerViews are only located here; no adapter or layout manager is set, so the caller
   * has to supply them before either list shows items.
   */
  @NonNull
  public final RecyclerView rvGroupMemberList;

  @NonNull
  public final RecyclerView rvSelectedMember;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final TextView tvSearchTag;

  private AudiocallActivitySelectContactBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnComplete, @NonNull EditText etSearch,
      @NonNull RelativeLayout rlGroupMemberLoading, @NonNull RecyclerView rvGroupMemberList,
      @NonNull RecyclerView rvSelectedMember, @NonNull Toolbar toolbar,
      @NonNull TextView toolbarTitle, @NonNull TextView tvSearchTag) {
    this.rootView = rootView;
    this.btnComplete = btnComplete;
    this.etSearch = etSearch;
    this.rlGroupMemberLoading = rlGroupMemberLoading;
    this.rvGroupMemberList = rvGroupMemberList;
    this.rvSelectedMember = rvSelectedMember;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.tvSearchTag = tvSearchTag;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AudiocallActivitySelectContactBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload has no parent, so the root gets no layout params from a container and stays
    // detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AudiocallActivitySelectContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching returns the layout root itself; with
    // attachToParent true, addView then attaches it, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.audiocall_activity_select_contact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AudiocallActivitySelectContactBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one ends in an exception naming its ID.
    int id;
    missingId: {
      id = R.id.btn_complete;
      TextView btnComplete = ViewBindings.findChildViewById(rootView, id);
      if (btnComplete == null) {
        break missingId;
      }

      id = R.id.et_search;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.rl_group_member_loading;
      RelativeLayout rlGroupMemberLoading = ViewBindings.findChildViewById(rootView, id);
      if (rlGroupMemberLoading == null) {
        break missingId;
      }

      id = R.id.rv_group_member_list;
      RecyclerView rvGroupMemberList = ViewBindings.findChildViewById(rootView, id);
      if (rvGroupMemberList == null) {
        break missingId;
      }

      id = R.id.rv_selected_member;
      RecyclerView rvSelectedMember = ViewBindings.findChildViewById(rootView, id);
      if (rvSelectedMember == null) {
        break missingId;
      }

      // The field holds the androidx Toolbar. A framework android.widget.Toolbar with this ID
      // would fail this assignment with ClassCastException rather than be reported as missing.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.tv_search_tag;
      TextView tvSearchTag = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchTag == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order, and the root is cast to LinearLayout
      // only after all eight lookups succeed.
      return new AudiocallActivitySelectContactBinding((LinearLayout) rootView, btnComplete,
          etSearch, rlGroupMemberLoading, rvGroupMemberList, rvSelectedMember, toolbar,
          toolbarTitle, tvSearchTag);
    }
    // Id still holds the last ID assigned before the break, which is the one whose lookup returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
