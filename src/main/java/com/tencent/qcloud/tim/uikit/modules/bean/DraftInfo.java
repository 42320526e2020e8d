/*
 * Carries a conversation's unsent text, which may be null when nothing was set.
 */
package com.tencent.qcloud.tim.uikit.modules.bean;

import java.io.Serializable;

/**
 * The unsent text of a conversation.
 */
public class DraftInfo implements Serializable {

    private String draftText;

    public String getDraftText() {
        return draftText;
    }

    public void setDraftText(String draftText) {
        this.draftText = draftText;
    }
}
