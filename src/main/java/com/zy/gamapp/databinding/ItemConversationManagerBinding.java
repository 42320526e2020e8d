/*
 * Binds the conversation manager list item, whose root is a CustomRelativeLayout, to typed
 * references for its child views. The inflate overloads inflate the layout detached, optionally
 * add it to a parent, and pass the root to bind. bind resolves eight child ids in a fixed order
 * and builds the holder, or throws an exception naming the first id it did not find.
 */
package com.zy.gamapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cy.yuetian.R;
import com.tencent.qcloud.tim.uikit.component.UnreadCountTextView;
import com.zy.gamapp.widgets.CustomRelativeLayout;

// ItemConversationManagerBinding：会话管理列表项数据绑定类
// 基于 ViewBinding 接口实现
public final class ItemConversationManagerBinding implements ViewBinding {
  /**
   * Set once in the constructor from a cast of the same view that itemLeft comes from, so both
   * fields refer to one object.
   */
  @NonNull
  // rootView：绑定的根视图（CustomRelativeLayout 类型）
  private final CustomRelativeLayout rootView;

  @NonNull
  // checkbox：复选框文本视图
  public final TextView checkbox;

  @NonNull
  // conversationStartTip：会话开始提示文本视图
  public final TextView conversationStartTip;

  @NonNull
  // headImg：头像图片视图
  public final ImageView headImg;

  @NonNull
  // itemLeft：列表项根布局（与 rootView 为同一视图）
  public final CustomRelativeLayout itemLeft;

  @NonNull
  // ivMsgRewardIcon：消息奖励图标
  public final ImageView ivMsgRewardIcon;

  @NonNull
  // messageTv：消息内容文本视图
  public final TextView messageTv;

  @NonNull
  // nameTv：用户名文本视图
  public final TextView nameTv;

  @NonNull
  // timeTv：消息时间文本视图
  public final TextView timeTv;

  @NonNull
  // unreadTv：未读消息数量文本视图
  public final UnreadCountTextView unreadTv;

  /**
   * The constructor is private, so instances come only from bind, after all eight lookups have
   * returned non-null views.
   */
  private ItemConversationManagerBinding(@NonNull CustomRelativeLayout rootView,
      @NonNull TextView checkbox, @NonNull TextView conversationStartTip,
      @NonNull ImageView headImg, @NonNull CustomRelativeLayout itemLeft,
      @NonNull ImageView ivMsgRewardIcon, @NonNull TextView messageTv, @NonNull TextView nameTv,
      @NonNull TextView timeTv, @NonNull UnreadCountTextView unreadTv) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.conversationStartTip = conversationStartTip;
    this.headImg = headImg;
    this.itemLeft = itemLeft;
    this.ivMsgRewardIcon = ivMsgRewardIcon;
    this.messageTv = messageTv;
    this.nameTv = nameTv;
    this.timeTv = timeTv;
    this.unreadTv = unreadTv;
  }

  @Override
  @NonNull
  // 实现 ViewBinding 接口的 getRoot 方法，返回根视图
  // - 作用：获取绑定的根视图
  // - 返回值：@NonNull CustomRelativeLayout：根视图
  public CustomRelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attachment. The caller is then responsible for
   * putting getRoot() into a container.
   */
  @NonNull
  public static ItemConversationManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  // inflate 方法：加载布局并创建绑定实例
  // - 作用：静态方法，用于加载 item_conversation_manager.xml 布局并创建 ItemConversationManagerBinding 实例
  // - 参数：
  //   - @NonNull LayoutInflater inflater：布局填充器，用于加载布局文件
  //   - @Nullable ViewGroup parent：父视图容器
  //   - boolean attachToParent：是否将加载的布局附加到父容器
  // - 返回值：@NonNull ItemConversationManagerBinding：绑定实例
  @NonNull
  public static ItemConversationManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false, so parent only provides layout params during inflation.
    // Attaching happens below through addView, which needs a non-null parent when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.item_conversation_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  // bind 方法：将视图绑定到 ItemConversationManagerBinding 实例
  // - 作用：静态方法，用于将已加载的视图绑定到 ItemConversationManagerBinding 实例
  // - 参数：@NonNull View rootView：已加载的根视图
  // - 返回值：@NonNull ItemConversationManagerBinding：绑定实例
  // - 实现细节：通过 R.id 查找视图中的各个组件，将其绑定到对应的字段中
  @NonNull
  public static ItemConversationManagerBinding bind(@NonNull View rootView) {
    // id is updated before each lookup, so after a break it still names the view that was missing.
    int id;
    missingId: {
      // The lookups go from checkbox first to unread_tv last. The first absent view ends the
      // block, so later ids are neither checked nor reported.
      id = R.id.checkbox;
      TextView checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.conversationStartTip;
      TextView conversationStartTip = ViewBindings.findChildViewById(rootView, id);
      if (conversationStartTip == null) {
        break missingId;
      }

      id = R.id.head_img;
      ImageView headImg = ViewBindings.findChildViewById(rootView, id);
      if (headImg == null) {
        break missingId;
      }

      // itemLeft needs no lookup because it is the root itself. The cast sits between lookups, so
      // a root that is not a CustomRelativeLayout fails with ClassCastException only after
      // checkbox, conversationStartTip and head_img have been found.
      CustomRelativeLayout itemLeft = (CustomRelativeLayout) rootView;

      id = R.id.iv_msg_reward_icon;
      ImageView ivMsgRewardIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivMsgRewardIcon == null) {
        break missingId;
      }

      id = R.id.message_tv;
      TextView messageTv = ViewBindings.findChildViewById(rootView, id);
      if (messageTv == null) {
        break missingId;
      }

      id = R.id.name_tv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.time_tv;
      TextView timeTv = ViewBindings.findChildViewById(rootView, id);
      if (timeTv == null) {
        break missingId;
      }

      id = R.id.unread_tv;
      // findChildViewById is generic, so its result is assigned as UnreadCountTextView without an
      // explicit cast. A view of another class under this id fails with ClassCastException at this
      // assignment.
      UnreadCountTextView unreadTv = ViewBindings.findChildViewById(rootView, id);
      if (unreadTv == null) {
        break missingId;
      }

      return new ItemConversationManagerBinding((CustomRelativeLayout) rootView, checkbox,
          conversationStartTip, headImg, itemLeft, ivMsgRewardIcon, messageTv, nameTv, timeTv,
          unreadTv);
    }
    // getResourceName gives the full package:type/name for the id left by the failed step. For
    // example, if only unread_tv is absent, the message names unread_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
