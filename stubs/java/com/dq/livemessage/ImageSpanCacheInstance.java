// Stand-in for the LiveMessage library's image span cache: spans kept by key (least recently used
// dropped past 100).
package com.dq.livemessage;

import android.text.style.ImageSpan;
import android.util.LruCache;

public class ImageSpanCacheInstance {
    private static final ImageSpanCacheInstance INSTANCE = new ImageSpanCacheInstance();
    private final LruCache<String, ImageSpan> cache = new LruCache<>(100);

    public static ImageSpanCacheInstance getInstance() {
        return INSTANCE;
    }

    public ImageSpan getSpan(String key) {
        return key == null ? null : cache.get(key);
    }

    public void putSpan(String key, ImageSpan span) {
        if (key != null && span != null) cache.put(key, span);
    }
}
