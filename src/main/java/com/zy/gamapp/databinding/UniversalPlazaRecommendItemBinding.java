/*
 * Holds the views of universal_plaza_recommend_item: text views, two shaped images, a frame, a
 * nested level binding, and the root itself under a second name. inflate always goes through bind.
 * bind resolves eleven child ids in a fixed order and wraps the level view in its own binding. It
 * then either returns a fully populated holder or throws a NullPointerException naming the first
 * id not found.
 */
package com.zy.gamapp.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.cy.yuetian.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class UniversalPlazaRecommendItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView apply;

  @NonNull
  public final FrameLayout applyAddBtn;

  @NonNull
  public final ShapeableImageView avatar;

  @NonNull
  public final ShapeableImageView avatarDecorate;

  @NonNull
  public final AppCompatTextView content;

  @NonNull
  public final AppCompatTextView detailBtn;

  /**
   * Same object as rootView; it is taken by casting the root, not found by id.
   */
  @NonNull
  public final ConstraintLayout itemPanel;

  /**
   * A binding object rather than a view, so the level component's own views are reached through
   * it.
   */
  @NonNull
  public final ComponentFamilyLevelBinding level;

  @NonNull
  public final AppCompatTextView number;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final AppCompatTextView value1;

  @NonNull
  public final AppCompatTextView value2;

  /**
   * Private, so it is reached only through bind after every lookup has succeeded.
   */
  private UniversalPlazaRecommendItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView apply, @NonNull FrameLayout applyAddBtn,
      @NonNull ShapeableImageView avatar, @NonNull ShapeableImageView avatarDecorate,
      @NonNull AppCompatTextView content, @NonNull AppCompatTextView detailBtn,
      @NonNull ConstraintLayout itemPanel, @NonNull ComponentFamilyLevelBinding level,
      @NonNull AppCompatTextView number, @NonNull AppCompatTextView title,
      @NonNull AppCompatTextView value1, @NonNull AppCompatTextView value2) {
    this.rootView = rootView;
    this.apply = apply;
    this.applyAddBtn = applyAddBtn;
    this.avatar = avatar;
    this.avatarDecorate = avatarDecorate;
    this.content = content;
    this.detailBtn = detailBtn;
    this.itemPanel = itemPanel;
    this.level = level;
    this.number = number;
    this.title = title;
    this.value1 = value1;
    this.value2 = value2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UniversalPlazaRecommendItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is inflated without layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UniversalPlazaRecommendItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false, so the root itself comes back. Attaching happens by hand
    // below and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.universal_plaza_recommend_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UniversalPlazaRecommendItemBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump to the error path while id still holds the
    // failing resource id. For example, if content is missing, the first four lookups succeed and
    // the fifth breaks out. The message then names content, even if number or title are also
    // absent.
    missingId: {
      id = R.id.apply;
      AppCompatTextView apply = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (apply == null) {
        break missingId;
      }

      id = R.id.applyAddBtn;
      FrameLayout applyAddBtn = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (applyAddBtn == null) {
        break missingId;
      }

      id = R.id.avatar;
      ShapeableImageView avatar = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.avatarDecorate;
      ShapeableImageView avatarDecorate = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
      if (avatarDecorate == null) {
        break missingId;
      }

      id = R.id.content;
      AppCompatTextView content = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.detailBtn;
      AppCompatTextView detailBtn = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (detailBtn == null) {
        break missingId;
      }

      // findChildViewById searches the views below the root, not the root itself, so the panel
      // that is the root is obtained by a cast instead of a lookup.
      ConstraintLayout itemPanel = (ConstraintLayout) rootView;

      id = R.id.level;
      // Fetched as a plain View because it is passed on to ComponentFamilyLevelBinding.bind rather
      // than cast.
      View level = ViewBindings.findChildViewById(rootView, id);
      if (level == null) {
        break missingId;
      }
      // If this nested bind throws, the exception propagates from here, and the lookups for
      // number, title, value1 and value2 never run.
      ComponentFamilyLevelBinding binding_level = ComponentFamilyLevelBinding.bind(level);

      id = R.id.number;
      AppCompatTextView number = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (number == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.value1;
      AppCompatTextView value1 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (value1 == null) {
        break missingId;
      }

      id = R.id.value2;
      AppCompatTextView value2 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (value2 == null) {
        break missingId;
      }

      // The root is cast here and again for itemPanel, so both fields refer to the same
      // ConstraintLayout instance.
      return new UniversalPlazaRecommendItemBinding((ConstraintLayout) rootView, apply, applyAddBtn,
          avatar, avatarDecorate, content, detailBtn, itemPanel, binding_level, number, title,
          value1, value2);
    }
    // getResourceName yields the full package:type/entry name of the id that failed, and that name
    // goes into the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
