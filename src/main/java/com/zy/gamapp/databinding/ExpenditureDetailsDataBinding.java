/*
 * Abstract data binding type for activity_expenditure_details that holds a RecyclerView, a
 * SmartRefreshLayout, and a toolbar LinearLayout and TextView. The class name does not follow the
 * layout name, so the layout id used in each inflate and bind call is what ties it to
 * activity_expenditure_details. Overloads without a component supply DataBindingUtil's default one
 * and forward to the deprecated overloads. Those overloads pass the layout id to ViewDataBinding.
 */
package com.zy.gamapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.cy.yuetian.R;

/**
 * Data binding base for activity_expenditure_details. The Impl subclass finds the views and passes them in.
 */
public abstract class ExpenditureDetailsDataBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView expenditureListRv;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final LinearLayout toolbarBackAll;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * The concrete subclass calls this with the views it found; nothing here checks them for null.
   */
  protected ExpenditureDetailsDataBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView expenditureListRv, SmartRefreshLayout refreshLayout, LinearLayout toolbarBackAll, TextView toolbarTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.expenditureListRv = expenditureListRv;
    this.refreshLayout = refreshLayout;
    this.toolbarBackAll = toolbarBackAll;
    this.toolbarTitle = toolbarTitle;
  }

  @NonNull
  public static ExpenditureDetailsDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil.getDefaultComponent() as the component, so a default set through
    // DataBindingUtil applies to every call that omits one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ExpenditureDetailsDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ExpenditureDetailsDataBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ExpenditureDetailsDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot is passed through, so when it is true the inflated layout is added to root
    // before the binding is returned.
    return ViewDataBinding.<ExpenditureDetailsDataBinding>inflateInternal(inflater, R.layout.activity_expenditure_details, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ExpenditureDetailsDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching, so layout params that would come from a
    // parent are not applied to the root.
    return ViewDataBinding.<ExpenditureDetailsDataBinding>inflateInternal(inflater, R.layout.activity_expenditure_details, null, false, component);
  }

  @NonNull
  @Deprecated
  public static ExpenditureDetailsDataBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from activity_expenditure_details.
    return (ExpenditureDetailsDataBinding) bind(component, view, R.layout.activity_expenditure_details);
  }
}
