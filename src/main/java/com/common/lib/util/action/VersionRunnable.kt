package com.common.lib.util.action

import android.app.Activity
import com.app.common.ActivityPresenter

/** Opens the app's page in the store, where a newer version is had. */
class VersionRunnable(private val activity: Activity) : Runnable {
    override fun run() = ActivityPresenter(activity).openStore()
}
