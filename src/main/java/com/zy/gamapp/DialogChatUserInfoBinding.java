/*
 * Typed view holder for the dialog_chat_user_info layout, built on the androidx data binding base
 * class. inflate creates the layout through ViewDataBinding.inflateInternal, and bind wraps a view
 * already inflated from it. The overloads without a component forward to the deprecated ones with
 * DataBindingUtil.getDefaultComponent(). The protected constructor keeps the ten views it receives
 * in final public fields.
 */
package com.zy.gamapp;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.cy.yuetian.R;

/**
 * Data binding base for dialog_chat_user_info. The Impl subclass finds the views and passes them in.
 */
public abstract class DialogChatUserInfoBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final TextView groupDeclaration;

  @NonNull
  public final ImageView ivFollow;

  @NonNull
  public final LinearLayout llView;

  @NonNull
  public final RecyclerView rcvPic;

  @NonNull
  public final TextView tvDeclaration;

  @NonNull
  public final TextView tvFollow;

  @NonNull
  public final TextView tvHobbyTag;

  @NonNull
  public final TextView tvTitle;

  /**
   * A field named view; the bind(View view) parameter below shares only the name.
   */
  @NonNull
  public final View view;

  /**
   * Five of the views are TextViews, four of them adjacent (tvDeclaration, tvFollow, tvHobbyTag,
   * tvTitle), so arguments swapped among them still compile. The order must follow the caller's.
   */
  protected DialogChatUserInfoBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout clRoot, TextView groupDeclaration, ImageView ivFollow, LinearLayout llView, RecyclerView rcvPic, TextView tvDeclaration, TextView tvFollow, TextView tvHobbyTag, TextView tvTitle, View view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clRoot = clRoot;
    this.groupDeclaration = groupDeclaration;
    this.ivFollow = ivFollow;
    this.llView = llView;
    this.rcvPic = rcvPic;
    this.tvDeclaration = tvDeclaration;
    this.tvFollow = tvFollow;
    this.tvHobbyTag = tvHobbyTag;
    this.tvTitle = tvTitle;
    this.view = view;
  }

  @NonNull
  public static DialogChatUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with a null parent and attachToRoot false, leaving the view detached.
   */
  @NonNull
  public static DialogChatUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogChatUserInfoBinding bind(@NonNull View view) {
    // Wraps an existing view instead of inflating one; the forwarded call passes
    // R.layout.dialog_chat_user_info as the layout id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogChatUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogChatUserInfoBinding>inflateInternal(inflater, R.layout.dialog_chat_user_info, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DialogChatUserInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogChatUserInfoBinding>inflateInternal(inflater, R.layout.dialog_chat_user_info, null, false, component);
  }

  @NonNull
  @Deprecated
  public static DialogChatUserInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves to the library's static bind(Object, View, int); the cast narrows its
    // ViewDataBinding result.
    return (DialogChatUserInfoBinding) bind(component, view, R.layout.dialog_chat_user_info);
  }
}
