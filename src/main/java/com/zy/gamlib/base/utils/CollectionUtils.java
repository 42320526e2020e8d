/*
 * Treats null and empty collections alike as empty; isNotEmpty is the exact negation of isEmpty.
 */
package com.zy.gamlib.base.utils;

import java.util.Collection;

/**
 * Null-safe emptiness checks for collections.
 */
public final class CollectionUtils {

    /**
     * Static helpers only; no instances.
     */
    private CollectionUtils() {
    }

    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    public static boolean isNotEmpty(Collection<?> collection) {
        return !isEmpty(collection);
    }
}
