/*
 * Declares a news tab extending NewsTab2 that decides at runtime whether to show itself. isVisible
 * first tests a feature restriction and then three Checker gates. Each Checker gate records a
 * blocked marker with 3 and logs an encoded reason before hiding the tab. createFragment first
 * enables a KL fetched through Router and then returns the news route factory.
 */
package app.home.tabs

import android.toolbox.app.R
import androidx.fragment.app.Fragment
import app.base.lib.core.app.holder.AppHolder
import app.nav.Router
import com.app.common.config.TabConfigRepository
import router.core.api.provider.PageProvider as Factory
import app.common.core.nav.route.Route as RouteFragmentFactory
import com.app.common.config.FeatureSwitch
import app.base.log.VLog as Logger
import app.common.core.util.Checker
import com.tz.gg.pipe.kl.KL

class NewsTab : NewsTab2() {


    /**
     * The first matching branch wins, so the restriction check runs before any block marker is
     * written. The tab shows only when no earlier branch matches and the tab config has entry "4".
     */
    override fun isVisible(): Boolean = when {
        FeatureSwitch.isRestricted() -> {
            Logger.tag("tab").d("adt, ignore HFP news")
            false
        }

        // This tab passes 3 to the mark calls, where VideoTab passes 4 for the same checks.
        Checker.isBlockedRegion(AppHolder.baseAppComponent.region) -> {
            Checker.markBlockedSource(3)
            // byteArrayOf builds a new array on every evaluation, so the in-place rewrite in
            // xorDecode leaves no shared state behind.
            Logger.log("n ${(xorDecode(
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
            Checker.markBlockedDevice(3)
            Logger.log("n ${(xorDecode(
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
            Checker.markBlockedNetwork(3)
            Logger.log("n ${(xorDecode(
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

        TabConfigRepository.find("4") != null -> true

        else -> false
    }

    /**
     * The safe cast skips setEnabled when navigation returns null, but a non-null object of
     * another type throws ClassCastException.
     */
    override fun createFragment(): Factory<Fragment> {
        (Router.navigation("/kls/kl") as KL?)?.setEnabled(true)
        return RouteFragmentFactory("/dazibao/fragment/news")
    }

    override fun getType(): Int = 800
    override fun getIcon(): Int = R.drawable.a8_

}

/** Reverses the chained XOR on [bytes] in place and decodes them as UTF-8. */
private fun xorDecode(bytes: ByteArray, key: Int): String {
    // Walking from the end lets each byte be XORed with its predecessor before that predecessor is
    // itself restored; index 0 is then unmasked with the key.
    for (i in bytes.size - 1 downTo 1) {
        bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
    }
    bytes[0] = (bytes[0].toInt() xor key).toByte()
    return String(bytes, Charsets.UTF_8)
}
