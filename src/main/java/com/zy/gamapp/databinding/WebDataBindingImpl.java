/*
 * Fills in the activity_web binding from a ten-slot array. Two static tables drive the lookup: one
 * places the tool_bar include in slot 1, the other maps nine view ids to slots 2 to 9. mapBindings
 * walks the view tree to fill the array, and the private constructor casts each slot into a field.
 * The layout declares no variables, so the only work left is a dirty bit and passing invalidation,
 * lifecycle owner and execution on to the included tool bar binding. mDirtyFlags is read and
 * written under synchronized(this).
 */
package com.zy.gamapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.cy.yuetian.R;

public class WebDataBindingImpl extends WebDataBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // The 10 must match the array size passed to mapBindings: slot 0 for the root, 1 for the
    // include, 2 to 9 for the ids.
    sIncludes = new ViewDataBinding.IncludedLayouts(10);
    // The view in slot 0 (the root) holds one include tagged tool_bar; its binding goes into slot
    // 1 and is inflated from R.layout.tool_bar.
    sIncludes.setIncludes(0, 
            new String[] {"tool_bar"},
            new int[] {1},
            new int[] {com.cy.yuetian.R.layout.tool_bar});
    // Each slot number here must agree with the cast in the private constructor: for example,
    // R.id.animView maps to 5, and bindings[5] becomes the animView field.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.titlebar_view, 2);
    sViewsWithIds.put(R.id.frameLayout, 3);
    sViewsWithIds.put(R.id.loadProgress, 4);
    sViewsWithIds.put(R.id.animView, 5);
    sViewsWithIds.put(R.id.netError, 6);
    sViewsWithIds.put(R.id.null_iv, 7);
    sViewsWithIds.put(R.id.null_tv, 8);
    sViewsWithIds.put(R.id.reloadBtn, 9);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  public WebDataBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // The private constructor is needed so the filled array can be passed to both super and the
    // rootLayout assignment.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  private WebDataBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A count of 1 reserves local field id 0, which onFieldChange treats as the included tool bar.
    super(bindingComponent, root, 1
        , (com.tencent.qgame.animplayer.AnimView) bindings[5]
        , (android.widget.FrameLayout) bindings[3]
        , (ToolBarBinding) bindings[1]
        , (android.widget.ProgressBar) bindings[4]
        , (android.widget.LinearLayout) bindings[6]
        , (android.widget.ImageView) bindings[7]
        , (android.widget.TextView) bindings[8]
        , (com.tencent.qcloud.tuicore.view.RadiusTextView) bindings[9]
        , (android.view.View) bindings[2]
        );
    // Registers includeTitle as a child of this binding so it is part of this binding's rebind
    // handling.
    setContainedBinding(this.includeTitle);
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears the root's layout tag after mapping; setRootTag then stores this binding on root so
    // later bind calls on that view find it.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs, so a pending 0x1 include flag is dropped; the include is
        // invalidated directly on the next line instead.
        mDirtyFlags = 0x2L;
    }
    includeTitle.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Pending work in the tool bar counts even when this binding's own flags are zero.
    if (includeTitle.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Returns true for every id and stores nothing, as no layout variable exists to receive it.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Passes the same owner to the tool bar so both bindings use one lifecycle.
    includeTitle.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Local field 0 is the only observed field, reserved by the count of 1 in the constructor.
        return onChangeIncludeTitle((ToolBarBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeIncludeTitle(ToolBarBinding IncludeTitle, int fieldId) {
    switch (fieldId) {
      // Only BR._all, meaning the whole include changed, sets 0x1 and reports that a rebind is
      // needed; any other field id returns false.
      case com.cy.yuetian.BR._all: {
        synchronized(this) {
          mDirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // Flags are cleared before the include runs; with no expressions of its own, this binding's
      // only work is executeBindingsOn(includeTitle).
      mDirtyFlags = 0;
    }
    executeBindingsOn(includeTitle);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
        flag 0 (0x1L): includeTitle
        flag 1 (0x2L): null
      flag mapping end*/
}
