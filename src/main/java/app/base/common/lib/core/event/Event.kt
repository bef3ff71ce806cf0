package app.base.common.lib.core.event

/** The outcome of a background job, posted to its listeners: whether it succeeded, and its data. */
class Event<T>(private val success: Boolean, val data: T?) {
    fun isSuccess() = success
}
