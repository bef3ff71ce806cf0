/*
 * Subclasses supply a cache name and maximum size, while put and remove forward to cacheManager,
 * which must be assigned first or the lateinit access throws.
 */
package app.cache.base

import app.cache.manager.CacheManager
import java.io.File

abstract class BaseCache {
    lateinit var cacheManager: CacheManager

    /**
     * 添加缓存
     * @param key 唯一key
     * @param file 要添加到缓存的文件
     */
    fun put(key: String, file: File) {
        cacheManager.put(key, file)
    }

    /**
     * 从缓存中删除制定key的文件
     */
    fun remove(key: String) {
        cacheManager.remove(key)
    }

    abstract fun maxSize(): Int

    abstract fun cacheName(): String

}
