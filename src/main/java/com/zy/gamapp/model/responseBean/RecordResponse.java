/*
 * Keeps saved messages as three separate FastMessageBean lists, one for each kind, plus voice
 * templates held as plain strings rather than beans. Nothing here merges or orders the lists. Each
 * is stored and returned as given and stays null until set.
 */
package com.zy.gamapp.model.responseBean;

import com.tencent.qcloud.tim.uikit.modules.bean.FastMessageBean;
import com.zy.gamapp.network.model.responseBean.BaseResponse;
import java.util.List;

/**
 * The user's saved quick messages: words, photos and voices.
 */
public class RecordResponse extends BaseResponse<RecordResponse> {
    private List<FastMessageBean> userSendWords;
    private List<FastMessageBean> userSendPhotos;
    private List<FastMessageBean> userSendVoices;
    /**
     * Templates are bare Strings, unlike the three message lists above, so they carry no
     * FastMessageBean fields.
     */
    private List<String> userSendVoiceTemplates;

    public List<FastMessageBean> getUserSendWords() {
        return userSendWords;
    }

    public void setUserSendWords(List<FastMessageBean> userSendWords) {
        this.userSendWords = userSendWords;
    }

    public List<FastMessageBean> getUserSendPhotos() {
        return userSendPhotos;
    }

    public void setUserSendPhotos(List<FastMessageBean> userSendPhotos) {
        this.userSendPhotos = userSendPhotos;
    }

    public List<FastMessageBean> getUserSendVoices() {
        return userSendVoices;
    }

    public void setUserSendVoices(List<FastMessageBean> userSendVoices) {
        this.userSendVoices = userSendVoices;
    }

    public List<String> getUserSendVoiceTemplates() {
        return userSendVoiceTemplates;
    }

    public void setUserSendVoiceTemplates(List<String> userSendVoiceTemplates) {
        this.userSendVoiceTemplates = userSendVoiceTemplates;
    }
}
