/*
 * Downloads a URL into a directory over OkHttp and reports start, progress, completion or errors
 * to a DownloadListener. If the request is cacheable, it resumes from a partial ".download" temp
 * file with a Range header. download names the temp file, sends the request and restarts from byte
 * 0 unless the server answers 206. It then checks the directory, the status code, any existing
 * final file and the free space before it streams the body into the temp file and renames it. When
 * a response was received, the cache for the directory then records whichever of the temp or final
 * file exists.
 */
package app.cache.download

import android.os.StatFs
import android.text.TextUtils
import app.cache.manager.CacheManager
import app.cache.util.CacheLog
import app.cache.util.FileUtils
import com.lz.bb.lib_cache.error.NetworkError
import com.lz.bb.lib_cache.error.ServerError
import com.lz.bb.lib_cache.error.StorageReadWriteError
import com.lz.bb.lib_cache.error.StorageSpaceNotEnoughError
import com.lz.bb.lib_cache.utils.NetUtils
import java.io.BufferedInputStream
import java.io.File
import java.io.RandomAccessFile
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.internal.headersContentLength

class FileDownloader {

    init {
        OkHttpClient()
    }

    /**
     * Checks that a network is available and makes sure [dir] exists as a directory.
     *
     * @param dir the directory path.
     * @throws NetworkError if no Wi-Fi, wired or mobile network is connected.
     * @throws StorageReadWriteError if the directory cannot be created.
     */
    @Synchronized
    @Throws(NetworkError::class, StorageReadWriteError::class)
    fun ensureDirectory(dir: String) {
        // The network check runs before any storage work, so an offline device fails with
        // NetworkError even when the directory is fine.
        val connected = NetUtils.isConnected(NetUtils.NetType.Wifi)
                || NetUtils.isConnected(NetUtils.NetType.Wired)
                || NetUtils.isConnected(NetUtils.NetType.Mobile)
        if (!connected) {
            throw NetworkError("Network is not available, please check network and permission: " +
                    "INTERNET, ACCESS_WIFI_STATE, ACCESS_NETWORK_STATE.")
        }

        var success = false
        // An empty path leaves success false and ends in StorageReadWriteError; a regular file at
        // the path is deleted and replaced by a directory, and mkdirs decides the result.
        if (!TextUtils.isEmpty(dir)) {
            val file: File = File(dir)
            success = if (file.exists()) {
                if (file.isDirectory) true else {
                    file.delete()
                    file.mkdirs()
                }
            } else {
                file.mkdirs()
            }
        }
        if (!success) {
            throw StorageReadWriteError("SD card isn't available, please check SD card and permission: " +
                    "WRITE_EXTERNAL_STORAGE.\nYou must pay attention to Android6.0 RunTime Permissions: \n" +
                    "Failed to create folder: " + dir)
        }
    }

