package app.cache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import org.junit.Test;

/**
 * IndexedCache: a key keeps its first value, and a removed key is gone from the index.
 */
public class IndexedCacheTest {

    @Test
    public void putKeepsFirstValueAndRemoveForgetsKey() {
        IndexedCache<String, Integer> cache = new IndexedCache<>();

        assertNull(cache.put("a", 1));
        assertEquals(Integer.valueOf(1), cache.put("a", 2));
        assertEquals(Integer.valueOf(1), cache.getEntry("a").getValue());

        assertEquals(Integer.valueOf(1), cache.remove("a"));
        assertFalse(cache.contains("a"));
        assertNull(cache.getEntry("a"));
        assertNull(cache.remove("a"));
    }
}
