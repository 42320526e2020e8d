// Stand-in for the IM SDK's V2TIMMessage: a message as the stub server stores it (text, custom or
// location element, sender, peer or group, sequence, time, read flag) plus local-only data.
package com.tencent.imsdk.v2;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import org.json.JSONException;
import org.json.JSONObject;

public class V2TIMMessage {
    public static final int V2TIM_ELEM_TYPE_NONE = 0;
    public static final int V2TIM_ELEM_TYPE_TEXT = 1;
    public static final int V2TIM_ELEM_TYPE_CUSTOM = 2;
    public static final int V2TIM_ELEM_TYPE_IMAGE = 3;
    public static final int V2TIM_ELEM_TYPE_SOUND = 4;
    public static final int V2TIM_ELEM_TYPE_VIDEO = 5;
    public static final int V2TIM_ELEM_TYPE_FILE = 6;
    public static final int V2TIM_ELEM_TYPE_LOCATION = 7;
    public static final int V2TIM_ELEM_TYPE_FACE = 8;
    public static final int V2TIM_ELEM_TYPE_GROUP_TIPS = 9;

    public static final int V2TIM_MSG_STATUS_SENDING = 1;
    public static final int V2TIM_MSG_STATUS_SEND_SUCC = 2;
    public static final int V2TIM_MSG_STATUS_SEND_FAIL = 3;
    public static final int V2TIM_MSG_STATUS_HAS_DELETED = 4;
    public static final int V2TIM_MSG_STATUS_LOCAL_IMPORTED = 5;
    public static final int V2TIM_MSG_STATUS_LOCAL_REVOKED = 6;

    public static final int V2TIM_PRIORITY_DEFAULT = 0;
    public static final int V2TIM_PRIORITY_HIGH = 1;
    public static final int V2TIM_PRIORITY_NORMAL = 2;
    public static final int V2TIM_PRIORITY_LOW = 3;

    public static final int V2TIM_RECEIVE_MESSAGE = 0;
    public static final int V2TIM_NOT_RECEIVE_MESSAGE = 1;
    public static final int V2TIM_RECEIVE_NOT_NOTIFY_MESSAGE = 2;

    String msgID = "";
    long seq;
    long timestamp;
    String sender;
    String userID;
    String groupID;
    String nickName;
    String faceUrl;
    boolean self;
    boolean read;
    int status = V2TIM_MSG_STATUS_SENDING;
    int elemType = V2TIM_ELEM_TYPE_NONE;
    V2TIMTextElem textElem;
    V2TIMCustomElem customElem;
    V2TIMLocationElem locationElem;
    V2TIMImageElem imageElem;
    V2TIMSoundElem soundElem;
    String cloudCustomData;
    String localCustomData;
    int localCustomInt;
    int priority;
    List<String> groupAtUserList = new ArrayList<>();
    boolean excludedFromLastMessage;

    public void setExcludedFromLastMessage(boolean excluded) {
        this.excludedFromLastMessage = excluded;
    }

    public String getMsgID() {
        return msgID;
    }

    public long getSeq() {
        return seq;
    }

    /** Send time in seconds. */
    public long getTimestamp() {
        return timestamp;
    }

    public String getSender() {
        return sender;
    }

    public String getNickName() {
        return nickName;
    }

    /**
     * Always null in this stub; the SDK returns the friend remark set for the sender.
     */
    public String getFriendRemark() {
        return null;
    }

    /**
     * Always null in this stub; the SDK returns the sender's name card in the group.
     */
    public String getNameCard() {
        return null;
    }

    public String getFaceUrl() {
        return faceUrl;
    }

    /** The peer of a one-to-one message; null in a group. */
    public String getUserID() {
        return userID;
    }

    public String getGroupID() {
        return groupID;
    }

    public boolean isSelf() {
        return self;
    }

    public boolean isRead() {
        return self || read;
    }

    public boolean isPeerRead() {
        return self && read;
    }

    public int getStatus() {
        return status;
    }

    public int getElemType() {
        return elemType;
    }

    public V2TIMTextElem getTextElem() {
        return textElem;
    }

    public V2TIMCustomElem getCustomElem() {
        return customElem;
    }

    public V2TIMLocationElem getLocationElem() {
        return locationElem;
    }

    public V2TIMImageElem getImageElem() {
        return imageElem;
    }

    public V2TIMSoundElem getSoundElem() {
        return soundElem;
    }

    public String getCloudCustomData() {
        return cloudCustomData;
    }

    public void setCloudCustomData(String data) {
        this.cloudCustomData = data;
    }

    public String getLocalCustomData() {
        return localCustomData;
    }

    public void setLocalCustomData(String localCustomData) {
        this.localCustomData = localCustomData;
        V2TIMManager.getInstance().client.saveLocal(this);
    }

