/*
 * Concrete binding for item_empty_report. The constructor maps the inflated tree into a two-slot
 * array, with slot 0 the RelativeLayout root and slot 1 the photo image, then marks everything
 * dirty. The dirty-flag field is the only mutable state and is guarded by synchronizing on this.
 * invalidateAll sets it and requests a rebind, executeBindings clears it without touching any
 * view, and hasPendingBindings reports whether it is nonzero.
 */
package com.zy.gamapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cy.yuetian.R;

public class ItemEmptyReportBindingImpl
  extends ItemEmptyReportBinding
{
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  
  private static final SparseIntArray sViewsWithIds;
  
  private long mDirtyFlags = -1L;
  
  private final RelativeLayout boundView0;
  
  static
  {
    SparseIntArray viewsWithIds = new SparseIntArray();
    sViewsWithIds = viewsWithIds;
    // Index 1 is the slot of the bindings array where mapBindings places the photo image, which
    // the constructor below casts to ImageView.
    viewsWithIds.put(R.id.photo_img, 1);
  }
  
  public ItemEmptyReportBindingImpl(DataBindingComponent component, View root)
  {
    this(component, root, ViewDataBinding.mapBindings(component, root, 2, sIncludes, sViewsWithIds));
  }
  
  private ItemEmptyReportBindingImpl(DataBindingComponent component, View root, Object[] bindings)
  {
    super(component, root, 0, (ImageView)bindings[1]);
    this.boundView0 = (RelativeLayout)bindings[0];
    // The root's tag is cleared before setRootTag links this binding to the root view.
    this.boundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
  
  @Override
  public void executeBindings()
  {
    synchronized (this)
    {
      this.mDirtyFlags = 0L;
      return;
    }
  }
  
  @Override
  public boolean hasPendingBindings()
  {
    synchronized (this)
    {
      if (this.mDirtyFlags != 0L) {
        return true;
      }
      return false;
    }
  }
  
  @Override
  public void invalidateAll()
  {
    synchronized (this)
    {
      this.mDirtyFlags = 1L;
    }
    requestRebind();
  }
  
  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId)
  {
    return false;
  }
  
  @Override
  public boolean setVariable(int variableId, Object variable)
  {
    return true;
  }
}
