/*
 * Returns a list of users with two integer counters as a BaseResponse typed to itself. Each
 * UserFates entry exposes its display fields read-only, while userId and the select flag can be
 * written. A caller can therefore mark entries in place on the list that getUserFates returns.
 */
package com.zy.gamapp.model.responseBean;

import com.zy.gamapp.network.model.responseBean.BaseResponse;
import java.io.Serializable;
import java.util.List;

public class FlirtResponse extends BaseResponse<FlirtResponse> {
    private int sayHelloFreeCount;
    private int baseData;
    /**
     * Null when not set; getUserFates returns this same list, so edits made through it change the
     * response.
     */
    private List<UserFates> userFates;

    public int getSayHelloFreeCount() {
        return sayHelloFreeCount;
    }

    public void setSayHelloFreeCount(int sayHelloFreeCount) {
        this.sayHelloFreeCount = sayHelloFreeCount;
    }

    public int getBaseData() {
        return baseData;
    }

    public void setBaseData(int baseData) {
        this.baseData = baseData;
    }

    public List<UserFates> getUserFates() {
        return userFates;
    }

    public void setUserFates(List<UserFates> userFates) {
        this.userFates = userFates;
    }

    /**
     * One listed user; age is held as a String, not as a number.
     */
    public static class UserFates implements Serializable {
        /**
         * A boxed Integer, so it may be null; unboxing a null id throws NullPointerException.
         */
        private Integer userId;
        private String nickName;
        private String headImgUrl;
        private String age;
        /**
         * Defaults to false; setSelect changes only this entry and leaves the flags of the other
         * entries as they are.
         */
        private boolean select;

        public String getNickName() {
            return nickName;
        }

        public String getHeadImgUrl() {
            return headImgUrl;
        }

        public String getAge() {
            return age;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }

        public Integer getUserId() {
            return userId;
        }

        public void setUserId(Integer userId) {
            this.userId = userId;
        }
    }
}
