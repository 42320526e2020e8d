/*
 * Holds gameList, a list of FamilyMiniGameConf entries, exposed through a getter only, with no
 * setter.
 */
package com.zy.gamapp.model.responseBean;

import com.zy.gamapp.network.model.responseBean.BaseResponse;

import java.util.List;

public class SmallGameListResponse extends BaseResponse<SmallGameListResponse> {
    private List<FamilyMiniGameConf> gameList;

    public List<FamilyMiniGameConf> getGameList() {
        return gameList;
    }
}
