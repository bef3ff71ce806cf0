package com.mc.cpyr.amazing.module_preview.facefun.preload

import app.preview.cache.VideoPreloader

/** The feed's preloads: the videos around the shown row go to the disk cache, a cached one plays from disk. */
class VideoPreloadPool(size: Int) {

    private val preloader = VideoPreloader(size)

    /** The videos of this round's preloads. */
    val cache: MutableList<String> get() = preloader.pendingUrls

    fun getPlayUrl(url: String): String = preloader.getLocalPath(url)

    /** Preloads around [position]; [reverse] (scrolling down the list) preloads the rows after it. */
    fun setData(list: List<String?>, position: Int, reverse: Boolean) {
        if (position in list.indices) preloader.preloadAround(list.map { it.orEmpty() }, position, reverse)
    }
}
