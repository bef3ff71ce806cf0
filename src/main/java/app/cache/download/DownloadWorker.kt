package app.cache.download

import java.util.concurrent.BlockingQueue

/** A thread that runs the jobs of [queue] one after another until it is told to quit. */
class DownloadWorker(private val queue: BlockingQueue<DownloadJob>) : Thread() {

    @Volatile
    private var quit = false

    init {
        isDaemon = true
    }

    override fun run() {
        while (!quit) {
            val job = try {
                queue.take()
            } catch (e: InterruptedException) {
                continue
            }
            if (!job.isCancelled) job.task.run()
        }
    }

    fun quit() {
        quit = true
        interrupt()
    }
}
