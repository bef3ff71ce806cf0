package app.ad.manager.event

import com.mckj.api.biz.ad.entity.ad.AdStatus

/**
 * What happened to an ad ([status], also read as [type]) and the data it concerns.
 */
class AdEvent<T>(val status: AdStatus, val data: T) {
    val type: AdStatus get() = status

    override fun toString() = "AdEvent(status=$status, data=$data)"
}
