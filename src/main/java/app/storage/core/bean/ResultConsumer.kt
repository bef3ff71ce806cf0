package app.storage.core.bean

/**
 * Receives a result by its key.
 */
interface ResultConsumer<K, V> {
    fun accept(key: K, value: V)
}
