package cache

/**
 * An ordered queue of entities that can also be looked up by key.
 */
interface KeyedStore<K, V> {
    fun add(entity: V)
    fun remove(entity: V)
    fun get(key: K): V?

    /**
     * The oldest entity still held, or null when empty.
     */
    fun peek(): V?
    fun clear()
}
