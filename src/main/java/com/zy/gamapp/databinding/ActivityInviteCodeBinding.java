/*
 * Binds the invite code screen: a back image, the code EditText and the bind Button, under a
 * LinearLayout root. inflate creates and optionally attaches the tree. bind checks the three ids
 * with nested conditions and returns a binding only when all three are found.
 */
package com.zy.gamapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cy.yuetian.R;

/**
 * View binding for activity_invite_code.
 */
public final class ActivityInviteCodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView toolbarBackAll;

  @NonNull
  public final EditText inviteCodeEt;

  @NonNull
  public final Button bindInviteBtn;

  private ActivityInviteCodeBinding(@NonNull LinearLayout rootView, @NonNull ImageView toolbarBackAll,
      @NonNull EditText inviteCodeEt, @NonNull Button bindInviteBtn) {
    this.rootView = rootView;
    this.toolbarBackAll = toolbarBackAll;
    this.inviteCodeEt = inviteCodeEt;
    this.bindInviteBtn = bindInviteBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInviteCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInviteCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only provides layout params; attaching is left to the
    // check below.
    View root = inflater.inflate(R.layout.activity_invite_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInviteCodeBinding bind(@NonNull View rootView) {
    // id is reassigned before each nested lookup, so falling out of the ifs leaves it on the view
    // that was not found; a missing invite_code_et is reported even if bind_invite_btn is also
    // absent.
    int id = R.id.toolbar_back_all;
    ImageView toolbarBackAll = ViewBindings.findChildViewById(rootView, id);
    if (toolbarBackAll != null) {
      id = R.id.invite_code_et;
      EditText inviteCodeEt = ViewBindings.findChildViewById(rootView, id);
      if (inviteCodeEt != null) {
        id = R.id.bind_invite_btn;
        Button bindInviteBtn = ViewBindings.findChildViewById(rootView, id);
        if (bindInviteBtn != null) {
          // Reached only inside all three checks; the root cast throws ClassCastException if the
          // layout root is not a LinearLayout.
          return new ActivityInviteCodeBinding((LinearLayout) rootView, toolbarBackAll, inviteCodeEt,
              bindInviteBtn);
        }
      }
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
