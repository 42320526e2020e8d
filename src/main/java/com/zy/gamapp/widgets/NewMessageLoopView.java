/*
 * Listens to the instant-messaging SDK's incoming messages while attached to a window, and turns
 * each one-to-one message from someone else into a text line added to the flipper. Lines beyond
 * the newest few are dropped from the front, the newest is shown at once, and flipping starts once
 * there are two or more.
 */
package com.zy.gamapp.widgets;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.tencent.imsdk.v2.V2TIMAdvancedMsgListener;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;

/**
 * A one-line strip on the home screen that loops through the newest private messages received
 * while it is shown ("name: text", the last few of them), hidden until the first one comes.
 */
public class NewMessageLoopView extends ViewFlipper {

    private static final int MAX_MESSAGES = 5;
    /**
     * Milliseconds between flips.
     */
    private static final int FLIP_INTERVAL = 3000;

    private final V2TIMAdvancedMsgListener msgListener = new V2TIMAdvancedMsgListener() {
        @Override
        public void onRecvNewMessage(V2TIMMessage msg) {
            // Views are changed only on the view's thread, so handling is posted there.
            post(() -> addMessage(msg));
        }
    };

    public NewMessageLoopView(Context context) {
        this(context, null);
    }

    public NewMessageLoopView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFlipInterval(FLIP_INTERVAL);
        setVisibility(GONE);
    }

    private void addMessage(V2TIMMessage msg) {
        // Own messages and group messages are skipped; only messages with an empty group ID go
        // through.
        if (msg == null || msg.isSelf() || !TextUtils.isEmpty(msg.getGroupID())) {
            return;
        }
        String text;
        if (msg.getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_TEXT && msg.getTextElem() != null) {
            text = msg.getTextElem().getText();
        } else if (msg.getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE) {
            text = "[图片]";
        } else if (msg.getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_SOUND) {
            text = "[语音]";
        } else {
            text = "[新消息]";
        }
        // Falls back to the sender ID when the nickname is empty.
        String name = TextUtils.isEmpty(msg.getNickName()) ? msg.getSender() : msg.getNickName();
        TextView line = new TextView(getContext());
        line.setSingleLine(true);
        line.setEllipsize(TextUtils.TruncateAt.END);
        line.setGravity(Gravity.CENTER_VERTICAL);
        line.setTextColor(Color.parseColor("#333333"));
        line.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        line.setText(name + ": " + text);
        addView(line, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // With five lines kept, a sixth message removes the oldest.
        while (getChildCount() > MAX_MESSAGES) {
            removeViewAt(0);
        }
        setDisplayedChild(getChildCount() - 1);
        setVisibility(VISIBLE);
        // A single line is shown still; flipping starts from the second.
        if (getChildCount() > 1) {
            startFlipping();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registering on attach and removing on detach ties message delivery to the time the view
        // is on screen.
        V2TIMManager.getMessageManager().addAdvancedMsgListener(msgListener);
    }

    @Override
    protected void onDetachedFromWindow() {
        V2TIMManager.getMessageManager().removeAdvancedMsgListener(msgListener);
        super.onDetachedFromWindow();
    }
}
