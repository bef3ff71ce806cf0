package app.cache.download

/**
 * A queued [task]; jobs run by their request's priority, then in the order of their [sequence].
 * A job called off before it runs leaves the queue and is reported as onCancel.
 */
class DownloadJob(val task: DownloadTask, val what: Int, private val callback: DownloadManager.Callback) :
    CancelableTask, Comparable<DownloadJob> {

    var sequence: Int = 0

    @Volatile
    private var cancelled = false

    override val isCancelled: Boolean get() = cancelled

    override fun cancel() {
        if (cancelled) return
        cancelled = true
        if (callback.queue?.remove(this) == true) callback.onCancel(what)
    }

    override fun compareTo(other: DownloadJob): Int {
        val byPriority = task.request.priority.compareTo(other.task.request.priority)
        return if (byPriority != 0) byPriority else sequence.compareTo(other.sequence)
    }
}
