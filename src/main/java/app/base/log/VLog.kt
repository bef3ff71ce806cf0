package app.base.log

import android.util.Log

/**
 * The app's logger: writes through android.util.Log, either directly (tag "VLog") or through a
 * [Logger] made for one tag.
 */
object VLog {

    private const val TAG = "VLog"

    class Logger(val tag: String = TAG) {
        fun log(msg: String) = d(msg)
        fun d(msg: String) {
            Log.d(tag, msg)
        }
        fun debug(msg: String) = d(msg)
        fun logDebug(msg: String) = d(msg)
        fun i(msg: String) {
            Log.i(tag, msg)
        }
        fun info(msg: String) = i(msg)
        fun logInfo(msg: String) = i(msg)
        fun e(msg: String) {
            Log.e(tag, msg)
        }
        fun error(msg: String) = e(msg)
        fun error(t: Throwable, msg: String) {
            Log.e(tag, msg, t)
        }
    }

    private val default = Logger()

    @JvmStatic fun scoped(tag: String) = Logger(tag)
    @JvmStatic fun tag(tag: String) = Logger(tag)
    @JvmStatic fun forTag(tag: String) = Logger(tag)
    @JvmStatic fun forKey(key: String) = Logger(key)
    @JvmStatic fun create(tag: String) = Logger(tag)
    @JvmStatic fun createLogger(tag: String) = Logger(tag)
    @JvmStatic fun getLogger(tag: String) = Logger(tag)

    /** A logger tagged with the class name of [owner]. */
    @JvmStatic fun getLogger(owner: Any) = Logger(owner.javaClass.simpleName)

    @JvmStatic fun d(msg: String) = default.d(msg)
    @JvmStatic fun debug(msg: String) = default.d(msg)
    @JvmStatic fun i(msg: String) = default.i(msg)
    @JvmStatic fun log(msg: String) = default.d(msg)
    @JvmStatic fun log(tag: String, msg: String) = Logger(tag).d(msg)

    /** Logs [msg] under [tag], prefixed with the place it comes from. */
    @JvmStatic fun print(tag: String, origin: String, msg: String) = Logger(tag).d("$origin: $msg")

    /** Logs [prefix] followed by [value] through [logger]. */
    @JvmStatic fun logJoined(prefix: String, value: Any?, logger: Logger) = logger.log(prefix + value)
}
