/*
 * Binds item_family_voice_empty: a LinearLayout root holding a plain View, a RadiusTextView, an
 * ImageView and a TextView. Both inflate overloads funnel into bind. bind resolves addItemView,
 * bgView, ivHead and tvName in that order and either builds the binding or throws, naming the
 * first id that is missing.
 */
package com.zy.gamapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cy.yuetian.R;
import com.tencent.qcloud.tuicore.view.RadiusTextView;

/**
 * View binding for item_family_voice_empty.
 */
public final class ItemFamilyVoiceEmptyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as a plain View, so any view class under addItemView satisfies the lookup.
   */
  @NonNull
  public final View addItemView;

  @NonNull
  public final RadiusTextView bgView;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final TextView tvName;

  private ItemFamilyVoiceEmptyBinding(@NonNull LinearLayout rootView,
      @NonNull View addItemView,
      @NonNull RadiusTextView bgView,
      @NonNull ImageView ivHead,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.addItemView = addItemView;
    this.bgView = bgView;
    this.ivHead = ivHead;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFamilyVoiceEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFamilyVoiceEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so bind receives the item root itself; attachToParent then adds
    // it, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_family_voice_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFamilyVoiceEmptyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.addItemView;
      View addItemView = ViewBindings.findChildViewById(rootView, id);
      if (addItemView == null) {
        break missingId;
      }

      id = R.id.bgView;
      // The generic lookup is cast to RadiusTextView on assignment, so a view of another class
      // under bgView throws ClassCastException rather than the missing-view error.
      RadiusTextView bgView = ViewBindings.findChildViewById(rootView, id);
      if (bgView == null) {
        break missingId;
      }

      id = R.id.ivHead;
      ImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new ItemFamilyVoiceEmptyBinding((LinearLayout) rootView, addItemView, bgView, ivHead, tvName);
    }
    // Reached only by a break, so id is the last one tried; for example, it is R.id.ivHead when
    // addItemView and bgView were found but ivHead was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
