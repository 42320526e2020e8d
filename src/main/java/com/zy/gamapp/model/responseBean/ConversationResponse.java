/*
 * Returns a list of user id strings, null until set and handed back as the same list rather than a
 * copy.
 */
package com.zy.gamapp.model.responseBean;

import com.zy.gamapp.network.model.responseBean.BaseResponse;
import java.util.List;

public class ConversationResponse extends BaseResponse<ConversationResponse> {
    private List<String> userIdList;

    public List<String> getUserIdList() {
        return userIdList;
    }

    public void setUserIdList(List<String> userIdList) {
        this.userIdList = userIdList;
    }
}
