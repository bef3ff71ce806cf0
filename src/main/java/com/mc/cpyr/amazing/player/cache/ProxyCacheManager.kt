package com.mc.cpyr.amazing.player.cache

import android.content.Context
import java.io.File
import java.net.URL
import java.security.MessageDigest
import java.util.concurrent.Executors

/**
 * The players' video cache: a video that was played once plays from its disk copy; the first play
 * streams it while a copy is saved.
 */
class ProxyCacheManager private constructor(context: Context) {

    companion object {
        private var manager: ProxyCacheManager? = null
        private val saver = Executors.newSingleThreadExecutor()

        @JvmStatic
        @Synchronized
        fun get(context: Context) = manager ?: ProxyCacheManager(context.applicationContext).also { manager = it }
    }

    private val dir = File(context.cacheDir, "video_proxy")

    fun getProxyUrl(url: String): String {
        if (!url.startsWith("http")) return url
        val name = MessageDigest.getInstance("MD5").digest(url.toByteArray()).joinToString("") { "%02x".format(it) }
        val file = File(dir, name)
        if (file.exists()) return file.absolutePath
        saver.execute {
            runCatching {
                dir.mkdirs()
                val part = File(dir, "$name.part")
                URL(url).openStream().use { input -> part.outputStream().use { input.copyTo(it) } }
                part.renameTo(file)
            }
        }
        return url
    }
}
