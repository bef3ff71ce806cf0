/*
 * Logs every ad event it receives and reports ad shows and clicks to Analytics under the popup
 * item's adId. Status ordinal 3 counts as a show. Ordinal 4 counts as a click, which also ends the
 * showing state in the view model and, when the activity is an AdHost, in the activity.
 */
package app.popup.task

import androidx.fragment.app.FragmentActivity
import app.ad.function.Consumer
import app.ad.manager.event.AdEvent
import app.common.core.util.stat.Analytics
import app.common.host.AdHost
import app.base.log.VLog

/**
 * 广告展示跟踪观察者
 * 记录广告事件日志，并上报广告展示与点击
 */
class AdShowTracker<T>(
    private val model: PopupScenesViewModel,
    private val activity: FragmentActivity
) : Consumer<Any?> {
    override fun accept(obj: Any?) {
        val adEvent = obj as AdEvent<*>
        val messageBytes = byteArrayOf(23, 127, 16, 103, 38, 72, 33, 76, 1, 114, 21, 53, 71, 34, 81, 36, 72, 60, 6)
        // Runs from the end down so each byte is XORed with a predecessor that is still unchanged;
        // the first byte then takes a fixed key.
        for (i in 18 downTo 1) {
            messageBytes[i] = (messageBytes[i].toInt() xor messageBytes[i - 1].toInt()).toByte()
        }
        messageBytes[0] = (100 xor messageBytes[0].toInt()).toByte()
        VLog.scoped("LockContract").log("${PopupScenesViewModel.TAG} ${String(messageBytes, Charsets.UTF_8)}$adEvent")
        when (adEvent.status.ordinal) {
            3 -> {
                Analytics.report("function_win", "ad_show", model.item.adId)
            }

            4 -> {
                Analytics.report("function_win", "ad_click", model.item.adId)

                // Only a flag that is still true is flipped, so repeated clicks change nothing.
                model.isShowing.compareAndSet(true, false)
                (activity as? AdHost)?.setShowing(false)
            }
        }
    }
}
