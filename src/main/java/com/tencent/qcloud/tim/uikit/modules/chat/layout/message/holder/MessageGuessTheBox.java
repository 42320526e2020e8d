/*
 * Shows a guessing-game result message as one of three static images, optionally after a one-time
 * frame animation. The payload is parsed by Gson into a TipCustomMessage whose id picks the image.
 * The animation plays only while the message's local custom int is not 1 and the MessageInfo's
 * animation-started flag is false. When it ends, the static image is swapped in, the flag is set,
 * and the message is fetched again through the SDK so its local custom int can be set to 1.
 */
package com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder;

import android.view.View;
import android.widget.FrameLayout;

import com.google.gson.Gson;
import com.tencent.imsdk.v2.V2TIMCustomElem;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tim.uikit.R;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.modules.message.TipCustomMessage;
import com.tencent.qcloud.tim.uikit.modules.view.AnimationImageView;

import java.util.Collections;
import java.util.List;

public class MessageGuessTheBox extends MessageContentHolder {

    /**
     * ivShowType holds the final static image; ivShowType2 plays the frame animation that comes
     * before it.
     */
    private AnimationImageView ivShowType;
    private AnimationImageView ivShowType2;

    public MessageGuessTheBox(View itemView) {
        super(itemView);
    }

    /**
     * Ids other than "1", "2" and "3" leave whatever image the view already had.
     */
    private void changeImage(String id) {
        switch (id) {
            case "1":
                ivShowType.setImageResource(R.drawable.game_guess1);
                break;
            case "2":
                ivShowType.setImageResource(R.drawable.game_guess2);
                break;
            case "3":
                ivShowType.setImageResource(R.drawable.game_guess3);
                break;
        }
    }

    @Override
    public void initVariableViews() {
        ivShowType = rootView.findViewById(R.id.ivShowType);
        ivShowType2 = rootView.findViewById(R.id.ivShowType2);
    }

    @Override
    public void layoutVariableViews(MessageInfo msg, int position) {
        // Removes the bubble background and click handler from the shared frame, since this
        // message is shown as a bare image.
        msgContentFrame.setBackground(null);
        msgContentFrame.setOnClickListener(null);
        resetParentLayout();
        V2TIMMessage timMessage = msg.getTimMessage();
        V2TIMCustomElem v2TIMCustomElem = timMessage.getCustomElem();
        if (null == v2TIMCustomElem) {
            return;
        }
        //消息内容处理
        Gson gson = new Gson();
        String str = new String(v2TIMCustomElem.getData());
        TipCustomMessage customMessage = gson.fromJson(str, TipCustomMessage.class);
        if (null == customMessage) return;
        changeImage(customMessage.getId());
        // A local custom int of 1 is the value onEnd writes to the SDK message, and
        // isAnimationStarted is the flag onEnd sets on this MessageInfo; either one shows the
        // static image at once.
        if (timMessage.getLocalCustomInt() == 1 || msg.isAnimationStarted()) {
            ivShowType.setVisibility(View.VISIBLE);
            ivShowType2.setVisibility(View.GONE);
        } else {
            ivShowType.setVisibility(View.GONE);
            ivShowType2.setVisibility(View.VISIBLE);
            ivShowType2.loadAnimation(R.drawable.animation_guess, new AnimationImageView.OnFrameAnimationListener() {
                @Override
                public void onStart() {
                }

                @Override
                public void onEnd() {
                    ivShowType2.clearAnimation();
                    V2TIMMessage v2TIMMessage = msg.getTimMessage();
                    ivShowType.setVisibility(View.VISIBLE);
                    ivShowType2.setVisibility(View.GONE);
                    msg.setAnimationStarted(true);
                    // Marks the message so the SDK leaves it out as the conversation's last
                    // message.
                    msg.getTimMessage().setExcludedFromLastMessage(true);
                    // Fetches the message by id and sets the local int to 1 on the first result,
                    // then stores that message on the MessageInfo; on an empty result or an error
                    // only the in-memory flag stays set.
                    V2TIMManager.getMessageManager().findMessages(Collections.singletonList(v2TIMMessage.getMsgID()), new V2TIMValueCallback<List<V2TIMMessage>>() {
                        @Override
                        public void onSuccess(List<V2TIMMessage> v2TIMMessages) {
                            if (null != v2TIMMessages && v2TIMMessages.size() > 0) {
                                V2TIMMessage message = v2TIMMessages.get(0);
                                message.setLocalCustomInt(1);
                                msg.setTimMessage(message);
                            }
                        }

                        @Override
                        public void onError(int i, String s) {

                        }
                    });
                }
            });
        }
    }

    @Override
    public int getVariableLayout() {
        return R.layout.message_adapter_content_game_guess;
    }

    /**
     * The view two levels above ivShowType must be a FrameLayout, or this cast fails; its padding
     * is cleared so the image fills the row.
     */
    private void resetParentLayout() {
        ((FrameLayout) ivShowType.getParent().getParent()).setPadding(0, 0, 0, 0);
    }
}
