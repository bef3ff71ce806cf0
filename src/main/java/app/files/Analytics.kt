package app.files

import app.base.report.EventReporter
import app.util.log.VLog

class Analytics {
    companion object {
        /**
         * The VLog is created only when first used.
         */
        val instanceLazy = lazy { VLog.scoped("lock_event") }

        @JvmStatic
        fun trackEvent(event: String, map: Map<String, String>) {
            // The event and its map are forwarded unchanged.
            EventReporter.reportWithParams(event, map)
        }

        @JvmStatic
        fun logEvent(event: String) {
            EventReporter.report(event)
        }
    }
}
