/*
 * Binds a layout whose root view is itself the NewMessageLoopView. No child lookups are needed.
 * bind() casts the root, stores it twice, and returns.
 */
package com.zy.gamapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cy.yuetian.R;
import com.zy.gamapp.widgets.NewMessageLoopView;

public final class LayoutNewMessageLoopViewBinding implements ViewBinding {
  @NonNull
  private final NewMessageLoopView rootView;

  @NonNull
  public final NewMessageLoopView newMessageLoopView;

  private LayoutNewMessageLoopViewBinding(@NonNull NewMessageLoopView rootView,
      @NonNull NewMessageLoopView newMessageLoopView) {
    this.rootView = rootView;
    this.newMessageLoopView = newMessageLoopView;
  }

  @Override
  @NonNull
  public NewMessageLoopView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNewMessageLoopViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNewMessageLoopViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_new_message_loop_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNewMessageLoopViewBinding bind(@NonNull View rootView) {
    // The only failure check here, because there are no children to look up. A null root gets a
    // NullPointerException whose message is "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root and the named field are the same object. A root of any other class fails this cast
    // with ClassCastException.
    NewMessageLoopView newMessageLoopView = (NewMessageLoopView) rootView;

    return new LayoutNewMessageLoopViewBinding((NewMessageLoopView) rootView, newMessageLoopView);
  }
}
