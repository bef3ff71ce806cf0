/*
 * Logs each ad event for the lock popup and, on status ordinal 2, asks AdManager whether an ad is
 * cached under lockKey and posts that answer to the view model's liveData. Any other status is
 * only logged.
 */
package app.popup.task

import app.ad.LiveDataResult
import app.ad.function.Consumer
import app.ad.manager.event.AdEvent
import app.ad.manager.AdManager
import app.base.log.VLog

/**
 * 锁屏结果观察者
 * 监听广告事件，并发布广告是否可用的结果
 */
class LockResultObserver<T>(
    private val viewModel: PopupScenesViewModel,
    private val lockKey: String
) : Consumer<Any?> {
    override fun accept(obj: Any?) {
        val adEvent = obj as AdEvent<*>
        val messageBytes = byteArrayOf(
            -121, -24, -119, -19, -95, -59, -68, -2, -101, -3, -110, -32, -123, -60, -96, -102, -70, -37, -65,
            -19, -120, -5, -114, -30, -106, -84
        )
        // Each byte is XORed with the still-unchanged byte before it, so the loop must run from
        // the end toward the start.
        for (i in 25 downTo 1) {
            messageBytes[i] = (messageBytes[i].toInt() xor messageBytes[i - 1].toInt()).toByte()
        }
        messageBytes[0] = (235 xor messageBytes[0].toInt()).toByte()
        VLog.scoped("LockContract").log("${PopupScenesViewModel.TAG} ${String(messageBytes, Charsets.UTF_8)}$adEvent")
        when (adEvent.status.ordinal) {
            2 -> {
                val isAvailable = AdManager.getInstance()
                    .hasCachedAd(lockKey)
                // Both branches carry code 0 and the message "success", so observers must read the
                // boolean to learn whether an ad is available.
                viewModel.liveData.value =
                    if (isAvailable) {
                        LiveDataResult(0, "success", true)
                    } else {
                        LiveDataResult(0, "success", false)
                    }
            }
        }
    }
}
