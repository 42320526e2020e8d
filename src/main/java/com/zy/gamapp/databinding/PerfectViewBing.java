/*
 * Declares typed fields for the activity_perfect_person_data layout, including the included tool
 * bar as a nested ToolBarBinding, and offers static factories to inflate or bind it. The public
 * factories plug in DataBindingUtil's default component and pass to deprecated overloads that give
 * the layout id to ViewDataBinding. The constructor stores nineteen views in parameter order, so a
 * subclass must supply its arguments in exactly that order.
 */
package com.zy.gamapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cy.yuetian.R;
import com.tencent.qcloud.tuicore.view.RadiusTextView;

public abstract class PerfectViewBing extends ViewDataBinding {
  public final Button btnNext;

  public final EditText edInviteCode;

  public final EditText edNickname;

  public final ImageView image1;

  /**
   * A binding for the included tool bar layout, not a plain view; the tool bar's own views are
   * reached through it.
   */
  public final ToolBarBinding include;

  public final ImageView ivHead;

  public final ImageView ivMan;

  public final ImageView ivSelect;

  public final ImageView ivWomen;

  public final ConstraintLayout llMan;

  public final ConstraintLayout llWomen;

  /**
   * PerfectViewBingImpl fills this from slot 0, which is the layout root.
   */
  public final NestedScrollView nestScroll;

  public final TextView text1;

  /**
   * tvAge and txPhone are RadiusTextView, not plain TextView, so callers get that subclass's API.
   */
  public final RadiusTextView tvAge;

  public final TextView tvMan;

  public final TextView tvRandom;

  public final TextView tvTip;

  public final TextView tvWomen;

  public final RadiusTextView txPhone;

  /**
   * Several parameters share a type (five ImageView, five TextView, two EditText), so swapped
   * arguments still compile but bind the wrong views.
   */
  public PerfectViewBing(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnNext, EditText edInviteCode, EditText edNickname, ImageView image1,
      ToolBarBinding include, ImageView ivHead, ImageView ivMan, ImageView ivSelect,
      ImageView ivWomen, ConstraintLayout llMan, ConstraintLayout llWomen,
      NestedScrollView nestScroll, TextView text1, RadiusTextView tvAge, TextView tvMan,
      TextView tvRandom, TextView tvTip, TextView tvWomen, RadiusTextView txPhone) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNext = btnNext;
    this.edInviteCode = edInviteCode;
    this.edNickname = edNickname;
    this.image1 = image1;
    this.include = include;
    this.ivHead = ivHead;
    this.ivMan = ivMan;
    this.ivSelect = ivSelect;
    this.ivWomen = ivWomen;
    this.llMan = llMan;
    this.llWomen = llWomen;
    this.nestScroll = nestScroll;
    this.text1 = text1;
    this.tvAge = tvAge;
    this.tvMan = tvMan;
    this.tvRandom = tvRandom;
    this.tvTip = tvTip;
    this.tvWomen = tvWomen;
    this.txPhone = txPhone;
  }

  public static PerfectViewBing inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static PerfectViewBing inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static PerfectViewBing bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates under root and attaches only when attachToRoot is true, following LayoutInflater.
   */
  @Deprecated
  public static PerfectViewBing inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<PerfectViewBing>inflateInternal(inflater, R.layout.activity_perfect_person_data, root, attachToRoot, component);
  }

  @Deprecated
  public static PerfectViewBing inflate(LayoutInflater inflater,
      Object component) {
    // Inflates detached, with no parent.
    return ViewDataBinding.<PerfectViewBing>inflateInternal(inflater, R.layout.activity_perfect_person_data, null, false, component);
  }

  @Deprecated
  public static PerfectViewBing bind(View view, Object component) {
    // Gets the binding for this layout through the runtime's mapper and narrows it to this type.
    return (PerfectViewBing)bind(component, view, R.layout.activity_perfect_person_data);
  }
}
