package app.base.callback

/** Told each result of a running job, such as the stage an upload has reached. */
interface ResultConsumer {
    fun accept(result: String)
}
