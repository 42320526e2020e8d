package com.zy.gamapp.model.responseBean;

import com.zy.gamapp.network.model.responseBean.BaseResponse;

/**
 * A lucky bag opened in the chat (im 141): which bag (id; none when null or 0), its name and the
 * coins it gave.
 */
public class GetLuckyBagResponse extends BaseResponse<GetLuckyBagResponse> {
    private Integer id;
    private String name;
    private int amount;

    public GetLuckyBagResponse() {
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public int getAmount() {
        return amount;
    }
}
