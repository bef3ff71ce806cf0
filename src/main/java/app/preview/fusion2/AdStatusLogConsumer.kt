/*
 * Writes each ad status it receives to the debug log under the "preview::" tag.
 */
package app.preview.fusion2

import com.mckj.api.biz.ad.entity.ad.AdStatus
import app.ad.function.Consumer
import app.base.log.VLog

private const val TAG = "preview::"

object AdStatusLogConsumer : Consumer<AdStatus> {

    override fun accept(adStatus: AdStatus) {
        VLog.scoped(TAG).d("预览页加载广告, adStatus: $adStatus")
    }
}
