package app.core.config

import app.strings.decode.state.ConfigState

/**
 * The app settings of the remote config ("app" in its document): the TA scene's settings, the
 * scenes' state and plain values such as "ignoreHome". None until a config is loaded.
 */
object AppConfig {

    /** When the TA scene may show (times "HH:MM:SS"), whether it is on, and its delay after boot in seconds. */
    class TaSettings(
        private val startTime: String?,
        private val endTime: String?,
        private val enabled: Boolean?,
        val bootAt: Long?
    ) {
        fun startTime(): String? = startTime
        fun endTime(): String? = endTime
        fun enabled(): Boolean? = enabled
    }

    class Config(private val ta: TaSettings?, val state: ConfigState?, private val values: Map<String, Any?>?) {
        fun taSettings(): TaSettings? = ta
        fun getValue(key: String): Any? = values?.get(key)
    }

    @Volatile
    private var current: Config? = null

    fun current(): Config? = current

    fun update(config: Config?) {
        current = config
    }

    fun get(): AppConfig = this

    fun getValue(key: String): Any? = current?.getValue(key)
}
