/*
 * Callbacks a download reports through, covering start, progress, completion path, cancellation
 * and error.
 */
package app.cache.download

interface DownloadListener {
    fun onProgress(what: Int, progress: Int, current: Long, speed: Long)
    fun onCancel(id: Int)
    fun onStart(id: Int, isResume: Boolean, loaded: Long, total: Long)
    fun onComplete(id: Int, path: String?)
    fun onError(id: Int, tr: Exception?)
}
