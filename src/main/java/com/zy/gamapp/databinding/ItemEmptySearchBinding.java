/*
 * Binds the item_empty_search layout to typed fields: a LinearLayout root with an image and three
 * text views, one of them named as a button. Both inflate overloads inflate the layout without
 * attaching and pass the root to bind. bind looks up each child in turn and either builds the
 * holder or throws.
 */
package com.zy.gamapp.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cy.yuetian.R;

public final class ItemEmptySearchBinding
  implements ViewBinding
{
  public final TextView btnNull;
  
  public final ImageView ivNull;
  
  private final LinearLayout rootView;
  
  public final TextView tvDesc;
  
  public final TextView tvNull;
  
  private ItemEmptySearchBinding(LinearLayout rootView, TextView btnNull, ImageView ivNull, TextView tvDesc, TextView tvNull)
  {
    this.rootView = rootView;
    this.btnNull = btnNull;
    this.ivNull = ivNull;
    this.tvDesc = tvDesc;
    this.tvNull = tvNull;
  }
  
  /**
   * Lookups run in a fixed order and i is updated before each one, so the exception names the
   * first missing view. For example, if btn_null is found but iv_null is not, i still holds
   * R.id.iv_null and the message ends with that resource name.
   */
  public static ItemEmptySearchBinding bind(View view)
  {
    int i = R.id.btn_null;
    TextView btnNull = (TextView)ViewBindings.findChildViewById(view, i);
    if (btnNull != null)
    {
      i = R.id.iv_null;
      ImageView ivNull = (ImageView)ViewBindings.findChildViewById(view, i);
      if (ivNull != null)
      {
        i = R.id.tv_desc;
        TextView tvDesc = (TextView)ViewBindings.findChildViewById(view, i);
        if (tvDesc != null)
        {
          i = R.id.tv_null;
          TextView tvNull = (TextView)ViewBindings.findChildViewById(view, i);
          if (tvNull != null) {
            // The root is cast only after all four children are found, so a root that is not a
            // LinearLayout fails here with ClassCastException.
            return new ItemEmptySearchBinding((LinearLayout)view, btnNull, ivNull, tvDesc, tvNull);
          }
        }
      }
    }
    String resourceName = view.getResources().getResourceName(i);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
  
  public static ItemEmptySearchBinding inflate(LayoutInflater inflater)
  {
    return inflate(inflater, null, false);
  }
  
  public static ItemEmptySearchBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent)
  {
    // The root is added by hand only when attachToParent is true, so parent must be non-null in
    // that case.
    View root = inflater.inflate(R.layout.item_empty_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
  
  @Override
  public LinearLayout getRoot()
  {
    return this.rootView;
  }
}
