package com.zy.gamapp.model.responseBean;

import com.zy.gamapp.network.model.responseBean.BaseResponse;

public class GetLuckyBagResponse extends BaseResponse<GetLuckyBagResponse> {
    private int id;

    public GetLuckyBagResponse() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
