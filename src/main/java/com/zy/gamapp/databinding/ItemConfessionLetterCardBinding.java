/*
 * Binds the confession letter card item layout to typed view references. An instance comes from
 * one of the inflate overloads, which inflate the layout and hand its root to bind, or from
 * calling bind directly on a view that is already inflated. bind looks up each child by id and
 * either builds the holder or throws an exception naming the first id it could not find. All
 * fields are final and are set once, in the constructor.
 */
package com.zy.gamapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cy.yuetian.R;

/**
 * 告白信卡片项布局绑定类
 *
 * 功能说明：
 * 1. 实现ViewBinding接口，实现布局与代码的绑定
 * 2. 管理告白信卡片的视图绑定
 * 3. 提供背景、封面、选择状态、名称和价格等视图的访问
 *
 * 使用方法：
 * ItemConfessionLetterCardBinding binding = ItemConfessionLetterCardBinding.inflate(layoutInflater);
 * View root = binding.getRoot();
 */
public final class ItemConfessionLetterCardBinding implements ViewBinding {
  /**
   * This is the same object as cardRoot. bind casts the single root view and passes it for both,
   * so the holder exposes the root under two names.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * 告白信卡片根容器
   * 即布局的根视图FrameLayout
   */
  @NonNull
  public final FrameLayout cardRoot;

  /**
   * 卡片背景图片
   * 布局文件中对应id为ivCardBg的ImageView
   */
  @NonNull
  public final ImageView ivCardBg;

  /**
   * 卡片封面图片
   * 布局文件中对应id为ivCardCover的ImageView
   */
  @NonNull
  public final ImageView ivCardCover;

  /**
   * 选择状态指示器
   * 布局文件中对应id为ivSelected的ImageView
   */
  @NonNull
  public final ImageView ivSelected;

  /**
   * 卡片名称文本
   * 布局文件中对应id为tvCardName的TextView
   */
  @NonNull
  public final TextView tvCardName;

  /**
   * 卡片价格文本
   * 布局文件中对应id为tvCardPrice的TextView
   */
  @NonNull
  public final TextView tvCardPrice;

  /**
   * The constructor is private, and its only caller is bind, which calls it only after every
   * lookup has returned a non-null view.
   */
  private ItemConfessionLetterCardBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout cardRoot, @NonNull ImageView ivCardBg, @NonNull ImageView ivCardCover,
      @NonNull ImageView ivSelected, @NonNull TextView tvCardName, @NonNull TextView tvCardPrice) {
    this.rootView = rootView;
    this.cardRoot = cardRoot;
    this.ivCardBg = ivCardBg;
    this.ivCardCover = ivCardCover;
    this.ivSelected = ivSelected;
    this.tvCardName = tvCardName;
    this.tvCardPrice = tvCardPrice;
  }

  /**
   * Returns the view that bind received. When the instance was created through inflate, this is
   * the freshly inflated layout root.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * 创建并返回一个新的ItemConfessionLetterCardBinding实例
   *
   * 功能说明：
   * 1. 从布局文件中加载视图
   * 2. 创建ItemConfessionLetterCardBinding实例
   * 3. 返回实例，不将其添加到父容器中
   *
   * @param inflater LayoutInflater实例，用于加载布局
   * @return 新创建的ItemConfessionLetterCardBinding实例
   */
  @NonNull
  public static ItemConfessionLetterCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false. The root's layout_ attributes then have no container to
    // build LayoutParams from, and the caller must place the view itself.
    return inflate(inflater, null, false);
  }

  /**
   * 创建并返回一个新的ItemConfessionLetterCardBinding实例
   *
   * 功能说明：
   * 1. 从布局文件中加载视图
   * 2. 创建ItemConfessionLetterCardBinding实例
   * 3. 根据attachToParent参数决定是否将布局添加到父容器中
   *
   * @param inflater LayoutInflater实例，用于加载布局
   * @param parent 父容器，当attachToParent为true时使用
   * @param attachToParent 是否将布局附加到父容器，true表示附加，false表示不附加
   * @return 新创建的ItemConfessionLetterCardBinding实例
   */
  @NonNull
  public static ItemConfessionLetterCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always uses attachToRoot false, so parent only supplies layout params for the
    // root. Attaching is done by the explicit addView that follows, which needs a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_confession_letter_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so the returned holder wraps the same root whether or not it
    // was attached.
    return bind(root);
  }

  /**
   * 根据传入的视图创建并返回一个新的ItemConfessionLetterCardBinding实例
   *
   * 功能说明：
   * 1. 查找视图中的所有子视图
   * 2. 创建ItemConfessionLetterCardBinding实例
   * 3. 返回实例
   *
   * @param rootView 根视图，包含所有子视图
   * @return 新创建的ItemConfessionLetterCardBinding实例
   * @throws NullPointerException 如果传入的rootView中缺少任何必需的视图
   */
  @NonNull
  public static ItemConfessionLetterCardBinding bind(@NonNull View rootView) {
    // Holds the id being looked up. When a lookup fails, the block is left with id still set to
    // that lookup, so the message below names exactly the missing view.
    int id;
    missingId: {
      // The root is the card container itself, so it is cast rather than searched for. A root of
      // another view type makes this cast throw ClassCastException before any lookup runs.
      FrameLayout cardRoot = (FrameLayout) rootView;

      // The lookups run in a fixed order and stop at the first null. For example, if ivCardCover
      // and tvCardPrice are both absent, only ivCardCover is reported.
      id = R.id.ivCardBg;
      ImageView ivCardBg = ViewBindings.findChildViewById(rootView, id);
      if (ivCardBg == null) {
        break missingId;
      }

      id = R.id.ivCardCover;
      ImageView ivCardCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCardCover == null) {
        break missingId;
      }

      id = R.id.ivSelected;
      ImageView ivSelected = ViewBindings.findChildViewById(rootView, id);
      if (ivSelected == null) {
        break missingId;
      }

      id = R.id.tvCardName;
      TextView tvCardName = ViewBindings.findChildViewById(rootView, id);
      if (tvCardName == null) {
        break missingId;
      }

      id = R.id.tvCardPrice;
      TextView tvCardPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvCardPrice == null) {
        break missingId;
      }

      return new ItemConfessionLetterCardBinding((FrameLayout) rootView, cardRoot, ivCardBg,
          ivCardCover, ivSelected, tvCardName, tvCardPrice);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
