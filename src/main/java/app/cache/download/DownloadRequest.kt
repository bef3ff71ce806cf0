/*
 * Describes one file download and its cancellation state. The constructor fills an empty fileName
 * from the URL's MD5 hash, status() probes the target file and its ".download" partial on disk,
 * and cancel and isCancelled combine a local volatile flag with an optional delegate task. equals
 * and hashCode use the same six fields, cancellation included.
 */
package app.cache.download

import app.cache.util.UrlUtils
import com.lz.bb.lib_cache.Priority
import java.io.File
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

class DownloadRequest(val url: String, val fileDir: String, // file dir
    var fileName: String = "", // filename
    val cacheable: Boolean = true, // is cacheable
    val forceRedownload: Boolean = false,
    var priority: Priority = Priority.DEFAULT) : CancelableTask {

    companion object

    /**
     * Volatile so that a cancel made on another thread is seen by the thread running the download.
     */
    @Volatile var cancelled: Boolean = false
    var delegate: CancelableTask? = null

    init {
        // 文件名为空时，用 url 的 MD5 加上后缀名作为文件名
        if (fileName.isEmpty()) {
            val ext = UrlUtils.extensionOf(url)
            val f: String
            // The URL's bytes give a 16-byte digest, so the name is 32 hex characters plus any
            // extension, for example the hash followed by ".mp4".
            try {
                val digest = MessageDigest.getInstance("MD5")
                val result = digest.digest(url.toByteArray())
                f = UrlUtils.toHex(result)
            } catch (e: NoSuchAlgorithmException) {
                throw IllegalStateException(e)
            }
            fileName = if (ext.isNotEmpty()) "$f.$ext" else f
        }
    }

    /**
     * 返回当前任务的状态：
     * 0: 未缓存
     * 1: 部分缓存
     * 2: 已经缓存
     */
    fun status(): Int {
        var status = 0
        if (cacheable) {
            try {
                // A complete file counts only when a redownload is not forced; otherwise the
                // ".download" partial file is checked next.
                if (File(fileDir, fileName).exists() && !forceRedownload) {
                    status = 2
                } else if (File(fileDir, fileName + ".download").exists()) {
                    status = 1
                }
            } catch (e: Exception) {
                // ignore error
            }
        }
        return status
    }

    /**
     * 继承equal方法，在任务在不同时候被认定为同一个任务
     */
    override fun equals(other: Any?): Boolean{
        if (other is DownloadRequest) {
            return this.url == other.url
                    && this.fileDir == other.fileDir
                    && this.fileName == other.fileName
                    && this.cacheable == other.cacheable
                    && this.forceRedownload == other.forceRedownload
                    && this.isCancelled == other.isCancelled
        } else {
            return super.equals(other)
        }
    }

    /**
     * 与equal方法重写对应
     */
    override fun hashCode(): Int {
        // Seeded with the companion object's hash, then each field compared by equals is folded in
        // with the 31 multiplier.
        var result = DownloadRequest.hashCode()
        result = 31 * result + url.hashCode()
        result = 31 * result + fileDir.hashCode()
        result = 31 * result + fileName.hashCode()
        result = 31 * result + cacheable.hashCode()
        result = 31 * result + forceRedownload.hashCode()
        result = 31 * result + isCancelled.hashCode()
        return result
    }

    override fun cancel() {
        // The delegate is cancelled before the local flag is set, and isCancelled reports true if
        // either one is cancelled.
        if (delegate != null) {
            delegate?.cancel();
        }
        cancelled = true
    }

    override val isCancelled: Boolean
        get() = cancelled || (delegate != null && delegate!!.isCancelled)

}
