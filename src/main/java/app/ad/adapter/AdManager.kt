/*
 * Shows an ad for a position, either as an activity or as a dialog fragment, and reports each
 * status to the caller's block. Both entry points ask checkAuditSwitch first; when it is on, no ad
 * is shown and the block gets REWARD then CLOSE at once. Otherwise the status flows from the
 * launcher or dialog through a dispatcher into a status adapter, which calls the block.
 */
package app.ad.adapter

import android.content.Context
import androidx.fragment.app.FragmentManager
import app.ad.launch.AdLauncher
import app.ad.launch.AdDialogFragment
import app.ad.manager.AdPositionRepository
import app.common.core.util.stat.Analytics
import app.common.stat.audit.AuditSwitch
import com.mckj.api.biz.ad.AdActivity
import com.mckj.api.biz.ad.entity.ad.AdStatus

object AdManager {

    private var auditOpen = false

    //集团广告值
    var cmValue = 0

    /**
     * 加载广告
     */
    fun loadAd(context: Context, position: String, block: (status: AdStatus) -> Unit) {
        val listener = ContextStatusAdapter(block)

        // 是否开启审核开关
        if (checkAuditSwitch(position)) {
            // REWARD is always delivered before CLOSE, so callers reacting to CLOSE have already
            // seen the reward.
            listener.onReward()
            listener.onClose()
        } else {
            val config = AdActivity.Config(position)
            AdActivity.startActivity(
                context, config,
                AdLauncher.Listener(
                    context,
                    AdLauncher.StatusCallback<AdStatus>(StatusDispatcher(listener))
                )
            )
        }
    }

    /**
     * 返回值标识审核开关是否开启
     */
    fun checkAuditSwitch(position: String): Boolean {
        val isAuditOpen = AuditSwitch.isOn()
        // 设置开关待埋点
        if (isAuditOpen) {
            // Tracked on every call while the switch is on, so each load request logs the event
            // once.
            Analytics.track("ad_audit_switch_open")
        }

        val item = AdPositionRepository.get().find(position)
        item?.type

        return isAuditOpen
    }

    /**
     * 加载广告，需要用到fragment
     *
     * @param block,只要广告有状态的回调，就会通过此闭包来回调
     */
    fun loadAdWithFragment(position: String, fragmentManager: FragmentManager, block: (status: AdStatus) -> Unit) {
        val listener = FragmentStatusAdapter(block)

        // 是否开启审核开关
        if (checkAuditSwitch(position)) {
            listener.onReward()
            listener.onClose()
        } else {
            val config = AdDialogFragment.AdConfig(position, true, false, true)
            val consumer = AdEventDispatcher<Map<String, Any?>>(listener)

            val dialog = AdDialogFragment()
            dialog.config = config
            dialog.consumer = consumer

            // 解码 fragment 的 tag 前缀
            val tagBytes = byteArrayOf(95, 59, 127, 22, 119, 27, 116, 19, 85, 39, 70, 33, 76, 41, 71, 51)
            // Runs from the last byte down so each XOR uses the unchanged byte before it; the
            // first byte is then XORed with a fixed key.
            for (index in 15 downTo 1) {
                tagBytes[index] = (tagBytes[index].toInt() xor tagBytes[index - 1].toInt()).toByte()
            }
            tagBytes[0] = (30 xor tagBytes[0].toInt()).toByte()

            dialog.show(
                fragmentManager,
                String(tagBytes, Charsets.UTF_8) + (1..100).random()
            )
        }
    }



}
