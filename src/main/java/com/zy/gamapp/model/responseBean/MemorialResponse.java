/*
 * Holds a list of MemorialDay entries, two head-image strings, and two strings for a day count and
 * a date. Each MemorialDay has a value text, a date text, an int distance and a boxed anniversary
 * flag. The accessors store and return values without checks.
 */
package com.zy.gamapp.model.responseBean;

import com.zy.gamapp.network.model.responseBean.BaseResponse;
import java.io.Serializable;
import java.util.List;

public class MemorialResponse extends BaseResponse<MemorialResponse> {
    /**
     * Null when unset, so iterate over it only after a null check.
     */
    private List<MemorialDay> guardLoversAnniversary;
    private String userHeadImg;
    private String toUserHeadImg;
    private String loversDay;
    private String loversDate;

    public List<MemorialDay> getGuardLoversAnniversary() {
        return guardLoversAnniversary;
    }

    public void setGuardLoversAnniversary(List<MemorialDay> guardLoversAnniversary) {
        this.guardLoversAnniversary = guardLoversAnniversary;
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

    public String getLoversDay() {
        return loversDay;
    }

    public void setLoversDay(String loversDay) {
        this.loversDay = loversDay;
    }

    public String getLoversDate() {
        return loversDate;
    }

    public void setLoversDate(String loversDate) {
        this.loversDate = loversDate;
    }

    public static class MemorialDay implements Serializable {
        private String value;
        private String date;
        /**
         * A plain int defaulting to 0, so a missing value looks the same as a zero the server
         * sent.
         */
        private int distance;
        /**
         * A boxed Boolean, so it can be null. if (day.getAnniversary()) throws
         * NullPointerException when it is null, while Boolean.TRUE.equals(day.getAnniversary())
         * treats null as false.
         */
        private Boolean anniversary;

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public int getDistance() {
            return distance;
        }

        public void setDistance(int distance) {
            this.distance = distance;
        }

        public Boolean getAnniversary() {
            return anniversary;
        }

        public void setAnniversary(Boolean anniversary) {
            this.anniversary = anniversary;
        }
    }
}
