package com.app.common.config

/**
 * Switches that the remote config sets. While restricted, the tabs flagged to hide are left out
 * and the feed tabs stay hidden.
 */
object FeatureSwitch {

    @Volatile
    var restricted = false

    fun isRestricted() = restricted
}
