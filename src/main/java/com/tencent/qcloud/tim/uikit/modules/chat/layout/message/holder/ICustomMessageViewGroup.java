package com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder;

import android.view.View;

/**
 * A message row that custom messages draw themselves into: either as its content part or as the
 * whole row.
 */
public interface ICustomMessageViewGroup {

    void addMessageContentView(View contentView);

    void addMessageItemView(View view);
}
