package app.cache.download

import java.util.concurrent.BlockingQueue
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.PriorityBlockingQueue
import java.util.concurrent.atomic.AtomicInteger

/** A download queue that [workers] (as many as [flightBudget]) take jobs from. */
class DownloadManager(flightBudget: Int) {

    val queue: BlockingQueue<DownloadJob> = PriorityBlockingQueue()
    val workers = arrayOfNulls<DownloadWorker>(flightBudget)
    val sequence = AtomicInteger()
    val registry = Registry()

    /** The jobs not yet ended, by their request. */
    class Registry {
        val tasks: MutableMap<DownloadRequest, DownloadJob> = ConcurrentHashMap()
    }

    /** Stops the workers. */
    fun stop() {
        workers.forEach { it?.quit() }
    }

    /** Hands one job's statuses to [listener]; the job leaves the registry when it ends. */
    class Callback(private val listener: DownloadListener) : DownloadListener {
        var queue: BlockingQueue<DownloadJob>? = null
        var registry: Registry? = null
        var job: DownloadJob? = null
        var request: DownloadRequest? = null

        private fun end() {
            registry?.tasks?.entries?.removeIf { it.value === job }
        }

        override fun onProgress(what: Int, progress: Int, current: Long, speed: Long) =
            listener.onProgress(what, progress, current, speed)

        override fun onCancel(id: Int) {
            end()
            listener.onCancel(id)
        }

        override fun onStart(id: Int, isResume: Boolean, loaded: Long, total: Long) =
            listener.onStart(id, isResume, loaded, total)

        override fun onComplete(id: Int, path: String?) {
            end()
            listener.onComplete(id, path)
        }

        override fun onError(id: Int, tr: Exception?) {
            end()
            listener.onError(id, tr)
        }
    }
}
