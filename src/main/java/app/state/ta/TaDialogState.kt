/*
 * Lets the TA scene's dialog through only when TaHandle.checkBaseCondition returns. An
 * AdsException it throws is logged with its code and message and turns into false.
 */
package app.state.ta

import app.base.log.VLog
import app.state.TriggerState
import app.trigger.ta.TaHandle
import com.tz.gg.pipe.AdsException

/** The TA scene's state: its conditions are [TaHandle.checkBaseCondition]'s. */
class TaDialogState : TriggerState() {

    override suspend fun check(): Boolean {
        return try {
            TaHandle.checkBaseCondition()
            true
        } catch (e: AdsException) {
            VLog.scoped("scenes_ta").log("not shown: ${e.code} ${e.message}")
            false
        }
    }
}
