package com.tencent.qcloud.tim.uikit.component.face;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Keeps, on the device, the picture emojis used last (newest first, at most MAX_RECENT) and small
 * lists the emoji panels save under their own keys (the recent search words). Read once and then
 * held until resetObject.
 */
public class RecentEmojiManager {

    private static final String SP_NAME = "recent_emoji";
    private static final String KEY_RECENT_GIF = "recentGifEmoji";
    private static final int MAX_RECENT = 20;
    private static RecentEmojiManager instance;

    private List<Emoji> recentGifEmojis;

    public static synchronized RecentEmojiManager getInstance() {
        if (instance == null) {
            instance = new RecentEmojiManager();
        }
        return instance;
    }

    /**
     * Drops what is held, so the next use reads the device again.
     */
    private static synchronized void resetInstance() {
        instance = null;
    }

    public void resetObject() {
        resetInstance();
    }

    public List<Emoji> getRecentGifEmojiList() {
        if (recentGifEmojis == null) {
            List<Emoji> stored = GsonUtils.fromJson(SPUtils.getInstance(SP_NAME).getString(KEY_RECENT_GIF, "[]"),
                    new TypeToken<List<Emoji>>() {
                    }.getType());
            recentGifEmojis = stored == null ? new ArrayList<>() : stored;
        }
        return recentGifEmojis;
    }

    /**
     * Puts the emoji first, taking out an earlier use of the same picture.
     */
    public void insertRecentGifEmoji(Emoji emoji) {
        if (emoji == null) {
            return;
        }
        List<Emoji> list = getRecentGifEmojiList();
        Iterator<Emoji> it = list.iterator();
        while (it.hasNext()) {
            Emoji e = it.next();
            if (e.getId() != null ? e.getId().equals(emoji.getId()) : e.getImageUrl() != null && e.getImageUrl().equals(emoji.getImageUrl())) {
                it.remove();
            }
        }
        list.add(0, emoji);
        while (list.size() > MAX_RECENT) {
            list.remove(list.size() - 1);
        }
        SPUtils.getInstance(SP_NAME).put(KEY_RECENT_GIF, GsonUtils.toJson(list));
    }

    /**
     * A list of strings saved under the key, or null when none was.
     */
    public Object getCollection(String key) {
        String json = SPUtils.getInstance(SP_NAME).getString(key, null);
        if (json == null) {
            return null;
        }
        return GsonUtils.fromJson(json, new TypeToken<List<String>>() {
        }.getType());
    }

    public void putCollection(String key, List<?> list) {
        SPUtils.getInstance(SP_NAME).put(key, GsonUtils.toJson(list));
    }
}
