package com.zy.gamapp.ui.chat.chat;

import com.zy.gamapp.base.MvpView;

/**
 * The screen of the system messages, as its presenter sees it.
 */
public interface SystemMessageView extends MvpView {

    /** The user has no system messages. */
    void showNoChatView();
}
