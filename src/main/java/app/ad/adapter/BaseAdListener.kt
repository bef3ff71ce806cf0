package app.ad.adapter

import app.base.log.VLog

/**
 * Adds logging of error messages on top of AdListener's no-op defaults; subclasses call super to
 * keep that log.
 */
open class BaseAdListener : AdListener {
    override fun onError(msg: String) {
        VLog.scoped("adController:adapter").apply {
            log("ad status: [onError], error info: "
                .plus(msg)
            )
        }
    }

    companion object
}
