package app.cache.download

/** Work that can be called off. */
interface CancelableTask {
    fun cancel()
    val isCancelled: Boolean
}
