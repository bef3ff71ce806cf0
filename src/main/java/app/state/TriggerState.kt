package app.state

/** The state a trigger is in when it fires: [check] tells whether its conditions hold. */
abstract class TriggerState {
    abstract suspend fun check(): Boolean
}
