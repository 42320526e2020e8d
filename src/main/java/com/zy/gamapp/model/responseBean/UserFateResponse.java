/*
 * Lists candidate users as UserFate entries, each with an id, name, age, head image and city plus
 * a select flag, inside a BaseResponse typed to its own class.
 */
package com.zy.gamapp.model.responseBean;

import com.zy.gamapp.network.model.responseBean.BaseResponse;
import java.io.Serializable;
import java.util.List;

public class UserFateResponse extends BaseResponse<UserFateResponse> {
    private List<UserFate> userFates;

    /**
     * Returns the stored list, so toggling select on its entries changes this response's data.
     */
    public List<UserFate> getUserFates() {
        return userFates;
    }

    public void setUserFates(List<UserFate> userFates) {
        this.userFates = userFates;
    }

    public static class UserFate implements Serializable {
        private String userId;
        private String nickName;
        /**
         * Age is text, so sorting or range checks need it parsed first.
         */
        private String age;
        private String headImgUrl;
        private String city;
        /**
         * False by default and changed only through setSelect; nothing here limits how many
         * entries in userFates are selected at once.
         */
        private boolean select;

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public String getAge() {
            return age;
        }

        public void setAge(String age) {
            this.age = age;
        }

        public String getHeadImgUrl() {
            return headImgUrl;
        }

        public void setHeadImgUrl(String headImgUrl) {
            this.headImgUrl = headImgUrl;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
