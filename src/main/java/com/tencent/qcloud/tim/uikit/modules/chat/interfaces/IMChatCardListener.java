package com.tencent.qcloud.tim.uikit.modules.chat.interfaces;

import android.view.View;

import java.util.List;

/**
 * Hears the profile card at the top of a one-to-one chat: the card itself, its photos, the
 * moments entry, the love entry and the follow button.
 */
public interface IMChatCardListener {

    void onCardClick();

    void onItemClick(int position, List<String> list, View itemIv);

    void dynamicClick();

    void loveClick();

    void onSubscribe(boolean subscribe);
}
