/*
 * Binds the message_adapter_content_city layout, which has a LinearLayout root, to seven child
 * views: four images and three text views. Either inflate overload builds the view tree and hands
 * it to bind. bind resolves each child by resource ID and either constructs the binding with all
 * seven views or throws, naming the first one that is absent.
 */
package com.tencent.qcloud.tim.uikit.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.qcloud.tim.uikit.R;

public final class MessageAdapterContentCityBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ImageView imageView2;

  public final ImageView imageView3;

  public final ImageView ivLeft;

  public final ImageView ivRight;

  public final TextView tvCloseNum;

  public final TextView tvContent;

  public final TextView tvDescribe;

  /**
   * Private, so instances come only from bind, which has already checked that none of these
   * arguments is null.
   */
  private MessageAdapterContentCityBinding(LinearLayout rootView, ImageView imageView2,
      ImageView imageView3, ImageView ivLeft, ImageView ivRight, TextView tvCloseNum,
      TextView tvContent, TextView tvDescribe) {
    this.rootView = rootView;
    this.imageView2 = imageView2;
    this.imageView3 = imageView3;
    this.ivLeft = ivLeft;
    this.ivRight = ivRight;
    this.tvCloseNum = tvCloseNum;
    this.tvContent = tvContent;
    this.tvDescribe = tvDescribe;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static MessageAdapterContentCityBinding inflate(LayoutInflater inflater) {
    // With no parent, the root's layout attributes produce no layout params until the view is
    // later added to a container.
    return inflate(inflater, null, false);
  }

  public static MessageAdapterContentCityBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.message_adapter_content_city, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static MessageAdapterContentCityBinding bind(View rootView) {
    // Holds the most recent ID tried; when a lookup fails, this is the failing ID, which the code
    // after the block relies on.
    int id;
    missingId: {
      id = R.id.imageView2;
      ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.imageView3;
      ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.iv_left;
      ImageView ivLeft = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivLeft == null) {
        break missingId;
      }

      id = R.id.iv_right;
      ImageView ivRight = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.tv_close_num;
      TextView tvCloseNum = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCloseNum == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_describe;
      TextView tvDescribe = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDescribe == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed; the root cast requires the bound view to be
      // a LinearLayout.
      return new MessageAdapterContentCityBinding((LinearLayout) rootView, imageView2, imageView3,
          ivLeft, ivRight, tvCloseNum, tvContent, tvDescribe);
    }
    // If, say, imageView2 and imageView3 exist but iv_left does not, id is R.id.iv_left and the
    // exception names that resource; getResourceName itself throws if the ID is unknown to these
    // resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
