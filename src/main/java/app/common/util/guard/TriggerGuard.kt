package app.common.util.guard

import com.app.common.config.FeatureSwitch

/** Holds every scene trigger back while the app runs restricted (in review). */
object TriggerGuard {
    fun isBlocked(): Boolean = FeatureSwitch.isRestricted()
}
