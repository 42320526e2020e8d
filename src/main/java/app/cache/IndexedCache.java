/*
 * Keeps a HashMap index from each key to the node that BaseCache creates, so lookups, membership
 * checks and entry access go through the map. put adds a node only for a new key, and remove
 * clears the key from both the base cache and the index.
 */
package app.cache;

import java.util.HashMap;
import java.util.Map;

/**
 * 可索引缓存
 *
 */
public class IndexedCache<K, V> extends BaseCache<K, V> {
    /**
     * 存储key到结点的映射
     */
    public final HashMap<K, BaseCache.Node<K, V>> nodeMap = new HashMap<>();

    @Override
    public V remove(K key) {
        V value = super.remove(key);
        // The index entry is dropped after the base removal so that contains and getNode stop
        // finding the key.
        nodeMap.remove(key);
        return value;
    }

    @Override
    public V put(K key, V value) {
        BaseCache.Node<K, V> node = getNode(key);
        // A key that is already present keeps its stored value: put returns that value without
        // replacing it, and it returns null only when it adds a new node.
        if (node != null) {
            return node.value;
        }
        BaseCache.Node<K, V> newNode = this.addNode(key, value);
        nodeMap.put(key, newNode);
        return null;
    }

    /**
     * 根据key获取条目
     *
     * @param key 键
     * @return 条目
     */
    public Map.Entry<K, V> getEntry(K key) {
        if (contains(key)) {
            return nodeMap.get(key).entry;
        }
        return null;
    }

    @Override
    public BaseCache.Node<K, V> getNode(K key) {
        return nodeMap.get(key);
    }

    /**
     * 检查缓存中是否存在该键
     *
     * @param key 键
     * @return true/false
     */
    public boolean contains(K key) {
        return nodeMap.containsKey(key);
    }
}
