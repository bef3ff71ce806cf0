/*
 * Exposes static entry points that pass an event name, with or without a string parameter map, to
 * EventReporter. instanceLazy creates a VLog scoped to "lock_event" on its first access.
 */
package app.files

import app.common.core.util.stat.Analytics as EventReporter
import app.base.log.VLog

class Analytics {
    companion object {
        val instanceLazy = lazy { VLog.scoped("lock_event") }

        @JvmStatic
        fun trackEvent(event: String, map: Map<String, String>) {
            EventReporter.reportWithParams(event, map)
        }

        @JvmStatic
        fun logEvent(event: String) {
            EventReporter.report(event)
        }
    }
}
