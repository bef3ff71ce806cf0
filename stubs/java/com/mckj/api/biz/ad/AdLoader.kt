/*
 * Stand-in for the in-house ad SDK's loader (com.mckj.api.biz.ad, a private SDK that is not
 * served). The ad service's configuration of the positions (their type, e.g. "plaque" or "video",
 * and their value) is what it is given in [positions]. A load keeps one placeholder ad of the
 * position ready and reports LOAD_SUCCESS on the main thread; a blank position fails with ERROR.
 */
package com.mckj.api.biz.ad

import android.os.Handler
import android.os.Looper
import com.mckj.api.biz.ad.entity.ad.AdStatus
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger

object AdLoader {

    /** A position as the ad service configures it. */
    class Position(val type: String, val cm: Int = 0)

    @JvmField
    val positions: MutableMap<String, Position> = ConcurrentHashMap()

    private val ready = ConcurrentHashMap<String, AtomicInteger>()
    private val main = Handler(Looper.getMainLooper())

    fun load(position: String, listener: AdActivity.Listener): Boolean {
        if (position.isBlank()) {
            main.post { listener.onStatus(AdStatus.ERROR) }
            return false
        }
        main.post {
            ready.getOrPut(position) { AtomicInteger() }.incrementAndGet()
            listener.onStatus(AdStatus.LOAD_SUCCESS)
        }
        return true
    }

    fun cacheCount(position: String): Int = ready[position]?.get() ?: 0

    /**
     * Hands out an ad of [position] that reports to [listener]: a ready one, or one loaded now
     * (reported LOAD_SUCCESS first); null, after ERROR, for a blank position.
     */
    fun take(position: String, listener: AdActivity.Listener): NativeAd? {
        if (position.isBlank()) {
            listener.onStatus(AdStatus.ERROR)
            return null
        }
        val count = ready[position]
        if (count == null || count.getAndUpdate { if (it > 0) it - 1 else 0 } == 0) {
            listener.onStatus(AdStatus.LOAD_SUCCESS)
        }
        return NativeAd(position, listener)
    }
}
