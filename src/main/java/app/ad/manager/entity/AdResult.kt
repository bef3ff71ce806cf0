package app.ad.manager.entity

import com.mckj.api.biz.ad.entity.ad.AdStatus

/** A status of the ad [item], with a message for errors. */
class AdResult<T>(val item: T, val status: AdStatus, val msg: String? = null) {
    override fun toString() = "AdResult(item=$item, status=$status, msg=$msg)"
}
