/*
 * Binds the item_family_data_room layout to typed fields: a ConstraintLayout root holding a
 * RadiusTextView, an ImageView and a TextView. The inflate overloads produce the root and pass it
 * to bind. bind can also be used on a root inflated elsewhere, and getRoot returns the same root
 * it was given.
 */
package com.zy.gamapp.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.cy.yuetian.R;
import com.tencent.qcloud.tuicore.view.RadiusTextView;

public final class ItemFamilyDataRoomBinding
  implements ViewBinding
{
  public final RadiusTextView bgView;
  
  public final ImageView ivHead;
  
  private final ConstraintLayout rootView;
  
  public final TextView tvName;
  
  private ItemFamilyDataRoomBinding(ConstraintLayout rootView, RadiusTextView bgView, ImageView ivHead, TextView tvName)
  {
    this.rootView = rootView;
    this.bgView = bgView;
    this.ivHead = ivHead;
    this.tvName = tvName;
  }
  
  /**
   * Each lookup must succeed before the next runs, and i names the one that failed. A missing
   * ivHead, for example, gives a message with R.id.ivHead's resource name, while a root that is
   * not a ConstraintLayout fails the cast with ClassCastException instead.
   */
  public static ItemFamilyDataRoomBinding bind(View view)
  {
    int i = R.id.bgView;
    RadiusTextView bgView = (RadiusTextView)ViewBindings.findChildViewById(view, i);
    if (bgView != null)
    {
      i = R.id.ivHead;
      ImageView ivHead = (ImageView)ViewBindings.findChildViewById(view, i);
      if (ivHead != null)
      {
        i = R.id.tvName;
        TextView tvName = (TextView)ViewBindings.findChildViewById(view, i);
        if (tvName != null) {
          return new ItemFamilyDataRoomBinding((ConstraintLayout)view, bgView, ivHead, tvName);
        }
      }
    }
    String resourceName = view.getResources().getResourceName(i);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
  
  public static ItemFamilyDataRoomBinding inflate(LayoutInflater inflater)
  {
    // No parent and no attaching, so the caller must add getRoot to a hierarchy itself.
    return inflate(inflater, null, false);
  }
  
  public static ItemFamilyDataRoomBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent)
  {
    View root = inflater.inflate(R.layout.item_family_data_room, parent, false);
    // Attaching happens only here, so parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
  
  @Override
  public ConstraintLayout getRoot()
  {
    return this.rootView;
  }
}
