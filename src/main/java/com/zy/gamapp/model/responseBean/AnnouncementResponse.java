/*
 * Carries the system notices of a reply as a list of Announcement entries, each Serializable and
 * static so it can be passed on without its enclosing response.
 */
package com.zy.gamapp.model.responseBean;

import com.zy.gamapp.network.model.responseBean.BaseResponse;
import java.io.Serializable;
import java.util.List;

public class AnnouncementResponse extends BaseResponse<AnnouncementResponse> {
    private List<Announcement> systemNotices;

    public List<Announcement> getSystemNotices() {
        return systemNotices;
    }

    public void setSystemNotices(List<Announcement> systemNotices) {
        this.systemNotices = systemNotices;
    }

    public static class Announcement implements Serializable {
        private int id;
        private String title;
        private String content;
        /**
         * Kept as one String, whatever number of positions it names; nothing here splits it.
         */
        private String popupPositions;
        /**
         * Primitive, so it is 0 until a value is set, never null.
         */
        private int popupFreq;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        /**
         * content has a getter but no setter, so callers using the accessors can only read it.
         */
        public String getContent() {
            return content;
        }

        public String getPopupPositions() {
            return popupPositions;
        }

        public void setPopupPositions(String popupPositions) {
            this.popupPositions = popupPositions;
        }

        public int getPopupFreq() {
            return popupFreq;
        }

        public void setPopupFreq(int popupFreq) {
            this.popupFreq = popupFreq;
        }
    }
}
