package app.ad

/** A result the popup's ad checks post, with its [code], [msg] and [data]. */
class LiveDataResult<T>(val code: Int, val msg: String, val data: T) {
    override fun toString() = "LiveDataResult(code=$code, msg=$msg, data=$data)"
}
