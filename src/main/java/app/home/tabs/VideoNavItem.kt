/*
 * Declares a routed tab on VideoTab rather than NavItem, with visibility decided in isEnabled.
 * That method tries restricted mode first, then Checker's source, device and network checks in
 * that order, and consults tab config "3" only when none matches; a matching check is marked with
 * 5 and logged, never enabling the tab.
 */
package app.home.tabs

import android.shell.app.R

import androidx.fragment.app.Fragment

import router.core.api.provider.PageProvider

import app.common.core.nav.route.Route

import app.common.core.nav.tab.item.VideoTab

import com.app.common.config.FeatureSwitch

import app.common.core.util.Checker

import com.app.common.config.TabConfigRepository

import app.base.log.VLog

import app.base.lib.core.app.holder.AppHolder

class VideoNavItem : VideoTab() {

    override fun getType(): Int {
        return 801
    }

    override fun route(): PageProvider<Fragment>? {
        return Route("/dazibao/fragment/video")
    }

    override fun iconRes(): Int {
        return R.drawable.ic_nav_video
    }

    /**
     * Returns true only when not restricted, no source, device or network check matches, and the
     * tab config has "3"; every other path returns false.
     */
    override fun isEnabled(): Boolean {
        if (FeatureSwitch.isRestricted()) {
            // Restricted mode skips every Checker call, so no mark is recorded in this case.
            VLog.tag("tab").info("at, ignore HFP ns")
        } else {
            val component = AppHolder.baseAppComponent
            // The branches are exclusive: the first check that matches records its mark and ends
            // the chain, so later checks are neither run nor marked.
            if (Checker.isBlockedSource(component.application())) {
                Checker.markBlockedSource(5)
                // the log text is stored masked and unmasked here
                val bytes = byteArrayOf(60, 80, 63, 92, 55, 117, 12, 94)
                // Runs from the last index down so each byte is XORed with its neighbour's
                // still-unchanged value; running upward would mix in bytes already changed. Index
                // 0 has no neighbour and is XORed with a fixed key instead.
                for (i in bytes.size - 1 downTo 1) {
                    bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
                }
                bytes[0] = (bytes[0].toInt() xor 94).toByte()
                VLog.debug("v " + String(bytes, Charsets.UTF_8))
            } else if (Checker.isBlockedDevice()) {
                Checker.markBlockedDevice(5)
                val bytes = byteArrayOf(-51, -95, -50, -83, -58, -124, -3, -81, -99)
                for (i in bytes.size - 1 downTo 1) {
                    bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
                }
                bytes[0] = (bytes[0].toInt() xor 175).toByte()
                VLog.debug("v " + String(bytes, Charsets.UTF_8))
            } else if (Checker.isBlockedNetwork()) {
                Checker.markBlockedNetwork(5)
                val bytes = byteArrayOf(-127, -19, -126, -31, -118, -56, -79, -29, -48)
                for (i in bytes.size - 1 downTo 1) {
                    bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
                }
                bytes[0] = (bytes[0].toInt() xor 227).toByte()
                VLog.debug("v " + String(bytes, Charsets.UTF_8))
            } else if (TabConfigRepository.find("3") != null) {
                return true
            }
        }
        return false
    }
}
