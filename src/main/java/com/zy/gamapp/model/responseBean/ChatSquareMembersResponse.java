package com.zy.gamapp.model.responseBean;

import com.zy.gamapp.network.model.responseBean.BaseResponse;

public class ChatSquareMembersResponse extends BaseResponse<ChatSquareMembersResponse> {
    private String familySquareMembers;

    public String getFamilySquareMembers() {
        return familySquareMembers;
    }

    public void setFamilySquareMembers(String familySquareMembers) {
        this.familySquareMembers = familySquareMembers;
    }
}
