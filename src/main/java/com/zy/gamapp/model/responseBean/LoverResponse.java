/*
 * Holds a map of ApplyMoney entries keyed by string, two head-image strings, an expiry flag and
 * two counters kept as text. ApplyMoney groups a type, a day count, an int diamond value, a string
 * quartz value and a tips text. All access is plain get and set with no checks.
 */
package com.zy.gamapp.model.responseBean;

import com.zy.gamapp.network.model.responseBean.BaseResponse;
import java.io.Serializable;
import java.util.Map;

public class LoverResponse extends BaseResponse<LoverResponse> {
    /**
     * Lookups must use String keys. Map.get takes Object, so get with an Integer compiles but
     * finds nothing and returns null.
     */
    private Map<String, ApplyMoney> loversConfig;
    private String userHeadImg;
    private String toUserHeadImg;
    private boolean loversExpire;
    /**
     * loversDay and closeNum are text, not numbers, so arithmetic on them needs parsing and must
     * handle null.
     */
    private String loversDay;
    private String closeNum;

    public Map<String, ApplyMoney> getLoversConfig() {
        return loversConfig;
    }

    public void setLoversConfig(Map<String, ApplyMoney> loversConfig) {
        this.loversConfig = loversConfig;
    }

    public String getUserHeadImg() {
        return userHeadImg;
    }

    public void setUserHeadImg(String userHeadImg) {
        this.userHeadImg = userHeadImg;
    }

    public String getToUserHeadImg() {
        return toUserHeadImg;
    }

    public void setToUserHeadImg(String toUserHeadImg) {
        this.toUserHeadImg = toUserHeadImg;
    }

    public boolean isLoversExpire() {
        return loversExpire;
    }

    public void setLoversExpire(boolean loversExpire) {
        this.loversExpire = loversExpire;
    }

    public String getLoversDay() {
        return loversDay;
    }

    public void setLoversDay(String loversDay) {
        this.loversDay = loversDay;
    }

    public String getCloseNum() {
        return closeNum;
    }

    public void setCloseNum(String closeNum) {
        this.closeNum = closeNum;
    }

    public static class ApplyMoney implements Serializable {
        private int type;
        private int days;
        private int diamond;
        /**
         * diamond is an int but quartz is a String, so the two amounts need different handling
         * when shown or compared.
         */
        private String quartz;
        private String tips;

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public int getDays() {
            return days;
        }

        public void setDays(int days) {
            this.days = days;
        }

        public int getDiamond() {
            return diamond;
        }

        public void setDiamond(int diamond) {
            this.diamond = diamond;
        }

        public String getQuartz() {
            return quartz;
        }

        public void setQuartz(String quartz) {
            this.quartz = quartz;
        }

        public String getTips() {
            return tips;
        }

        public void setTips(String tips) {
            this.tips = tips;
        }
    }
}
