/*
 * Wraps chat_subsily_layout: a LinearLayout root holding two FrameLayout containers, a close
 * image, a ScrollView with a SegmentedContainer, a subtitle and a TextSwitcher. inflate builds the
 * layout and may attach it to parent. bind finds the seven children in a fixed order, fails on the
 * first one absent, and names that one in the exception.
 */
package com.zy.gamapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextSwitcher;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cy.yuetian.R;
import com.zy.gamapp.ui.wiget.SegmentedContainer;

/**
 * View binding for chat_subsily_layout.
 */
public final class ChatSubsilyLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Plain FrameLayout; this class only holds it and puts nothing inside.
   */
  @NonNull
  public final FrameLayout chatSublilyDetailLayout;

  @NonNull
  public final FrameLayout chatSublilyItemLayout;

  @NonNull
  public final ImageView ivClose;

  /**
   * Looked up separately from segmentedContainer, so the binding holds both the scrolling wrapper
   * and the view it scrolls.
   */
  @NonNull
  public final ScrollView scrollSegmented;

  @NonNull
  public final SegmentedContainer segmentedContainer;

  @NonNull
  public final TextView subTitle;

  /**
   * A TextSwitcher accepts only TextView children.
   */
  @NonNull
  public final TextSwitcher textSwitcher;

  private ChatSubsilyLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout chatSublilyDetailLayout,
      @NonNull FrameLayout chatSublilyItemLayout,
      @NonNull ImageView ivClose,
      @NonNull ScrollView scrollSegmented,
      @NonNull SegmentedContainer segmentedContainer,
      @NonNull TextView subTitle,
      @NonNull TextSwitcher textSwitcher) {
    this.rootView = rootView;
    this.chatSublilyDetailLayout = chatSublilyDetailLayout;
    this.chatSublilyItemLayout = chatSublilyItemLayout;
    this.ivClose = ivClose;
    this.scrollSegmented = scrollSegmented;
    this.segmentedContainer = segmentedContainer;
    this.subTitle = subTitle;
    this.textSwitcher = textSwitcher;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatSubsilyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatSubsilyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent must be non-null when attachToParent is true, since the add below is done directly on
    // it.
    View root = inflater.inflate(R.layout.chat_subsily_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatSubsilyLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id, so a break leaves id on the missing view; with iv_close
    // absent, chatSublilyDetailLayout and chatSublilyItemLayout have been found and the message
    // names iv_close.
    missingId: {
      id = R.id.chatSublilyDetailLayout;
      FrameLayout chatSublilyDetailLayout = ViewBindings.findChildViewById(rootView, id);
      if (chatSublilyDetailLayout == null) {
        break missingId;
      }

      id = R.id.chatSublilyItemLayout;
      FrameLayout chatSublilyItemLayout = ViewBindings.findChildViewById(rootView, id);
      if (chatSublilyItemLayout == null) {
        break missingId;
      }

      // DialogAffinityApplyBinding also looks up iv_close; each search is limited to its own
      // rootView, so the two do not clash.
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.scrollSegmented;
      ScrollView scrollSegmented = ViewBindings.findChildViewById(rootView, id);
      if (scrollSegmented == null) {
        break missingId;
      }

      id = R.id.segmentedContainer;
      SegmentedContainer segmentedContainer = ViewBindings.findChildViewById(rootView, id);
      if (segmentedContainer == null) {
        break missingId;
      }

      id = R.id.subTitle;
      TextView subTitle = ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      id = R.id.textSwitcher;
      TextSwitcher textSwitcher = ViewBindings.findChildViewById(rootView, id);
      if (textSwitcher == null) {
        break missingId;
      }

      // The argument order must match the private constructor's parameters; the two FrameLayouts
      // share a type, so swapping them would still compile.
      return new ChatSubsilyLayoutBinding((LinearLayout) rootView, chatSublilyDetailLayout, chatSublilyItemLayout, ivClose, scrollSegmented, segmentedContainer, subTitle, textSwitcher);
    }
    // Turns the numeric id into its resource name so the exception shows which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
