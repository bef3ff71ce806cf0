// Stand-in for the ad SDK's mapping of ad source names to the names shown (a private SDK, not
// served): the SDK fills it from its configuration; here it starts empty.
package com.ads.unlock.config.mapping

object AdNameMapping {
    val adNameMap = HashMap<String, String>()
}
