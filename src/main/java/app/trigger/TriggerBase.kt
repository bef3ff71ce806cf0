package app.trigger

import app.base.log.VLog
import app.coroutine.AppScope
import app.state.TriggerState
import kotlinx.coroutines.launch

/**
 * A scene trigger: [register] hooks it to its events; each event goes to [onTrigger], which shows
 * the trigger's dialog when [isTriggerable] and the conditions of a fresh [createTriggerState]
 * hold.
 */
abstract class TriggerBase {

    abstract fun getType(): String

    abstract suspend fun isTriggerable(data: Any?): Boolean

    abstract fun createTriggerState(): TriggerState

    abstract fun showDialog()

    abstract fun register()

    fun onTrigger(data: Any?) {
        AppScope.launch {
            if (isTriggerable(data) && createTriggerState().check()) {
                VLog.scoped("scenes").log("trigger ${getType()}: $data")
                showDialog()
            }
        }
    }

    /** What reports about this trigger name it by. */
    open fun getReportInfo(): String = getType()
}
