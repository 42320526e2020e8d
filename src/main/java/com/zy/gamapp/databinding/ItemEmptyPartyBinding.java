/*
 * Binds the item_empty_party layout, a LinearLayout root holding a button and a text view, to
 * typed fields. Either inflate overload inflates the layout and hands the root to bind, or a
 * caller can call bind directly on a root inflated elsewhere. bind checks each required child and
 * throws with the resource name of the first one missing.
 */
package com.zy.gamapp.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cy.yuetian.R;

public final class ItemEmptyPartyBinding
  implements ViewBinding
{
  public final Button goFamilyBtn;
  
  public final LinearLayout listNull;
  
  public final TextView listNullTv;
  
  private final LinearLayout rootView;
  
  private ItemEmptyPartyBinding(LinearLayout rootView, Button goFamilyBtn, LinearLayout listNull, TextView listNullTv)
  {
    this.rootView = rootView;
    this.goFamilyBtn = goFamilyBtn;
    this.listNull = listNull;
    this.listNullTv = listNullTv;
  }
  
  /**
   * The variable i always holds the last ID looked up, so on failure the message names that view.
   * The root itself is cast and stored both as rootView and as listNull, so those two fields are
   * the same object.
   */
  public static ItemEmptyPartyBinding bind(View view)
  {
    int i = R.id.goFamilyBtn;
    Button goFamilyBtn = (Button)ViewBindings.findChildViewById(view, i);
    if (goFamilyBtn != null)
    {
      LinearLayout listNull = (LinearLayout)view;
      i = R.id.list_null_tv;
      TextView listNullTv = (TextView)ViewBindings.findChildViewById(view, i);
      if (listNullTv != null) {
        return new ItemEmptyPartyBinding(listNull, goFamilyBtn, listNull, listNullTv);
      }
    }
    String resourceName = view.getResources().getResourceName(i);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
  
  public static ItemEmptyPartyBinding inflate(LayoutInflater inflater)
  {
    return inflate(inflater, null, false);
  }
  
  public static ItemEmptyPartyBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent)
  {
    // The root is added by hand only when attachToParent is true, so parent may be null only when
    // that flag is false.
    View root = inflater.inflate(R.layout.item_empty_party, parent, false);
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