    public int getLocalCustomInt() {
        return localCustomInt;
    }

    public void setLocalCustomInt(int localCustomInt) {
        this.localCustomInt = localCustomInt;
        V2TIMManager.getInstance().client.saveLocal(this);
    }

    public int getPriority() {
        return priority;
    }

    public List<String> getGroupAtUserList() {
        return groupAtUserList;
    }

    /** Builds a message from the server's JSON form; [self] is the logged-in user. */
    static V2TIMMessage fromJson(JSONObject o, String self) {
        V2TIMMessage m = new V2TIMMessage();
        m.msgID = str(o, "msgID", "");
        m.seq = o.optLong("seq");
        m.timestamp = o.optLong("timestamp");
        m.sender = str(o, "sender", null);
        m.groupID = emptyToNull(str(o, "groupID", null));
        m.userID = m.groupID == null ? emptyToNull(str(o, "userID", null)) : null;
        m.nickName = str(o, "nickName", null);
        m.faceUrl = str(o, "faceUrl", null);
        m.read = o.optBoolean("isRead");
        m.self = self != null && self.equals(m.sender);
        m.status = V2TIM_MSG_STATUS_SEND_SUCC;
        m.cloudCustomData = emptyToNull(str(o, "cloudCustomData", null));
        m.elemType = o.optInt("elemType", V2TIM_ELEM_TYPE_NONE);
        if (m.elemType == V2TIM_ELEM_TYPE_TEXT) {
            m.textElem = new V2TIMTextElem();
            m.textElem.setText(str(o, "text", ""));
        } else if (m.elemType == V2TIM_ELEM_TYPE_CUSTOM) {
            m.customElem = new V2TIMCustomElem();
            m.customElem.setData(str(o, "data", "").getBytes(StandardCharsets.UTF_8));
            m.customElem.setDescription(str(o, "desc", ""));
            m.customElem.setExtension(str(o, "extension", "").getBytes(StandardCharsets.UTF_8));
        } else if (m.elemType == V2TIM_ELEM_TYPE_LOCATION) {
            m.locationElem = new V2TIMLocationElem();
            m.locationElem.setDesc(str(o, "desc", ""));
            try {
                JSONObject at = new JSONObject(str(o, "data", "{}"));
                m.locationElem.setLatitude(at.optDouble("latitude"));
                m.locationElem.setLongitude(at.optDouble("longitude"));
            } catch (JSONException e) {
                // no coordinates in the stored message
            }
        } else if (m.elemType == V2TIM_ELEM_TYPE_IMAGE) {
            m.imageElem = new V2TIMImageElem();
            m.imageElem.setPath(str(o, "data", ""));
        } else if (m.elemType == V2TIM_ELEM_TYPE_SOUND) {
            m.soundElem = new V2TIMSoundElem();
            m.soundElem.setPath(str(o, "data", ""));
            try {
                m.soundElem.setDuration(Integer.parseInt(str(o, "desc", "0")));
            } catch (NumberFormatException e) {
                m.soundElem.setDuration(0);
            }
        }
        return m;
    }

    /** The body of a send request for this message. */
    JSONObject toSendJson() throws JSONException {
        JSONObject o = new JSONObject();
        o.put("elemType", elemType);
        if (textElem != null) o.put("text", textElem.getText());
        if (customElem != null) {
            o.put("data", customElem.getData() == null ? "" : new String(customElem.getData(), StandardCharsets.UTF_8));
            o.put("desc", customElem.getDescription());
            o.put("extension", customElem.getExtension() == null ? "" : new String(customElem.getExtension(), StandardCharsets.UTF_8));
        }
        if (locationElem != null) {
            o.put("desc", locationElem.getDesc());
            o.put("data", new JSONObject().put("latitude", locationElem.getLatitude()).put("longitude", locationElem.getLongitude()).toString());
        }
        if (imageElem != null) o.put("data", imageElem.getPath());
        if (soundElem != null) {
            o.put("data", soundElem.getPath());
            o.put("desc", String.valueOf(soundElem.getDuration()));
        }
        o.put("cloudCustomData", cloudCustomData);
        return o;
    }

    /** The string at [key]; [fallback] when absent or JSON null. */
    static String str(JSONObject o, String key, String fallback) {
        return o.isNull(key) ? fallback : o.optString(key, fallback);
    }

    static String emptyToNull(String s) {
        return s == null || s.isEmpty() || "null".equals(s) ? null : s;
    }

    @Override
    public String toString() {
        return "V2TIMMessage{msgID='" + msgID + "', seq=" + seq + ", sender='" + sender + "', userID='" + userID
                + "', groupID='" + groupID + "', elemType=" + elemType + "}";
    }
}
