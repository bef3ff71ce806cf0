/*
 * Ad status consumer that ignores every status, for callers needing none.
 */
package app.preview.fusion2

import com.mckj.api.biz.ad.entity.ad.AdStatus
import app.ad.function.Consumer

object NoOpConsumer : Consumer<AdStatus> {
    override fun accept(adStatus: AdStatus) {
        // NO-OP
    }
}
