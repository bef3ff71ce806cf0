package app.common.stat.audit

import com.app.common.config.FeatureSwitch

/** On while the app runs restricted (in review): then no ad is shown. */
object AuditSwitch {
    fun isOn(): Boolean = FeatureSwitch.isRestricted()
}
