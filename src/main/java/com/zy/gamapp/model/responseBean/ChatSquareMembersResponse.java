/*
 * Returns the member list of a chat square on top of BaseResponse. Each member pairs a user id and
 * a family id with a SquareFamily holding the family's name, a createDate and a UserBase profile.
 * The nested types have getters only, so their values come from whatever fills the response.
 */
package com.zy.gamapp.model.responseBean;

import com.zy.gamapp.family.UserBase;
import com.zy.gamapp.network.model.responseBean.BaseResponse;

import java.io.Serializable;
import java.util.List;

/**
 * One page of the people in a chat square (a public group chat): who they are, their family, when
 * they joined, and whether they hide themselves there.
 */
public class ChatSquareMembersResponse extends BaseResponse<ChatSquareMembersResponse> {
    private List<FamilySquareMember> familySquareMembers;

    public List<FamilySquareMember> getFamilySquareMembers() {
        return familySquareMembers;
    }

    public void setFamilySquareMembers(List<FamilySquareMember> familySquareMembers) {
        this.familySquareMembers = familySquareMembers;
    }

    public static class FamilySquareMember implements Serializable {
        /**
         * All member fields are boxed types, so any of them may be null. Unboxing userId,
         * createDate or hideMyself into a primitive throws on null.
         */
        private Integer userId;
        private Integer familyId;
        private SquareFamily family;
        private Long createDate;
        private UserBase userBase;
        private Boolean hideMyself;

        public Integer getUserId() {
            return userId;
        }

        public Integer getFamilyId() {
            return familyId;
        }

        public SquareFamily getFamily() {
            return family;
        }

        public Long getCreateDate() {
            return createDate;
        }

        public UserBase getUserBase() {
            return userBase;
        }

        public Boolean getHideMyself() {
            return hideMyself;
        }
    }

    /**
     * Carries only the family name. The family id sits on the member itself, not here.
     */
    public static class SquareFamily implements Serializable {
        private String familyName;

        public String getFamilyName() {
            return familyName;
        }
    }
}
