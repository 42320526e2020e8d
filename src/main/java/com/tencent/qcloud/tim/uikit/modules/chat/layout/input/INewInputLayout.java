package com.tencent.qcloud.tim.uikit.modules.chat.layout.input;

import android.widget.EditText;

/**
 * The chat input bar as its settings see it: which inputs and calls it offers, and its text box.
 */
public interface INewInputLayout {

    /** Offers the video call when the kit supports calls; false when it doesn't. */
    boolean enableVideoCall();

    /** Offers the audio call when the kit supports calls; false when it doesn't. */
    boolean enableAudioCall();

    void disableSendPhotoAction(boolean disable);

    void disableAudioInput(boolean disable);

    void disableEmojiInput(boolean disable);

    EditText getInputText();
}
