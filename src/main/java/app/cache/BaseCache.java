package app.cache;

import java.util.AbstractMap;
import java.util.Map;

/**
 * 缓存基类
 * <p>
 * Each cached key and value sits in a Node, which also shows them as a map entry. A subclass keeps
 * the nodes (getNode finds the one for a key); addNode makes the node for a new key and remove
 * hands back the value of the key's node, or null when there is none.
 */
public abstract class BaseCache<K, V> {

    public abstract V put(K key, V value);

    public abstract Node<K, V> getNode(K key);

    public V remove(K key) {
        Node<K, V> node = getNode(key);
        return node == null ? null : node.value;
    }

    protected Node<K, V> addNode(K key, V value) {
        return new Node<>(key, value);
    }

    /**
     * 缓存结点
     */
    public static class Node<K, V> {
        public final K key;
        public final V value;
        public final Map.Entry<K, V> entry;

        public Node(K key, V value) {
            this.key = key;
            this.value = value;
            this.entry = new AbstractMap.SimpleImmutableEntry<>(key, value);
        }
    }
}
