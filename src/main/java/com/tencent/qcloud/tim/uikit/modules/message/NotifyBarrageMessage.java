package com.tencent.qcloud.tim.uikit.modules.message;

import java.io.Serializable;
import java.util.List;

/**
 * A pushed top-of-screen notice (gift, family, recruit...): its text and background, how long it
 * shows (seconds), on which pages (showPositions: "all", "family", "live"...), to whom
 * (showGender 1 men / 2 women, toUserIds, excludeUserIds), its kind (key) and where a tap leads
 * (skipParam).
 */
public class NotifyBarrageMessage implements Serializable {
    private String key;
    private String content;
    private String bgUri;
    private int showTime;
    private int showGender;
    private List<String> showPositions;
    private List<String> toUserIds;
    private List<String> excludeUserIds;
    private SkipParam skipParam;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getBgUri() {
        return bgUri;
    }

    public void setBgUri(String bgUri) {
        this.bgUri = bgUri;
    }

    public int getShowTime() {
        return showTime;
    }

    public void setShowTime(int showTime) {
        this.showTime = showTime;
    }

    public int getShowGender() {
        return showGender;
    }

    public void setShowGender(int showGender) {
        this.showGender = showGender;
    }

    public List<String> getShowPositions() {
        return showPositions;
    }

    public void setShowPositions(List<String> showPositions) {
        this.showPositions = showPositions;
    }

    public List<String> getToUserIds() {
        return toUserIds;
    }

    public void setToUserIds(List<String> toUserIds) {
        this.toUserIds = toUserIds;
    }

    public List<String> getExcludeUserIds() {
        return excludeUserIds;
    }

    public void setExcludeUserIds(List<String> excludeUserIds) {
        this.excludeUserIds = excludeUserIds;
    }

    public SkipParam getSkipParam() {
        return skipParam;
    }

    public void setSkipParam(SkipParam skipParam) {
        this.skipParam = skipParam;
    }

    /** Where a tap on the notice leads: an app uri. */
    public static class SkipParam implements Serializable {
        private String uri;

        public String getUri() {
            return uri;
        }

        public void setUri(String uri) {
            this.uri = uri;
        }
    }
}
