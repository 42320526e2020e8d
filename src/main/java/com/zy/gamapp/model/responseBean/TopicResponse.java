/*
 * Wraps a list of Topic entries, each an int id with a text label named remake, as the payload of
 * a BaseResponse typed to its own class.
 */
package com.zy.gamapp.model.responseBean;

import com.zy.gamapp.network.model.responseBean.BaseResponse;
import java.io.Serializable;
import java.util.List;

public class TopicResponse extends BaseResponse<TopicResponse> {
    private List<Topic> homeTabs;

    public List<Topic> getHomeTabs() {
        return homeTabs;
    }

    public void setHomeTabs(List<Topic> homeTabs) {
        this.homeTabs = homeTabs;
    }

    public static class Topic implements Serializable {
        /**
         * An unset id stays 0, so a missing id can't be told from one whose value really is 0.
         */
        private int id;
        private String remake;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getRemake() {
            return remake;
        }

        public void setRemake(String remake) {
            this.remake = remake;
        }
    }
}
