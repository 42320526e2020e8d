/*
 * Pairs one PrivilegeRecord, holding level, state and experience numbers, with a list of
 * PrivilegeCard entries; both are null when absent.
 */
package com.zy.gamapp.model.responseBean;

import com.zy.gamapp.network.model.responseBean.BaseResponse;
import java.io.Serializable;
import java.util.List;

public class DrillDataResponse extends BaseResponse<DrillDataResponse> {
    private PrivilegeRecord privilegeRecord;
    /**
     * The getter returns this list itself, so changes through it alter the response.
     */
    private List<PrivilegeCard> privilegeCardList;

    public PrivilegeRecord getPrivilegeRecord() {
        return privilegeRecord;
    }

    public void setPrivilegeRecord(PrivilegeRecord privilegeRecord) {
        this.privilegeRecord = privilegeRecord;
    }

    public List<PrivilegeCard> getPrivilegeCardList() {
        return privilegeCardList;
    }

    public void setPrivilegeCardList(List<PrivilegeCard> privilegeCardList) {
        this.privilegeCardList = privilegeCardList;
    }

    public static class PrivilegeRecord implements Serializable {
        private int level;
        private int state;
        /**
         * expInt, level and state are ints that read 0 when unset.
         */
        private int expInt;
        /**
         * A boxed Double, unlike the int fields, so it can be null; unboxing it into a double then
         * throws NullPointerException, so check before arithmetic.
         */
        private Double singleExp;

        public int getLevel() {
            return level;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        public int getExpInt() {
            return expInt;
        }

        public void setExpInt(int expInt) {
            this.expInt = expInt;
        }

        public Double getSingleExp() {
            return singleExp;
        }

        public void setSingleExp(Double singleExp) {
            this.singleExp = singleExp;
        }
    }
}
