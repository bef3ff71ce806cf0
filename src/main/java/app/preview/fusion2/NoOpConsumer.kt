package app.preview.fusion2

import app.ad.core.status.AdStatus
import app.ad.functions.Consumer

/**
 * Ignores every ad status, for loads whose status needs no handling.
 */
object NoOpConsumer : Consumer<AdStatus> {
    override fun accept(adStatus: AdStatus) {
        // NO-OP
    }
}
