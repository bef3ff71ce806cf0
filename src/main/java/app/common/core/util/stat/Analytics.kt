package app.common.core.util.stat

import app.base.log.VLog

/**
 * The app's analytics facade. The analytics service itself is not part of this program: each
 * event is written to the log under the tag "stat".
 */
object Analytics {

    private val logger = VLog.scoped("stat")

    @JvmStatic
    @JvmOverloads
    fun onEvent(event: String, params: Map<String, Any?> = emptyMap()) {
        logger.log(if (params.isEmpty()) event else "$event $params")
    }

    @JvmStatic fun onEventWithParams(event: String, params: Map<String, Any?>) = onEvent(event, params)

    @JvmStatic @JvmOverloads fun track(event: String, params: Map<String, Any?> = emptyMap()) = onEvent(event, params)

    @JvmStatic @JvmOverloads fun trackEvent(event: String, params: Map<String, Any?> = emptyMap()) = onEvent(event, params)

    @JvmStatic fun reportWithParams(event: String, params: Map<String, Any?>) = onEvent(event, params)

    @JvmStatic fun report(event: String) = onEvent(event)

    /** An event with an action and its value, e.g. ("function_win", "ad_show", adId). */
    @JvmStatic fun report(event: CharSequence, action: Any?, value: Any?) = onEvent("$event $action $value")

    @JvmStatic fun ReportUtilEvent(event: String) = onEvent(event)

    @JvmStatic fun log(event: String) = onEvent(event)
}

/** Reports this event with the given parameters, e.g. "page_show".reportActivity("from" to "aged"). */
fun String.reportActivity(vararg params: Pair<String, Any?>) = Analytics.onEvent(this, mapOf(*params))
