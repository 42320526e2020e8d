package com.tencent.qcloud.tim.uikit.modules.message;

import java.io.Serializable;

/**
 * An event the system account ("-10") sends: its type and its data as JSON (6 a reciprocal gift, GiftEvent).
 */
public class SystemEventMessage implements Serializable {

    private int eventType;
    private String eventData;

    public int getEventType() {
        return eventType;
    }

    public void setEventType(int eventType) {
        this.eventType = eventType;
    }

    public String getEventData() {
        return eventData;
    }

    public void setEventData(String eventData) {
        this.eventData = eventData;
    }
}
