package app.cache.download

/**
 * Tasks are identified by id; the completion path and the error may be null.
 */
interface DownloadListener {
    fun onStatusUpdate(what: Int, arg1: Int, current: Long, total: Long)
    fun onStart(id: Int)
    fun onProgress(id: Int, complete: Boolean, loaded: Long, total: Long)
    fun onComplete(id: Int, path: String?)
    fun onError(id: Int, tr: Exception?)
}
