// Stand-in for the ad SDK's receiver of ad statuses (a private SDK, not served).
package com.common.ad.core.status.handler

import com.mckj.api.biz.ad.entity.ad.AdStatus

interface AdStatusHandler {
    fun updateAdStatus(status: AdStatus, message: String?)
}
