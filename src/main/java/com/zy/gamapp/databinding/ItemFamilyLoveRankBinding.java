/*
 * Binds the item_family_love_rank layout to typed fields: a ConstraintLayout root with two
 * ShapeableImageView heads, a FrameLayout head container, official and mask images, mask text,
 * rank, age, distance, a message text view and two nickname text views. Either inflate overload
 * inflates the layout detached, adds it to the parent only on request, and passes the root to
 * bind. bind runs twelve child lookups in a fixed order and either builds the holder or throws, so
 * a returned holder never has a null field.
 */
package com.zy.gamapp.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.cy.yuetian.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class ItemFamilyLoveRankBinding
  implements ViewBinding
{
  public final TextView btnMessage;
  
  /**
   * Always the same object as rootView, since bind passes the root for both.
   */
  public final ConstraintLayout container;
  
  public final TextView distance;
  
  public final FrameLayout headContainer;
  
  public final ShapeableImageView ivHead;
  
  public final ShapeableImageView ivManHead;
  
  public final ImageView ivOfficial;
  
  public final ImageView maskIv;
  
  public final TextView maskTv;
  
  public final AppCompatTextView rank;
  
  private final ConstraintLayout rootView;
  
  public final TextView tvAge;
  
  public final TextView tvNickName;
  
  /**
   * Bound separately from tvNickName through R.id.tv_nick_name2; both lookups must succeed.
   */
  public final TextView tvNickName2;
  
  private ItemFamilyLoveRankBinding(ConstraintLayout rootView, TextView btnMessage, ConstraintLayout container, TextView distance, FrameLayout headContainer, ShapeableImageView ivHead, ShapeableImageView ivManHead, ImageView ivOfficial, ImageView maskIv, TextView maskTv, AppCompatTextView rank, TextView tvAge, TextView tvNickName, TextView tvNickName2)
  {
    this.rootView = rootView;
    this.btnMessage = btnMessage;
    this.container = container;
    this.distance = distance;
    this.headContainer = headContainer;
    this.ivHead = ivHead;
    this.ivManHead = ivManHead;
    this.ivOfficial = ivOfficial;
    this.maskIv = maskIv;
    this.maskTv = maskTv;
    this.rank = rank;
    this.tvAge = tvAge;
    this.tvNickName = tvNickName;
    this.tvNickName2 = tvNickName2;
  }
  
  /**
   * Each lookup is nested inside the previous one's null check, and i is reassigned just before
   * each, so on failure it holds the ID of the first missing child. In one case, with btn_message
   * through iv_man_head present but iv_official absent, the chain stops at the sixth lookup, i
   * equals R.id.iv_official, and getResourceName turns it into the message text.
   */
  public static ItemFamilyLoveRankBinding bind(View view)
  {
    int i = R.id.btn_message;
    TextView btnMessage = (TextView)ViewBindings.findChildViewById(view, i);
    if (btnMessage != null)
    {
      // Cast before any later lookup, so a root of another type throws ClassCastException rather
      // than the missing-view exception.
      ConstraintLayout container = (ConstraintLayout)view;
      i = R.id.distance;
      TextView distance = (TextView)ViewBindings.findChildViewById(view, i);
      if (distance != null)
      {
        i = R.id.headContainer;
        FrameLayout headContainer = (FrameLayout)ViewBindings.findChildViewById(view, i);
        if (headContainer != null)
        {
          i = R.id.iv_head;
          ShapeableImageView ivHead = (ShapeableImageView)ViewBindings.findChildViewById(view, i);
          if (ivHead != null)
          {
            i = R.id.iv_man_head;
            ShapeableImageView ivManHead = (ShapeableImageView)ViewBindings.findChildViewById(view, i);
            if (ivManHead != null)
            {
              i = R.id.iv_official;
              ImageView ivOfficial = (ImageView)ViewBindings.findChildViewById(view, i);
              if (ivOfficial != null)
              {
                i = R.id.mask_iv;
                ImageView maskIv = (ImageView)ViewBindings.findChildViewById(view, i);
                if (maskIv != null)
                {
                  i = R.id.mask_tv;
                  TextView maskTv = (TextView)ViewBindings.findChildViewById(view, i);
                  if (maskTv != null)
                  {
                    i = R.id.rank;
                    AppCompatTextView rank = (AppCompatTextView)ViewBindings.findChildViewById(view, i);
                    if (rank != null)
                    {
                      i = R.id.tv_age;
                      TextView tvAge = (TextView)ViewBindings.findChildViewById(view, i);
                      if (tvAge != null)
                      {
                        i = R.id.tv_nick_name;
                        TextView tvNickName = (TextView)ViewBindings.findChildViewById(view, i);
                        if (tvNickName != null)
                        {
                          i = R.id.tv_nick_name2;
                          TextView tvNickName2 = (TextView)ViewBindings.findChildViewById(view, i);
                          if (tvNickName2 != null) {
                            return new ItemFamilyLoveRankBinding(container, btnMessage, container, distance, headContainer, ivHead, ivManHead, ivOfficial, maskIv, maskTv, rank, tvAge, tvNickName, tvNickName2);
                          }
                        }
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    // Reached only when a lookup returned null; the remembered ID is resolved to its resource name
    // for the message.
    String resourceName = view.getResources().getResourceName(i);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
  
  public static ItemFamilyLoveRankBinding inflate(LayoutInflater inflater)
  {
    return inflate(inflater, null, false);
  }
  
  public static ItemFamilyLoveRankBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent)
  {
    // Inflating against parent with attachToParent false gives the root the parent's layout params
    // without adding it. The addView below is the only attach, so parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_family_love_rank, parent, false);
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
