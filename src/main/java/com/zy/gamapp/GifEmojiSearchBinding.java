/*
 * Provides static entry points for inflating the gif_emoji_search layout or binding an existing
 * view of it; the binding exposes no view fields. The short overloads supply DataBindingUtil's
 * default component and delegate to the deprecated ones. Those pass this layout's resource id to
 * ViewDataBinding.
 */
package com.zy.gamapp;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.cy.yuetian.R;

/**
 * Data binding base for gif_emoji_search. The Impl subclass finds the views and passes them in.
 */
public abstract class GifEmojiSearchBinding extends ViewDataBinding {
  protected GifEmojiSearchBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static GifEmojiSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root; otherwise root only shapes its
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static GifEmojiSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static GifEmojiSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GifEmojiSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates gif_emoji_search through DataBindingUtil and returns the binding,
    // typed by the explicit generic.
    return ViewDataBinding.<GifEmojiSearchBinding>inflateInternal(inflater, R.layout.gif_emoji_search, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static GifEmojiSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the view is returned detached.
    return ViewDataBinding.<GifEmojiSearchBinding>inflateInternal(inflater, R.layout.gif_emoji_search, null, false, component);
  }

  @NonNull
  @Deprecated
  public static GifEmojiSearchBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from gif_emoji_search.
    return (GifEmojiSearchBinding) bind(component, view, R.layout.gif_emoji_search);
  }
}
