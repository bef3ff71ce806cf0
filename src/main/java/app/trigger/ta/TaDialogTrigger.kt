/*
 * Runs the TA dialog trigger. register() subscribes a throttled observer to the TA event channel
 * and adds an ad-event consumer to AdManager. Observed values go to onTrigger unless TriggerGuard
 * blocks them. When a plaque or video ad closes, the consumer reports an analytics event and
 * stores the close time.
 */
package app.trigger.ta

import app.ad.function.Consumer
import app.ad.manager.AdManager
import app.ad.manager.event.AdEvent
import app.ad.manager.event.data.AdData
import app.base.storage.KeyValueStore
import app.common.util.guard.TriggerGuard
import app.coroutine.AppScope
import app.files.ThrottledObserver
import app.state.TriggerState
import app.state.ta.TaDialogState
import app.common.core.util.stat.Analytics
import app.trigger.TriggerBase
import com.mckj.api.biz.ad.entity.ad.AdStatus
import com.tz.scenes.impl.common.TriggerEnum
import com.tz.scenes.impl.manager.event.TaEvent
import kotlinx.coroutines.launch

/**
 * TA 触发 - 触发逻辑
 * 作用：注册 TA 事件监听和广告关闭监听
 */
class TaDialogTrigger : TriggerBase() {
    /**
     * Built with the instance, so it already exists when register() passes it to the channel.
     */
    val pendingHandler = object : ThrottledObserver<String>() {
        override fun dispatch(value: String) {
            // 未被拦截时交给触发器处理
            if (!TriggerGuard.isBlocked()) {
                this@TaDialogTrigger.onTrigger(value)
            }
        }
    }

    override fun getType(): String {
        // 返回触发类型标识
        return TriggerEnum.TA.type
    }

    override suspend fun isTriggerable(data: Any?): Boolean {
        // 总是可以触发
        return true
    }

    override fun createTriggerState(): TriggerState {
        // 创建触发器状态
        return TaDialogState()
    }

    override fun showDialog() {
        // 启动协程进行异步处理
        AppScope.launch {
            val limiter = TaHandle.dailyLimiter
            limiter.isDailyLimited(false)
        }
    }

    override fun register() {
        // 注册事件监听
        TaEvent.channel.observe(pendingHandler)
        val adMgr = AdManager.getInstance()
        adMgr.listeners.add(eventConsumer)
    }

    /**
     * Only CLOSE events are handled; all other statuses are ignored.
     */
    val eventConsumer = Consumer<AdEvent<*>> { event ->
        // 处理广告事件
        if (event.status == AdStatus.CLOSE) {
            // The event data is assumed to be AdData; if the ad is not found, the type is null and
            // nothing is reported.
            val adData = event.data as AdData
            val ad = AdManager.getInstance()
                .findAd(adData.id)

            val t = ad?.type
            // 插屏或视频广告关闭时上报，并记录时间
            if (t == "plaque" || t == "video") {
                val topK = getReportInfo()
                val sb = StringBuilder()
                // 运行时还原的文本
                val bs = byteArrayOf(
                    -56, -87, -33, -70, -10, -105, -28, -112, -42, -93, -49, -93, -16, -104, -9, -128, -84,
                    -62, -93, -50, -85, -106
                )
                // Runs from index 21 down to 1, XOR-ing each byte with its predecessor while that
                // predecessor is still unchanged. Going upward would use bytes that were already
                // changed.
                var i = 21
                while (i >= 1) {
                    bs[i] = (bs[i].toInt() xor bs[i - 1].toInt()).toByte()
                    i--
                }
                // Byte 0 has no predecessor, so it is XORed with a fixed constant instead.
                bs[0] = (bs[0].toInt() xor 0xBB).toByte()
                sb.append(String(bs, Charsets.UTF_8))
                Analytics.report(sb, adData.id, topK)
                // Saves the close time in epoch milliseconds under TaHandle's key.
                KeyValueStore.putLong(
                    TaHandle.encodedLabelE,
                    System.currentTimeMillis()
                )
            }
        }
    }
}
