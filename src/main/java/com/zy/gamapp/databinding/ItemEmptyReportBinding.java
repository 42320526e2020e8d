/*
 * Declares the typed data-binding type for the item_empty_report layout, exposing its photo
 * ImageView. Every bind and inflate overload is routed to ViewDataBinding with that layout's ID.
 * The short overloads fill in DataBindingUtil's default component, while the deprecated ones take
 * an explicit component. The concrete instance that comes back is created by the data-binding
 * machinery for this layout.
 */
package com.zy.gamapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cy.yuetian.R;

public abstract class ItemEmptyReportBinding
  extends ViewDataBinding
{
  public final ImageView photoImg;
  
  public ItemEmptyReportBinding(Object component, View root, int localFieldCount, ImageView photoImg)
  {
    super(component, root, localFieldCount);
    this.photoImg = photoImg;
  }
  
  public static ItemEmptyReportBinding bind(View view)
  {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  
  @Deprecated
  public static ItemEmptyReportBinding bind(View view, Object component)
  {
    // The cast relies on the binding registered for item_empty_report being a subclass of this
    // type.
    return (ItemEmptyReportBinding)ViewDataBinding.bind(component, view, R.layout.item_empty_report);
  }
  
  public static ItemEmptyReportBinding inflate(LayoutInflater inflater)
  {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  
  public static ItemEmptyReportBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent)
  {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }
  
  @Deprecated
  public static ItemEmptyReportBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent, Object component)
  {
    return (ItemEmptyReportBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_empty_report, parent, attachToParent, component);
  }
  
  @Deprecated
  public static ItemEmptyReportBinding inflate(LayoutInflater inflater, Object component)
  {
    // Same as the four-argument form, with no parent and no attaching.
    return (ItemEmptyReportBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_empty_report, null, false, component);
  }
}
