/*
 * Switches the status bar's icon colour by setting or clearing the light-status-bar flag on the
 * window's decor view, leaving its other system UI flags as they are. Both named forms call
 * update.
 */
package com.app.core.statusbar

import android.app.Activity
import android.view.View

/** Dark status-bar icons over a light page, light icons otherwise. */
object StatusBarStyle {

    fun update(activity: Activity, lightPage: Boolean) {
        val decor = activity.window.decorView
        decor.systemUiVisibility = if (lightPage) {
            decor.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        } else {
            decor.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
        }
    }

    fun setLightMode(activity: Activity, lightPage: Boolean) = update(activity, lightPage)

    fun setStatusBarDarkFont(activity: Activity, darkFont: Boolean) = update(activity, darkFont)
}
