/*
 * Stand-in for the private scenes SDK's kinds of trigger (com.tz.scenes, not served): only the TA
 * scene that the app's trigger names.
 */
package com.tz.scenes.impl.common

enum class TriggerEnum(val type: String) {
    TA("ta")
}
