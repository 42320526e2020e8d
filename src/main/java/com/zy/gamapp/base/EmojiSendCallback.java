/*
 * A popup button listener bound to one emoji and one chat fragment. Confirming deletes that emoji
 * through BaseChatFragment, and cancelling passes this listener to PopupUtils.bindListener; both
 * fields are fixed at construction.
 */
package com.zy.gamapp.base;

import com.tencent.qcloud.tim.uikit.component.face.Emoji;
import com.zy.gamapp.dialogs.BaseXpopup;
import com.zy.gamapp.dialogs.PopupUtils;

public final class EmojiSendCallback implements BaseXpopup.OnBtnClickListener{
    public final Emoji emoji;
    public final BaseChatFragment fragment;

    public EmojiSendCallback(BaseChatFragment fragment, Emoji emoji) {
        this.fragment = fragment;
        this.emoji = emoji;
    }

    @Override
    public final void confirm() {
        BaseChatFragment.deleteEmoticonFromFragment(fragment,emoji);
    }


    @Override
    public void cancel() {
        PopupUtils.bindListener(this);
    }
}
