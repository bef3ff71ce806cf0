package app.cache.download

/** Downloads [request] as download [what], reporting to [listener]; a call-off is reported as onCancel. */
class DownloadTask(val what: Int, val request: DownloadRequest, private val listener: DownloadListener) : Runnable {

    override fun run() {
        FileDownloader().download(what, request, listener)
        if (request.isCancelled) listener.onCancel(what)
    }
}
