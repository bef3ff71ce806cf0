package app.cache.manager

import app.cache.base.BaseCache
import java.io.File
import java.util.concurrent.ConcurrentHashMap

/**
 * Keeps the app's file caches by name, and the files put into them by key.
 */
class CacheManager private constructor() {

    private val caches = ConcurrentHashMap<String, BaseCache>()
    private val files = ConcurrentHashMap<String, File>()

    /** The cache registered under [name], if any. */
    fun getCache(name: String): BaseCache? = caches[name]

    fun put(key: String, file: File) {
        files[key] = file
    }

    /** Forgets [key] and deletes its file. */
    fun remove(key: String) {
        files.remove(key)?.delete()
    }

    companion object {
        private val instance = CacheManager()

        @JvmStatic
        fun get(): CacheManager = instance
    }
}
