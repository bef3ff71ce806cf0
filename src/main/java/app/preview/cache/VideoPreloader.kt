/*
 * Preloads list videos near the current position into a video_preview cache folder by queuing jobs
 * on a DownloadManager whose worker threads start in init. Each preloadAround call resets the
 * round, requests the current item and its neighbours, then items in one direction until six are
 * counted. It then cancels pending downloads that this round did not request. The listener removes
 * URLs from pendingUrls as their jobs end.
 */
package app.preview.cache

import android.os.Environment
import app.base.lib.core.app.holder.AppHolder
import app.cache.download.DownloadJob
import app.cache.download.DownloadListener
import app.cache.download.DownloadManager
import app.cache.download.DownloadRequest
import app.cache.download.DownloadTask
import app.cache.download.DownloadWorker
import app.cache.util.CacheLog
import app.cache.util.SpeedFormat
import java.io.File

/**
 * Preloads preview videos around the current position into the disk cache.
 */
class VideoPreloader(
    flightBudget: Int
) {
    /**
     * Initializers run in textual order, so this exists before init runs and the lists below are
     * created after it.
     */
    var downloader: DownloadManager = DownloadManager(flightBudget)
    /**
     * Copy of the last list passed to preloadAround; callbacks map a job's index back to its URL
     * through it.
     */
    var loadList: List<String>? = null

    init {
        // Start one worker thread per slot of the manager
        downloader.run {
            stop()
            // After stop(), every slot gets a fresh worker reading the shared queue that enqueue
            // feeds.
            for (i in workers.indices) {
                val worker = DownloadWorker(queue)
                workers[i] = worker
                worker.start()
            }
        }
    }

    val pendingUrls = ArrayList<String>(flightBudget)
    val finishedUrls = ArrayList<String>(flightBudget)
    var preloadCount: Int = 0

    /**
     * Ending a job by cancel, completion or error frees its URL to be queued again; start and
     * progress only log.
     */
    val listener = object : DownloadListener {
        override fun onCancel(what: Int) {
            pendingUrls.remove(loadList?.get(what))
            CacheLog.infoNoTag("onCancel: what:[$what]")
        }

        override fun onComplete(what: Int, filePath: String?) {
            pendingUrls.remove(loadList?.get(what))
            CacheLog.infoNoTag("onFinish: what:[$what], filePath:[$filePath]")
        }

        override fun onError(what: Int, exception: Exception?) {
            pendingUrls.remove(loadList?.get(what))
            CacheLog.infoNoTag("onDownloadError: what:[$what]")
        }

        override fun onStart(what: Int, isResume: Boolean, rangeSize: Long, allCount: Long) {
            CacheLog.infoNoTag("onStart: what:[$what], isResume:[$isResume], rangeSize:[$rangeSize], allCount:[$allCount]")
        }

        override fun onProgress(what: Int, progress: Int, fileCount: Long, speed: Long) {
            CacheLog.infoNoTag("onProgress: what:[$what], progress:[$progress], fileCount:[$fileCount], speed:[${SpeedFormat.formatSpeed(speed)}]")
        }
    }

    fun enqueue(what: Int, url: String) {
        // Status 2: the file is already in the cache
        if (buildRequest(url).status() == 2) return

        // Recorded before the pending and limit checks, so a URL already downloading survives this
        // round's cancel sweep.
        finishedUrls.add(url)
        // A URL that is already queued is not added twice but still takes one of the six slots.
        if (pendingUrls.contains(url)) {
            preloadCount += 1
            return
        }

        // At most 6 downloads per preload round
        if (preloadCount >= 6) return
        preloadCount += 1
        val manager = downloader
        val request = buildRequest(url)
        val callback = DownloadManager.Callback(listener)
        val job = DownloadJob(DownloadTask(what, request, callback), what, callback)
        // The job is linked to its callback and request and registered under the request before it
        // reaches the queue.
        job.sequence = manager.sequence.incrementAndGet()
        callback.queue = manager.queue
        val registry = manager.registry
        callback.registry = registry
        callback.job = job
        callback.request = request
        request.delegate = job
        registry.tasks.put(request, job)
        manager.queue.add(job)
        pendingUrls.add(url)
    }

    fun buildRequest(url: String): DownloadRequest {
        val diskCacheDir = AppHolder.baseAppComponent.context().run {
            if (
                Environment.MEDIA_MOUNTED == Environment.getExternalStorageState() ||
                !Environment.isExternalStorageRemovable()
            ) externalCacheDir?.absolutePath
            else cacheDir.absolutePath
        }
        val fileDir = "$diskCacheDir${File.separator}video_preview"
        val filePath = File(fileDir).absolutePath
        return DownloadRequest(url, filePath)
    }

    /**
     * Returns the cached file's path once downloaded, else the URL itself for network playback.
     */
    fun getLocalPath(url: String): String {
        val request = buildRequest(url)
        return if (request.status() == 2)
            File(request.fileDir, request.fileName).absolutePath
        else url
    }

    fun preloadAround(loads: List<String>, index: Int, fromStart: Boolean) {
        loadList = loads.toList()
        preloadCount = 0
        finishedUrls.clear()
        // Example with 10 items, index 4, fromStart true and nothing cached: 4, 3 and 5 count
        // three, then 6, 7 and 8 reach six; with fromStart false the order is 2, 1, 0.
        enqueue(index, loads[index])
        val prev = index - 1
        val next = index + 1
        if (prev >= 0) {
            enqueue(prev, loads[prev])
        }
        if (next < loads.size) {
            enqueue(next, loads[next])
        }
        if (fromStart) {
            var startIndex = next + 1
            if (startIndex < loads.size) {
                for (i in startIndex until loads.size) {
                    if (preloadCount >= 6) break
                    enqueue(i, loads[i])
                }
            }
        } else {
            var startIndex = prev - 1
            if (startIndex >= 0) {
                for (i in 0..startIndex) {
                    if (preloadCount >= 6) break
                    enqueue(startIndex - i, loads[startIndex - i])
                }
            }
        }
        // Cancel downloads that are no longer wanted in this round
        pendingUrls
            .filter { !finishedUrls.contains(it) }
            .forEach { url ->
                val task = buildRequest(url)
                // Jobs are found by comparing a freshly built request with the registry keys; the
                // URL leaves pendingUrls only through the listener callbacks.
                downloader.run {
                    registry.tasks.forEach {
                        if (task == it.key) {
                            it.value.cancel()
                        }
                    }
                }
            }
    }
}
