/*
 * Converts a raw status value from the activity launcher into one AdListener call, after logging
 * it; AdManager.loadAd wraps it in a StatusCallback.
 */
package app.ad.adapter

import app.ad.function.Consumer
import app.base.log.VLog
import com.mckj.api.biz.ad.entity.ad.AdStatus

/**
 * 用于分发广告回调
 */
class StatusDispatcher<T> constructor(private val listener: AdListener) : Consumer<T> {

    override fun accept(value: T) {
        // Nullable cast: null passes and is dispatched as an error below, while a non-AdStatus
        // value throws ClassCastException.
        val status = value as AdStatus?
        VLog.scoped("AdController:").apply {
            log("showVideoda: status ["
                .plus(status)
                .plus("]"))
        }

        when (status) {
            AdStatus.CLICK -> listener.onClick()
            AdStatus.ERROR -> listener.onError("视频播放失败")
            AdStatus.LOAD_END -> listener.onLoadEnd()
            AdStatus.LOAD_SUCCESS -> listener.onLoadSuccess()
            AdStatus.CLOSE -> listener.onClose()
            AdStatus.NORMAL -> listener.onNormal()
            AdStatus.REWARD -> listener.onReward()
            null -> listener.onError("视频播放失败")
            // 其余状态同样按加载成功处理
            else -> listener.onLoadSuccess()
        }
    }
}
