/*
 * Declares a BaseResponse subtype with no fields of its own that nests two serializable types.
 * IntimacyLevel holds an int level with title, value and describe text plus an int useMode.
 * IntimacyUnlock holds an int unlock with describe and highlight text.
 */
package com.zy.gamapp.model.responseBean;

import com.zy.gamapp.network.model.responseBean.BaseResponse;
import java.io.Serializable;

public class IntimacyResponse extends BaseResponse<IntimacyResponse> {

    /**
     * value is a String, so ordering levels by it needs parsing, while level is already an int;
     * useMode is a bare int code that this class never checks.
     */
    public static class IntimacyLevel implements Serializable {
        private int level;
        private String title;
        private String value;
        private String describe;
        private int useMode;

        public int getLevel() {
            return level;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public String getDescribe() {
            return describe;
        }

        public void setDescribe(String describe) {
            this.describe = describe;
        }

        public int getUseMode() {
            return useMode;
        }

        public void setUseMode(int useMode) {
            this.useMode = useMode;
        }
    }

    /**
     * describe and highlight are separate strings; this class does not check that highlight
     * appears inside describe, and unlock defaults to 0.
     */
    public static class IntimacyUnlock implements Serializable {
        private int unlock;
        private String describe;
        private String highlight;

        public int getUnlock() {
            return unlock;
        }

        public void setUnlock(int unlock) {
            this.unlock = unlock;
        }

        public String getDescribe() {
            return describe;
        }

        public void setDescribe(String describe) {
            this.describe = describe;
        }

        public String getHighlight() {
            return highlight;
        }

        public void setHighlight(String highlight) {
            this.highlight = highlight;
        }
    }
}
