package app.cache.util

import android.util.Log

/**
 * Logs through android.util.Log under a shared tag, and drops every message while enabled is
 * false.
 */
object CacheLog {
    var tag: String = "ViCache"
    var enabled: Boolean = true
    fun debug(subTag: String?, msg: String) {
        if (enabled) {
            Log.d(tagFor(subTag), msg)
        }
    }

    fun tagFor(tag: String?): String {
        // With the default tag, tagFor("net") gives "ViCache:net" and null gives "ViCache".
        return if (tag == null) CacheLog.tag else "${CacheLog.tag}:$tag"
    }

    fun info(subTag: String?, msg: String) {
        if (enabled) {
            Log.i(tagFor(subTag), msg)
        }
    }

    fun warn(subTag: String?, msg: String) {
        if (enabled) {
            Log.w(tagFor(subTag), msg)
        }
    }

    fun error(subTag: String?, msg: String) {
        if (enabled) {
            Log.e(tagFor(subTag), msg)
        }
    }

    fun infoNoTag(msg: String) {
        info(null, msg)
    }
}
