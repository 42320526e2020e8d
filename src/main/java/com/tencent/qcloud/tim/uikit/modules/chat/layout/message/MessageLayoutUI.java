package com.tencent.qcloud.tim.uikit.modules.chat.layout.message;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The look of the message list, shared by all its rows through Properties: the chat bubbles and
 * content colours of both sides, the avatar frames, how names show, and whether read receipts and
 * reply rewards show.
 */
public abstract class MessageLayoutUI extends RecyclerView {

    protected Properties properties = Properties.getInstance();

    public MessageLayoutUI(Context context) {
        super(context);
    }

    public MessageLayoutUI(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MessageLayoutUI(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setAvatarHeaddress(String url) {
        properties.avatarHeaddress = url;
    }

    public void setFriendAvatarHeaddress(String url) {
        properties.friendAvatarHeaddress = url;
    }

    public void setLeftBubbleName(String name) {
        properties.leftBubbleName = name;
    }

    public void setRightBubbleName(String name) {
        properties.rightBubbleName = name;
    }

    public void setLeftChatContentFontColor(int color) {
        properties.leftChatContentFontColor = color;
    }

    public void setRightChatContentFontColor(int color) {
        properties.rightChatContentFontColor = color;
    }

    public void setNameFontColor(int color) {
        properties.nameFontColor = color;
    }

    public void setNameFontSize(int size) {
        properties.nameFontSize = size;
    }

    public void setLeftNameVisibility(int visibility) {
        properties.leftNameVisibility = visibility;
    }

    public void setRightNameVisibility(int visibility) {
        properties.rightNameVisibility = visibility;
    }

    public void setIsVip(boolean vip) {
        properties.isVip = vip;
    }

    public void setShowRead(boolean showRead) {
        properties.showRead = showRead;
    }

    public void setShowReward(boolean showReward) {
        properties.showReward = showReward;
    }

    /**
     * The settings of the open chat. Colours and sizes of 0 and empty names mean the rows' own.
     */
    public static class Properties {
        private static final Properties instance = new Properties();

        private String avatarHeaddress;
        private String friendAvatarHeaddress;
        private String leftBubbleName;
        private String rightBubbleName;
        private int leftChatContentFontColor;
        private int rightChatContentFontColor;
        private int nameFontColor;
        private int nameFontSize;
        private int leftNameVisibility;
        private int rightNameVisibility;
        private boolean isVip;
        private boolean showRead;
        private boolean showReward = true;

        public static Properties getInstance() {
            return instance;
        }

        /** This user's avatar frame. */
        public String getAvatarHeaddress() {
            return avatarHeaddress;
        }

        /** The other user's avatar frame. */
        public String getFriendAvatarHeaddress() {
            return friendAvatarHeaddress;
        }

        public String getLeftBubbleName() {
            return leftBubbleName;
        }

        public String getRightBubbleName() {
            return rightBubbleName;
        }

        public int getLeftChatContentFontColor() {
            return leftChatContentFontColor;
        }

        public int getRightChatContentFontColor() {
            return rightChatContentFontColor;
        }

        public int getNameFontColor() {
            return nameFontColor;
        }

        public int getNameFontSize() {
            return nameFontSize;
        }

        public int getLeftNameVisibility() {
            return leftNameVisibility;
        }

        public int getRightNameVisibility() {
            return rightNameVisibility;
        }

        public boolean getIsVip() {
            return isVip;
        }

        /** Whether read receipts show (VIP users whose peer doesn't read unseen). */
        public boolean isShowRead() {
            return showRead;
        }

        public boolean isShowReward() {
            return showReward;
        }

        /**
         * The points a received message earns: its own reward and the matchmaker's reward on top.
         */
        public int getReward(int reward, int cupidManReward, int msgFromType, long msgTime) {
            return reward + Math.max(cupidManReward, 0);
        }
    }
}
