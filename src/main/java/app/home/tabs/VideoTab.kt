/*
 * Declares an open video tab that gates its visibility the same way the news tab does. A feature
 * restriction or any of three Checker blocks hides it. Each Checker block first records marker 4
 * and logs an encoded reason. A tab config entry shows it. Its page comes from a route-path
 * factory, and taps are tracked in Analytics.
 */
package app.home.tabs

import android.toolbox.app.R
import androidx.fragment.app.Fragment
import app.base.lib.core.app.holder.AppHolder
import app.nav.base.NavTab
import com.app.common.config.TabConfigRepository
import router.core.api.provider.PageProvider as Factory
import app.common.core.nav.route.Route as RouteFragmentFactory
import app.common.core.util.stat.Analytics
import com.app.common.config.FeatureSwitch
import app.base.log.VLog as Logger
import app.common.core.util.Checker

open class VideoTab : NavTab() {


    override fun OnClick() {
        Analytics.track("nav_video_click")
    }

    /**
     * Branch order matters: the restriction first, then the Checker checks that record marker 4
     * before hiding. The tab shows only when the tab config has entry "3".
     */
    override fun isVisible(): Boolean {
        return when {
            FeatureSwitch.isRestricted() -> {
                Logger.tag("tab").d("at, ignore HFP ns")
                false
            }

            // The three encoded messages reuse the same byte arrays and keys as NewsTab, and only
            // the prefix letter in front of them differs.
            Checker.isBlockedRegion(AppHolder.baseAppComponent.region) -> {
                Checker.markBlockedSource(4)
                // A fresh array is passed on each evaluation because xorDecode overwrites its
                // argument.
                Logger.log("v ${(xorDecode(
                    byteArrayOf(
                        60,
                        80,
                        63,
                        92,
                        55,
                        117,
                        12,
                        94), 94))}")
                false
            }

            Checker.isBlockedDevice() -> {
                Checker.markBlockedDevice(4)
                Logger.log("v ${(xorDecode(
                    byteArrayOf(
                        -51,
                        -95,
                        -50,
                        -83,
                        -58,
                        -124,
                        -3,
                        -81,
                        -99), 175))}")
                false
            }

            Checker.isBlockedNetwork() -> {
                Checker.markBlockedNetwork(4)
                Logger.log("v ${(xorDecode(
                    byteArrayOf(
                        -127,
                        -19,
                        -126,
                        -31,
                        -118,
                        -56,
                        -79,
                        -29,
                        -48), 227))}")
                false
            }

            TabConfigRepository.find("3") != null -> true

            else -> false
        }
    }
    override fun createFragment(): Factory<Fragment> =
        RouteFragmentFactory("/open/tab/video")

    override fun getType(): Int = 3
    override fun getFragment(): Fragment? = null
    override fun getTitle(): String = "视频"
    override fun getIcon(): Int = R.drawable.psx
}

/** Reverses the chained XOR on [bytes] in place and decodes them as UTF-8. */
private fun xorDecode(bytes: ByteArray, key: Int): String {
    // Traced on a two-byte array [5, 6] with key 1: index 1 becomes 6 xor 5 = 3, then index 0
    // becomes 5 xor 1 = 4, giving [4, 3]. Being private, this copy is visible only in this file,
    // so it does not clash with the same function in NewsTab.kt.
    for (i in bytes.size - 1 downTo 1) {
        bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
    }
    bytes[0] = (bytes[0].toInt() xor key).toByte()
    return String(bytes, Charsets.UTF_8)
}
