/*
 * Receives an ad event record, logs its status, stores the record's cm value in AdManager.cmValue,
 * then turns the status into exactly one AdListener call. AdManager.loadAdWithFragment gives it to
 * the dialog as its consumer, so each record the dialog emits overwrites that shared value before
 * the listener hears of it.
 */
package app.ad.adapter

import app.ad.function.Consumer
import app.ad.manager.AdRecords
import app.base.log.VLog
import com.mckj.api.biz.ad.entity.ad.AdStatus

/**
 * 用于分发广告回调
 */
class AdEventDispatcher<T> constructor(private val listener: AdListener) : Consumer<T> {

    override fun accept(value: T) {
        // Any value that is not an AdRecords.Item throws ClassCastException.
        val item = value as AdRecords.Item


        VLog.scoped("AdController:").apply {
            log("showVideoda: status ["
                .plus(item.status)
                .plus("]"))
        }

        // 集团广告值
        AdManager.cmValue = (item.ad as AdRecords.Detail.Ad).cm
        VLog.scoped("AdController:").apply {
            log("showVideoda: cm ["
                .plus(AdManager.cmValue)
                .plus("]"))
        }

        when (item.status) {
            AdStatus.CLICK -> listener.onClick()
            AdStatus.ERROR -> listener.onError("视频播放失败")
            AdStatus.LOAD_END -> listener.onLoadEnd()
            AdStatus.LOAD_SUCCESS -> listener.onLoadSuccess()
            AdStatus.CLOSE -> listener.onClose()
            AdStatus.NORMAL -> listener.onNormal()
            AdStatus.REWARD -> listener.onReward()
            // 其余状态同样按加载成功处理
            else -> listener.onLoadSuccess()
        }
    }
}
