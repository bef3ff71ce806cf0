package app.strings.decode.state

import app.core.config.AppConfig

/**
 * The scenes' config values in [store], under the names the config lists in [names] (read by
 * index through [keys]), and the config's [text].
 */
class ConfigState(val store: Map<String, Any?>, val text: String?, val names: List<String>?) {

    companion object {
        /** The value names of the current config, by index. */
        val keys: List<String>
            get() = AppConfig.current()?.state?.names ?: emptyList()
    }
}
