/*
 * Callback contract for taps on entries in a chat message list: each method receives the tapped
 * view, its adapter position and the message, and the URL variant also receives the clicked link.
 */
package com.tencent.qcloud.tim.uikit.modules.chat.interfaces;

import android.view.View;

import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

/**
 * 消息点击事件
 */
public interface OnMessageLayoutItemClick {
    void onMessageClick(View view, int position, MessageInfo messageInfo);
    void onMessageLongClick(View view, int position, MessageInfo messageInfo);
    void onUserIconClick(View view, int position, MessageInfo messageInfo);
    // 消息链接（URI）的点击事件
    void onMessageUrlClick(View view, int position, MessageInfo messageInfo, String url);
}
