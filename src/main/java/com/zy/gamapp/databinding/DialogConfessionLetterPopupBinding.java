/*
 * Declares the typed view fields of the dialog_confession_letter_popup layout for the data-binding
 * library, and offers static entry points to inflate or bind that layout. Each overload without a
 * component argument fills in DataBindingUtil.getDefaultComponent(). Inflating ends in
 * ViewDataBinding.inflateInternal and binding in ViewDataBinding.bind, each with this layout's id.
 * The class is abstract: its constructor only stores views it is given, and
 * DialogConfessionLetterPopupBindingImpl pulls them out of the inflated tree and calls it. No
 * variables or setters are declared, so callers use it only to reach the views.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cy.yuetian.R;

public abstract class DialogConfessionLetterPopupBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnRecord;

  @NonNull
  public final ImageView btnRule;

  @NonNull
  public final EditText etLetterContent;

  @NonNull
  public final ImageView ivDiamond;

  @NonNull
  public final ImageView ivPopupBg;

  @NonNull
  public final ImageView ivPopupTitle;

  @NonNull
  public final ImageView ivPreviewBg;

  @NonNull
  public final ImageView ivSend;

  @NonNull
  public final ImageView ivTabSelectBg;

  @NonNull
  public final ImageView ivTabWriteBg;

  @NonNull
  public final FrameLayout layoutBottomPanel;

  @NonNull
  public final LinearLayout layoutCardContainer;

  @NonNull
  public final LinearLayout layoutLetterInputBox;

  @NonNull
  public final FrameLayout layoutPreview;

  @NonNull
  public final FrameLayout layoutSelectContent;

  @NonNull
  public final FrameLayout layoutWriteContent;

  @NonNull
  public final TextView tabSelect;

  @NonNull
  public final TextView tabWrite;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvChangeTemplate;

  @NonNull
  public final TextView tvCurrentLetter;

  @NonNull
  public final TextView tvLetterCount;

  @NonNull
  public final TextView tvPreviewContent;

  @NonNull
  public final TextView tvPreviewSignature;

  /**
   * _localFieldCount goes straight to ViewDataBinding and sets how many observable fields the
   * binding can watch; the subclass passes 0. View arguments arrive in field order, sorted by name
   * rather than by position in the layout.
   */
  public DialogConfessionLetterPopupBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView btnRecord, ImageView btnRule, EditText etLetterContent,
      ImageView ivDiamond, ImageView ivPopupBg, ImageView ivPopupTitle, ImageView ivPreviewBg,
      ImageView ivSend, ImageView ivTabSelectBg, ImageView ivTabWriteBg,
      FrameLayout layoutBottomPanel, LinearLayout layoutCardContainer,
      LinearLayout layoutLetterInputBox, FrameLayout layoutPreview,
      FrameLayout layoutSelectContent, FrameLayout layoutWriteContent, TextView tabSelect,
      TextView tabWrite, TextView tvBalance, TextView tvChangeTemplate, TextView tvCurrentLetter,
      TextView tvLetterCount, TextView tvPreviewContent, TextView tvPreviewSignature) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnRecord = btnRecord;
    this.btnRule = btnRule;
    this.etLetterContent = etLetterContent;
    this.ivDiamond = ivDiamond;
    this.ivPopupBg = ivPopupBg;
    this.ivPopupTitle = ivPopupTitle;
    this.ivPreviewBg = ivPreviewBg;
    this.ivSend = ivSend;
    this.ivTabSelectBg = ivTabSelectBg;
    this.ivTabWriteBg = ivTabWriteBg;
    this.layoutBottomPanel = layoutBottomPanel;
    this.layoutCardContainer = layoutCardContainer;
    this.layoutLetterInputBox = layoutLetterInputBox;
    this.layoutPreview = layoutPreview;
    this.layoutSelectContent = layoutSelectContent;
    this.layoutWriteContent = layoutWriteContent;
    this.tabSelect = tabSelect;
    this.tabWrite = tabWrite;
    this.tvBalance = tvBalance;
    this.tvChangeTemplate = tvChangeTemplate;
    this.tvCurrentLetter = tvCurrentLetter;
    this.tvLetterCount = tvLetterCount;
    this.tvPreviewContent = tvPreviewContent;
    this.tvPreviewSignature = tvPreviewSignature;
  }

  @NonNull
  public static DialogConfessionLetterPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the two-argument deprecated overload, which inflates with a null root and
    // attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogConfessionLetterPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root and attachToRoot are passed on unchanged; only the component is defaulted.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogConfessionLetterPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding created for it, typed to this
    // class by the explicit type argument.
    return ViewDataBinding.<DialogConfessionLetterPopupBinding>inflateInternal(inflater, R.layout.dialog_confession_letter_popup, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DialogConfessionLetterPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogConfessionLetterPopupBinding>inflateInternal(inflater, R.layout.dialog_confession_letter_popup, null, false, component);
  }

  public static DialogConfessionLetterPopupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogConfessionLetterPopupBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The static ViewDataBinding.bind looks up the binding for view under this layout id using
    // component. It returns the base type, hence the cast.
    return (DialogConfessionLetterPopupBinding)bind(component, view, R.layout.dialog_confession_letter_popup);
  }
}