    /**
     * Downloads [request] into its directory, resuming a partial download when possible,
     * and reports progress to [listener].
     *
     * @param taskId the task id.
     * @param request download task object.
     * @param listener listener callback.
     */
    @Suppress("LocalVariableName")
    fun download(taskId: Int, request: DownloadRequest,
                 listener: DownloadListener?) {
        CacheLog.debug("downloader", "download url [${request.url}]")

        // Each call builds its own client with 10-second connect, write and read timeouts.
        val okHttpClient = OkHttpClient().newBuilder()
            .connectTimeout(10L, TimeUnit.SECONDS)
            .writeTimeout(10L, TimeUnit.SECONDS)
            .readTimeout(10L, TimeUnit.SECONDS)
            .build()

        var realFileName: String
        val requestBuilder = Request.Builder()

        val urlString = request.url
        val dir = request.fileDir
        // The text after the first '.' counts as the extension only when that dot comes after the
        // first '/' and at most five characters follow it, e.g. "a/b.mp4" (dot at 3, length 7)
        // gives "mp4"; otherwise it is empty.
        val extension: String = urlString.indexOf('.').let {
            if (it != -1 && it > urlString.indexOf('/') && it + 2 + 4 > urlString.length) {
                urlString.substring(it + 1, urlString.length)
            } else ""
        }
        // The temp name is fileName plus ".download" when no extension was found, otherwise the
        // part of fileName before its first '.' plus ".download", e.g. "clip.mp4" becomes
        // "clip.download".
        val tempName: String = if (extension.isEmpty()) {
            request.fileName + ".download"
        } else {
            val file_name_before: String =
                request.fileName.substring(0, request.fileName.indexOf("."))
            "$file_name_before.download"
        }
        var tempFile: File = File(dir, tempName)
        var currentLength: Long = tempFile.length()
        // Resuming needs a cacheable request and a non-empty temp file, e.g. 1,000 bytes on disk
        // sends "bytes=1000-"; otherwise any stale temp file is removed and the download starts
        // from zero.
        if (request.cacheable && (tempFile.exists()) && (currentLength > 0L)) {
            requestBuilder.addHeader("Range", "bytes=${currentLength}-")
        } else {
            FileUtils.deleteFile(tempFile)
            currentLength = 0L
        }
        requestBuilder.url(request.url)
        // A failed call is reported as an error and leaves the response null, so nothing below
        // runs.
        var response: Response? = try {
            okHttpClient.newCall(requestBuilder.build()).execute()
        } catch (e: Exception) {
            listener?.onError(taskId, e)
            null
        }

        // Any answer but 206 (partial content) carries the whole file, so the resume offset is
        // dropped and writing starts at byte 0 of a fresh temp file.
        if (response?.code != 206) { // Server did not send the requested range.
            FileUtils.deleteFile(tempFile)
            currentLength = 0L
        }

        response?.also {
            realFileName = request.fileName
            // A fileName without '.' takes its extension from the first Content-Type header after
            // its '/', e.g. "video/mp4" turns "clip" into "clip.mp4"; with no header or no '/' the
            // name is kept.
            realFileName = if (realFileName.indexOf(".") == -1) {
                val contentType = it.headers("Content-Type")

                if (contentType.isEmpty()) {
                    realFileName
                } else {
                    var extensionByFile: String? = null

                    val splitIndex: Int = contentType[0].indexOf("/")
                    if (splitIndex != -1) {
                        extensionByFile = contentType[0].substring(splitIndex + 1, contentType[0].length)
                    }

                    if (extensionByFile != null) {
                        realFileName = "$realFileName.$extensionByFile"
                    }
                    realFileName
                }
            } else {
                realFileName
            }
            // The request is updated so later users of it see the final file name.
            request.fileName = realFileName
            val realFile = File(dir, "$realFileName")
            val code: Int = it.code

            var rf: RandomAccessFile? = null
            try {
                CacheLog.debug("downloader", "real file name [$realFileName]")
                // The directory is checked only now, inside the try, so a NetworkError or
                // StorageReadWriteError reaches the listener through onError like any other
                // failure.
                ensureDirectory(dir)
                if (code >= 400) {
                    throw ServerError("Download failed, the server response code is " +
                            "$code : $urlString")
                }

                CacheLog.debug("downloader", "----------Response Start [$taskId]----------")
                val byteCount: Long = it.headersContentLength()
                // Resumed bytes plus the remaining body length, e.g. 1,000 on disk plus a
                // Content-Length of 4,000 gives 5,000. Without a Content-Length (-1) it stays 0,
                // unknown.
                val totalLength: Long = if (byteCount == -1L) 0L else currentLength + byteCount

                // An existing final file ends the call unless forceRedownload is set: the listener
                // gets a resumed start with both sizes equal to the file length, 100% at speed 0,
                // then completion. The return still runs the finally block.
                if (realFile.exists()) {
                    if (request.forceRedownload) { // Delete the old file.
                        FileUtils.deleteFile(realFile)
                    } else {
                        listener?.run { onStart(taskId, true,
                            realFile.length(), realFile.length()) }
                        listener?.run { onProgress(taskId, 100, realFile.length(), 0L) }
                        CacheLog.debug("downloader", "-------Download finish [$taskId]-------")
                        listener?.run { onComplete(taskId, realFile.absolutePath) }
                        return
                    }
                }

                // If StatFs cannot be built, availableSize stays 0, so only a download of unknown
                // size (total 0) passes the space check.
                var availableSize: Long = 0L
                val stat: StatFs? = try {
                    StatFs(dir)
                } catch (e: Exception) {
                    null
                }
                if (stat != null) {
                    val blockSize: Long = stat.blockSizeLong
                    availableSize = stat.availableBlocksLong * blockSize
                }
                // Free space is compared with the full total, resumed bytes included, not just the
                // bytes still to come.
                if (availableSize >= totalLength) {
                    // A request cancelled before streaming returns without any listener call.
                    if (request.isCancelled) {
                        CacheLog.warn("downloader", "Download handle is canceled.")
                        return
                    }

                    CacheLog.debug("downloader", "-------Download start [$taskId]-------")
                    listener?.run { onStart(taskId, (currentLength > 0L),
                        currentLength, totalLength) }

                    // "rws" writes each chunk and the file metadata synchronously. The seek puts
                    // new bytes right after the resumed ones, or at 0 for a fresh file.
                    rf = RandomAccessFile(tempFile, "rws")
                    rf.seek(currentLength)

                    val buf = ByteArray(8192)
                    var close: Boolean = false

                    // last and delta form the speed window: bytes received since the last speed
                    // report and when it began.
                    var last = System.currentTimeMillis()
                    var len: Int
                    var percent = 0
                    var delta: Long = 0
                    var speed: Long = 0
                    val bis = BufferedInputStream(it.body?.byteStream())
                    while (bis.read(buf).also { len = it } != -1) {
                        if (request.isCancelled) {
                            close = true
                            break
                        }

                        rf.write(buf, 0, len)

                        currentLength += len
                        delta += len

                        val current = System.currentTimeMillis()
                        val totalTime = (current - last).coerceAtLeast(1L)
                        // Speed is in bytes per second, e.g. 60,000 bytes over 300 ms gives
                        // 200,000. totalTime is at least 1 ms, so the division never hits zero.
                        val currentSpeed = 1000 * delta / totalTime
                        val hasSpeedChange = (speed != currentSpeed)
                        val thresholdReached = (totalTime >= 300)

                        // Report progress; a new speed is reported only once it changed and at least 300 ms passed.
                        if (totalLength != 0L) {
                            // E.g. 2,500 of 5,000 bytes gives 50. The cap keeps the value at 100
                            // if the body runs longer than Content-Length announced.
                            var newPercent: Int = (100 * currentLength / totalLength).toInt()
                            if (newPercent > 100) newPercent = 100;
                            // With a known total there are three cases. A changed percent with a
                            // due speed update reports both and restarts the window. A speed
                            // update that is not due reports only a changed percent, with the old
                            // speed. A due update with an unchanged percent reports the old
                            // percent with the new speed. Without a speed report the window is not
                            // reset, so delta keeps growing.
                            if (newPercent != percent && (hasSpeedChange && thresholdReached)) {
                                listener?.run { onProgress(taskId, newPercent, currentLength, currentSpeed) }
                                last = System.currentTimeMillis()
                                delta = 0
                                speed = currentSpeed
                            } else if (!(hasSpeedChange && thresholdReached)) {
                                if (newPercent != percent) {
                                    listener?.run { onProgress(taskId, newPercent,
                                        currentLength, speed) }
                                }
                            } else {
                                listener?.run { onProgress(taskId, percent, currentLength, currentSpeed) }
                                last = System.currentTimeMillis()
                                delta = 0
                                speed = currentSpeed
                            }
                            percent = newPercent
                        } else {
                            // With an unknown total, percent stays 0 and every chunk reports
                            // progress, with a fresh speed only when the update is due.
                            if (hasSpeedChange && thresholdReached) {
                                listener?.run { onProgress(taskId, percent, currentLength, currentSpeed) }
                                last = System.currentTimeMillis()
                                delta = 0
                                speed = currentSpeed
                            } else {
                                listener?.run { onProgress(taskId, percent, currentLength, speed) }
                            }
                        }
                    }

                    // The flag only drives this log line; the rename below is decided by the
                    // request's own cancelled state.
                    if (close) {
                        CacheLog.info("downloader", "Download handle is canceled.")
                    }

                    // A cancelled download leaves the temp file in place for a later resume;
                    // otherwise the temp file is renamed and onComplete gets the final path.
                    if (!request.isCancelled) {
                        tempFile.renameTo(realFile)
                        CacheLog.debug("downloader", "-------Download finish [$taskId]-------")
                        listener?.run { onComplete(taskId, realFile.absolutePath) }
                    }
                } else {
                    throw StorageSpaceNotEnoughError("The folder is not enough space to save the downloaded file: $dir.")
                }
            } catch (e: Exception) {
                CacheLog.error("downloader", "----------Exception End [$taskId]----------\n${e.message}")
                listener?.onError(taskId, e)
            } finally {
                CacheLog.info("downloader", "----------Response End [$taskId]----------")
                // A failure while closing the file is ignored, so the response is still closed and
                // the cache still updated.
                try {
                    rf?.close()
                } catch (e: Exception) {
                }
                // Closing the response lets its connection go, also when the body was not read.
                it.close()
                // If a cache exists for the directory, a remaining temp file is stored under
                // tempName. Otherwise the temp entry is dropped and the finished file is stored
                // under realFileName.
                CacheManager.get().getCache(dir)?.let { now ->
                    if (tempFile.exists()) {
                        now.put(tempName, tempFile)
                    } else if (realFile.exists()) {
                        now.remove(tempName)
                        now.put(realFileName, realFile)
                    }
                }
            }
        }
    }
}
