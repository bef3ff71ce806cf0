package app.common.core.util

import android.app.Application
import android.content.Context
import android.os.Build
import android.telephony.TelephonyManager
import app.base.lib.core.app.holder.AppHolder
import app.common.core.util.stat.Analytics

/**
 * Whether the feed tabs are blocked for this user: by the app's source region, the device model or
 * the mobile network operator, as the lists of the remote config name them. A blocked tab marks
 * what blocked it, with the tab's code.
 */
object Checker {

    /** The remote config's block lists. */
    class Lists(val sources: List<String>?, val devices: List<String>?, val networks: List<String>?)

    @Volatile
    var lists: Lists? = null

    fun isBlockedSource(app: Application) = isBlockedRegion(AppHolder.baseAppComponent.getRegion())

    fun isBlockedRegion(region: String?) = lists?.sources.orEmpty().contains(region)

    fun isBlockedDevice() = lists?.devices.orEmpty().contains(Build.MODEL)

    fun isBlockedNetwork(): Boolean {
        val context = AppHolder.baseAppComponent.getContext()
        val phone = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager?
        return lists?.networks.orEmpty().contains(phone?.networkOperatorName)
    }

    fun markBlockedSource(code: Int) = mark("source", code)

    fun markBlockedDevice(code: Int) = mark("device", code)

    fun markBlockedNetwork(code: Int) = mark("network", code)

    private fun mark(by: String, code: Int) = Analytics.onEvent("tab_blocked", mapOf("by" to by, "tab" to code.toString()))
}
