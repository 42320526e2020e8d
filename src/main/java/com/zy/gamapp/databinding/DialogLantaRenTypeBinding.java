/*
 * Gives typed access to the dialog_lanta_ren_type layout: two FrameLayouts and two ImageViews
 * below a LinearLayout root. inflate builds the layout unattached, adds it to a parent only on
 * request and passes the root to bind. bind resolves the four ids in declaration order and throws
 * a NullPointerException naming the first id it cannot find.
 */
package com.zy.gamapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cy.yuetian.R;

/**
 * View binding for dialog_lanta_ren_type.
 */
public final class DialogLantaRenTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout anyLayout;

  @NonNull
  public final ImageView ivAnySel;

  @NonNull
  public final ImageView ivOnlyFamily;

  @NonNull
  public final FrameLayout onlyFamilyLayout;

  private DialogLantaRenTypeBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout anyLayout,
      @NonNull ImageView ivAnySel,
      @NonNull ImageView ivOnlyFamily,
      @NonNull FrameLayout onlyFamilyLayout) {
    this.rootView = rootView;
    this.anyLayout = anyLayout;
    this.ivAnySel = ivAnySel;
    this.ivOnlyFamily = ivOnlyFamily;
    this.onlyFamilyLayout = onlyFamilyLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLantaRenTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLantaRenTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never delegated to the inflater; it is done by addView below, so the returned
    // root is always the layout itself.
    View root = inflater.inflate(R.layout.dialog_lanta_ren_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLantaRenTypeBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup that fails breaks out of this block, leaving id set to that lookup's id for the
    // message below.
    missingId: {
      id = R.id.anyLayout;
      FrameLayout anyLayout = ViewBindings.findChildViewById(rootView, id);
      if (anyLayout == null) {
        break missingId;
      }

      id = R.id.ivAnySel;
      ImageView ivAnySel = ViewBindings.findChildViewById(rootView, id);
      if (ivAnySel == null) {
        break missingId;
      }

      id = R.id.ivOnlyFamily;
      ImageView ivOnlyFamily = ViewBindings.findChildViewById(rootView, id);
      if (ivOnlyFamily == null) {
        break missingId;
      }

      id = R.id.onlyFamilyLayout;
      FrameLayout onlyFamilyLayout = ViewBindings.findChildViewById(rootView, id);
      if (onlyFamilyLayout == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded; the cast needs the root to be a
      // LinearLayout.
      return new DialogLantaRenTypeBinding((LinearLayout) rootView, anyLayout, ivAnySel, ivOnlyFamily, onlyFamilyLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
