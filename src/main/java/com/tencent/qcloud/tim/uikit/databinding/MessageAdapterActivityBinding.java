/*
 * Gives typed access to three child views of the message_adapter_activity layout, whose root is a
 * ConstraintLayout. Both inflate methods build the tree and then hand it to bind, which can also
 * be called directly on a tree that already exists. bind finds and checks every child before it
 * calls the private constructor, so a returned binding never holds a null view. All fields are
 * final and set once, so an instance always refers to a single view tree.
 */
package com.tencent.qcloud.tim.uikit.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;
import com.tencent.qcloud.tim.uikit.R;
import com.tencent.qcloud.tuicore.view.RadiusTextView;

public final class MessageAdapterActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView ivActivity;

  @NonNull
  public final TextView tvDescribe;

  @NonNull
  public final RadiusTextView tvSecondDescribe;

  private MessageAdapterActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView ivActivity, @NonNull TextView tvDescribe,
      @NonNull RadiusTextView tvSecondDescribe) {
    this.rootView = rootView;
    this.ivActivity = ivActivity;
    this.tvDescribe = tvDescribe;
    this.tvSecondDescribe = tvSecondDescribe;
  }

  /**
   * The return type is narrowed to ConstraintLayout, so callers can use layout-specific methods
   * without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageAdapterActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes have no parent to resolve against, and the
    // view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageAdapterActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so that it returns the root rather than the
    // parent. The parent is still passed so it can supply the root's layout params.
    View root = inflater.inflate(R.layout.message_adapter_activity, parent, false);
    // Attaching is done by hand. parent must be non-null when attachToParent is true, or addView
    // throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageAdapterActivityBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its ID so the exception can name it.
    int id;
    missingId: {
      id = R.id.ivActivity;
      ShapeableImageView ivActivity = ViewBindings.findChildViewById(rootView, id);
      if (ivActivity == null) {
        break missingId;
      }

      id = R.id.tvDescribe;
      TextView tvDescribe = ViewBindings.findChildViewById(rootView, id);
      if (tvDescribe == null) {
        break missingId;
      }

      id = R.id.tvSecondDescribe;
      RadiusTextView tvSecondDescribe = ViewBindings.findChildViewById(rootView, id);
      if (tvSecondDescribe == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout, for example when
      // bind is given a view from another layout.
      return new MessageAdapterActivityBinding((ConstraintLayout) rootView, ivActivity, tvDescribe,
          tvSecondDescribe);
    }
    // Reached only after a failed lookup. For example, if ivActivity is found but tvDescribe is
    // not, id is R.id.tvDescribe and tvSecondDescribe is never checked. The label and this local
    // share a name, which Java allows because labels have their own namespace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
