package com.zy.gamapp.model.responseBean;

import com.zy.gamapp.network.model.responseBean.BaseResponse;
import com.zy.gamapp.ui.lantaren.bean.VoicePartyList;

import java.util.List;

/**
 * A user's card in a live room (live 4): the user, the party they host, whether I follow them.
 */
public class LiveCardResponse extends BaseResponse<LiveCardResponse> {
    private UserBaseInfoBean userBase;
    private List<VoicePartyList> voicePartyInfos;
    private int isLike;

    public UserBaseInfoBean getUserBase() {
        return userBase;
    }

    public List<VoicePartyList> getVoicePartyInfos() {
        return voicePartyInfos;
    }

    public int getIsLike() {
        return isLike;
    }
}
