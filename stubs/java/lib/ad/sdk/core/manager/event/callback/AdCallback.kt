/*
 * Stand-in for the private ad SDK's callback of an ad page (lib.ad.sdk, not served): what the
 * page's opener hears of its ad.
 */
package lib.ad.sdk.core.manager.event.callback

interface AdCallback {
    fun onAdShow()
    fun onAdClick()
    fun onAdClose()
    fun onAdFail()
}
