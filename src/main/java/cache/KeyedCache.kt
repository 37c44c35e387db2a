package cache

/**
 * A KeyedStore in insertion order; an entity that assertInvalid rejects is not added.
 */
abstract class KeyedCache<K, V>(private val keyOf: (V) -> K) : KeyedStore<K, V> {
    private val entries = LinkedHashMap<K, V>()

    abstract fun assertInvalid(entity: V): Boolean

    override fun add(entity: V) {
        if (!assertInvalid(entity)) {
            entries[keyOf(entity)] = entity
        }
    }

    override fun remove(entity: V) {
        entries.remove(keyOf(entity))
    }

    override fun get(key: K): V? = entries[key]

    override fun peek(): V? = entries.values.firstOrNull()

    override fun clear() = entries.clear()
}
