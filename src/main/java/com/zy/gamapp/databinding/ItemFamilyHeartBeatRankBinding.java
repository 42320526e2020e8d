/*
 * Binds the item_family_heart_beat_rank layout to typed fields: a ConstraintLayout root with image
 * and text views for head, official, mask, rank, age, nickname, distance and message. Each inflate
 * overload inflates the root detached, optionally adds it to the parent, and hands it to bind.
 * bind walks nine child lookups in a fixed order and either builds the holder or throws. All
 * fields are final and set once by the private constructor, so a holder always refers to one
 * inflated view tree.
 */
package com.zy.gamapp.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.cy.yuetian.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class ItemFamilyHeartBeatRankBinding
  implements ViewBinding
{
  public final TextView btnMessage;
  
  /**
   * Same object as rootView, because bind passes the root for both.
   */
  public final ConstraintLayout container;
  
  public final TextView distance;
  
  public final ShapeableImageView ivHead;
  
  public final ImageView ivOfficial;
  
  public final ImageView maskIv;
  
  public final TextView maskTv;
  
  public final AppCompatTextView rank;
  
  private final ConstraintLayout rootView;
  
  public final TextView tvAge;
  
  public final AppCompatTextView tvNickName;
  
  private ItemFamilyHeartBeatRankBinding(ConstraintLayout rootView, TextView btnMessage, ConstraintLayout container, TextView distance, ShapeableImageView ivHead, ImageView ivOfficial, ImageView maskIv, TextView maskTv, AppCompatTextView rank, TextView tvAge, AppCompatTextView tvNickName)
  {
    this.rootView = rootView;
    this.btnMessage = btnMessage;
    this.container = container;
    this.distance = distance;
    this.ivHead = ivHead;
    this.ivOfficial = ivOfficial;
    this.maskIv = maskIv;
    this.maskTv = maskTv;
    this.rank = rank;
    this.tvAge = tvAge;
    this.tvNickName = tvNickName;
  }
  
  /**
   * The nine lookups are nested so each runs only if the previous one found its view. Because i is
   * set before each lookup, it holds the ID that failed when the chain stops. For example, if
   * iv_head and iv_official exist but mask_iv does not, i is R.id.mask_iv and the exception
   * message ends with its resource name.
   */
  public static ItemFamilyHeartBeatRankBinding bind(View view)
  {
    int i = R.id.btn_message;
    TextView btnMessage = (TextView)ViewBindings.findChildViewById(view, i);
    if (btnMessage != null)
    {
      // The root itself is used as the container. This cast throws ClassCastException if the root
      // is not a ConstraintLayout, before any later lookup runs.
      ConstraintLayout container = (ConstraintLayout)view;
      i = R.id.distance;
      TextView distance = (TextView)ViewBindings.findChildViewById(view, i);
      if (distance != null)
      {
        i = R.id.iv_head;
        ShapeableImageView ivHead = (ShapeableImageView)ViewBindings.findChildViewById(view, i);
        if (ivHead != null)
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
                    AppCompatTextView tvNickName = (AppCompatTextView)ViewBindings.findChildViewById(view, i);
                    if (tvNickName != null) {
                      return new ItemFamilyHeartBeatRankBinding(container, btnMessage, container, distance, ivHead, ivOfficial, maskIv, maskTv, rank, tvAge, tvNickName);
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    // Reached only when a lookup returned null; getResourceName turns the remembered ID into a
    // readable name for the message.
    String resourceName = view.getResources().getResourceName(i);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
  
  public static ItemFamilyHeartBeatRankBinding inflate(LayoutInflater inflater)
  {
    return inflate(inflater, null, false);
  }
  
  public static ItemFamilyHeartBeatRankBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent)
  {
    // Passing parent to inflate with attachToRoot false gives the root the parent's layout params
    // without adding it. The addView below is therefore the only attach, so parent must be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_family_heart_beat_rank, parent, false);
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
