/*
 * Copies a lifecycle owner's resumed or paused state into RvEventHelper.isActive and shows a toast
 * on each change.
 */
package com.mc.cpyr.amazing.profile.utils

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import app.player.controller.rv.helper.RvEventHelper

class RvEventLifeListener(private val helper: RvEventHelper): LifecycleEventObserver {

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        // Events other than resume and pause leave the flag as it was, so before the first resume
        // it keeps the helper's own value.
        when (event) {
            Lifecycle.Event.ON_RESUME -> {
                helper.getToast().show("活跃")
                helper.isActive = true
            }
            Lifecycle.Event.ON_PAUSE -> {
                helper.getToast().show("不活跃")
                helper.isActive = false
            }
            else -> {}
        }
    }
}
