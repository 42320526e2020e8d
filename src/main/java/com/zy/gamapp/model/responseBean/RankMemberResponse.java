package com.zy.gamapp.model.responseBean;

import com.zy.gamapp.network.model.responseBean.BaseResponse;

import java.util.List;

/** The popularity list of live 56: the period's anchors in order, and the pointed live's anchor with the gap to the one above. */
public class RankMemberResponse extends BaseResponse<RankMemberResponse> {
    private List<RankMember> list;
    private RankMember pointedMember;
    private double distance;

    public List<RankMember> getList() {
        return list;
    }

    public RankMember getPointedMember() {
        return pointedMember;
    }

    public double getDistance() {
        return distance;
    }
}
