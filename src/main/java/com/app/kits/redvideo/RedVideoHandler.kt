package com.app.kits.redvideo

import android.app.Activity
import app.common.core.util.stat.Analytics

/** Handles a link to the red-envelope video; this build holds no such page, so it records the entry. */
class RedVideoHandler {

    fun open(activity: Activity) {
        Analytics.onEvent("app_redvideo_open", mapOf("from" to activity.javaClass.simpleName))
    }

    companion object {
        val instance = RedVideoHandler()
    }
}
