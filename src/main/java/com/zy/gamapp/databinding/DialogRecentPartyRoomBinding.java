/*
 * Holds the root FrameLayout of the dialog_recent_party_room layout and nothing else. inflate
 * builds the view, optionally adds it to a parent, and hands it to bind for a null check and cast.
 */
package com.zy.gamapp.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.cy.yuetian.R;

import java.util.Objects;

public final class DialogRecentPartyRoomBinding implements ViewBinding {
  private final FrameLayout rootView;

  private DialogRecentPartyRoomBinding(FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static DialogRecentPartyRoomBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogRecentPartyRoomBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_recent_party_room, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogRecentPartyRoomBinding bind(View rootView) {
    Objects.requireNonNull(rootView, "rootView");

    // No child views are looked up, so the only failure here is a ClassCastException when the
    // given view is not a FrameLayout.
    return new DialogRecentPartyRoomBinding((FrameLayout) rootView);
  }
}
